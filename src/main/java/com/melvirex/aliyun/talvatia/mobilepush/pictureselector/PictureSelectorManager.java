/*
 * Lets a user take or pick one image, uploads it for a merchant, can run identity-card,
 * business-licence or bank-card recognition on it, and posts the outcome as a MechntOcrMessage on
 * the default EventBus. doCamera and doGallery set up the picture selector, and both pass the pick
 * to handleResult. handleResult chooses the file to send, copies the OptionModel into the
 * singleton's fields through handleOutData, then calls uploadPic. The upload callback either
 * routes the returned path to recognizePic or posts it directly, and each OCR callback ends in one
 * of the handleResultToUser overloads. The OCR and result methods read mchntCd, uploadType,
 * itemKey, licenseAgreementClickPosition and isNeedOCR when their callbacks run, so they see
 * whatever the most recent handleOutData call stored.
 */
package com.melvirex.aliyun.talvatia.mobilepush.pictureselector;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.busiorder.pictureselector.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.UploadType;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.BankCardOcrRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.BusinessLicenseOcrRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.IdCardOcrRes;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FileUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton reached through getIntance; its mutable fields carry the current
 * selection's context from handleOutData to the upload and OCR callbacks that run later.
 */
public class PictureSelectorManager {
    /**
     * Assigned only inside the synchronized getIntance, so every caller gets the same object once
     * it exists.
     */
    private static volatile PictureSelectorManager mInstance;
    /**
     * The one compression threshold passed to minimumCompressSize by both the camera and the
     * gallery builders.
     */
    private int MIN_IGNORE_BY_SIZE = 1024;
    /**
     * Stays BC until handleOutData copies the caller's type; recognizePic, the OCR callbacks and
     * every posted message read it.
     */
    private UploadType uploadType = UploadType.BC;
    /**
     * Copied from OptionModel.itemKey; compared with "003002" to decide whether business-licence
     * details go into the posted message.
     */
    private String itemKey = "";
    /**
     * Copied from OptionModel.clickPosition and passed unchanged into every posted message.
     */
    private String licenseAgreementClickPosition = "";
    private PictureSelectorManager(){

    }
    /**
     * Synchronized on the class so two threads making the first call at the same time cannot
     * create two instances.
     */
    public static synchronized PictureSelectorManager getIntance(){
        if (mInstance == null){
            mInstance = new PictureSelectorManager();
        }
        return mInstance;
    }
    /**
     * Merchant code sent with each OCR request; uploadPic reads the code from the OptionModel
     * instead.
     */
    private String mchntCd = "";
    /**
     * Set by handleOutData: true for exactly the seven upload types that recognizePic routes to an
     * OCR call, false for every other type.
     */
    private boolean isNeedOCR = false;//是否需要识别图片
    private static final String TAG = "PictureSelectorManager";

    /**
     * 拍照
     * @param act
     * @param optionModel
     */
    public synchronized void doCamera(Activity act, OptionModel optionModel){
        // Without camera permission a rationale dialog comes first, and the camera opens only
        // after the user confirms it; with permission the camera opens at once.
        if (ActivityCompat.checkSelfPermission(act, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
            DialogUtils.showPermissionDialog(act, "为了程序的正常运行，拍照需要用到拍照权限,但仅限于程序使用，感谢您的配合", new PermissionDialog.OnOkComfirmListener() {
                @Override
                public void onOk() {
                    doTakeCarema(act,optionModel);
                }
            });
        }else {
            doTakeCarema(act,optionModel);
        }
    }

    /**
     * Opens the camera for a single image and compresses it synchronously at quality 80 into the
     * cache directory. It hands the result to handleResult with isNeedDel true, so the captured
     * files are deleted afterwards. Both file names come from the clock at the moment the builder
     * is built.
     */
    private void doTakeCarema(Activity activity, OptionModel optionModel) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in,R.anim.picture_anim_down_out))
                .isWeChatStyle(true)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .cameraFileName(System.currentTimeMillis() + ".jpg")//自动重命名
                .renameCompressFile(System.currentTimeMillis() + ".jpg")//自动重命名压缩图
                .isCamera(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .compressQuality(80)//压缩质量 0-100数值越大质量越好
                .synOrAsy(false)//true为异步，false为同步
                .compressSavePath(FileUtils.getCache())//文件压缩后保存路径
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)// 小于指定不压缩
                .forResult(new MyResultCallback() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The parent callback runs first, then the shared handling with deletion
                        // turned on.
                        super.onResult(result);
                        handleResult(result,optionModel,true);
                    }
                });
    }

    /**
     * 图库
     * @param activity
     * @param optionModel
     */
    public  synchronized void doGallery(Activity activity, OptionModel optionModel){

        // Opens the gallery for one image with no camera tile and compresses asynchronously at
        // quality 60. It passes the pick to handleResult with isNeedDel false, so the user's own
        // gallery file is never deleted here.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.picture_anim_up_in,R.anim.picture_anim_down_out))
                .isWeChatStyle(true)
                .isMaxSelectEnabledMask(true)
                .setCaptureLoadingColor(ContextCompat.getColor(activity, R.color.app_color_blue))
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//不指定方向
                .isCamera(false)
                .isZoomAnim(true)
                .isCompress(true)
                .compressFocusAlpha(false)
                .renameCompressFile(System.currentTimeMillis() + ".jpg")//自动重命名压缩图
                .compressQuality(60)//压缩质量 0-100数值越大质量越好
                .synOrAsy(true)//true为异步，false为同步
                .compressSavePath(FileUtils.getCache())//文件压缩后保存路径
                .minimumCompressSize(MIN_IGNORE_BY_SIZE)// 小于指定不压缩
                .forResult(new MyResultCallback() {
            @Override
            public void onResult(List<LocalMedia> result) {
                super.onResult(result);
                handleResult(result,optionModel,false);
            }
        });
    }


    private void handleResult(List<LocalMedia> result,OptionModel model,boolean isNeedDel){
       // An empty list, which the gallery can return because isReturnEmpty is on, leads to no
       // upload and no message.
       if (result.size() > 0){
           for (LocalMedia media : result) {
               String uploadFilePath;
               // Chooses the file to send. A cropped-only image uses its crop path, any compressed
               // image uses its compress path, and an untouched image uses the Android Q copy when
               // there is one, else the plain path. For example, isCut true with isCompressed true
               // fails the first test and ends on getCompressPath.
               if (media.isCut() && !media.isCompressed()) {
                   // 裁剪过
                   uploadFilePath = media.getCutPath();
               } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                   // 压缩过,或者裁剪同时压缩过,最终压缩图片
                   uploadFilePath = media.getCompressPath();
               } else {
                   // 原图
                   if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                       uploadFilePath = media.getAndroidQToPath();
                   }else{
                       uploadFilePath = media.getPath();
                   }
               }
               logPrint(media,uploadFilePath);
               // The state has to be stored before uploadPic, because the upload callback reads
               // isNeedOCR and the OCR methods read uploadType and mchntCd.
               handleOutData(model);
               uploadPic(uploadFilePath,model,isNeedDel);
               // Runs as soon as uploadPic returns, not when the upload finishes; the upload
               // callback deletes the compressed copy on its own.
               if (isNeedDel){//删除拍照原图
                   FileUtils.deleteFile(media.getRealPath());
               }

           }
       }
    }



    /**
     * Logging only. The catch keeps a failure here, such as new File on a null compress path, from
     * stopping handleResult before the upload.
     */
    private void logPrint(LocalMedia media ,String uploadFilePath){
        try {
            // 2.media.getPath(); 为原图path
            XLog.i(TAG + " 原图地址::" + media.getPath());
            if (media.isCut()) {
                // 3.media.getCutPath(); 为裁剪后path，需判断media.isCut();切勿直接使用
                XLog.i(TAG + " 裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                // 4.media.getCompressPath(); 为压缩后path，需判断media.isCompressed();切勿直接使用
                // 压缩适合上传服务器
                XLog.i(TAG + " 压缩地址::" + media.getCompressPath());
                // Integer division drops the remainder: a 250,000-byte file logs as 244k.
                XLog.i(TAG + " 压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                //5.Android Q版本特有返回的字段
                XLog.i(TAG + " Android Q特有地址::" + media.getAndroidQToPath());
            }
            if (media.isOriginal()) {
                //6 .media.isOriginal() 是否开启原图功能
                XLog.i(TAG + " 是否开启原图功能::" + true);
                //7 开启原图功能后，真正的原图地址：.getOriginalPath()
                XLog.i(TAG + " 开启原图功能后地址::" + media.getOriginalPath());
            }
            XLog.i(TAG + " handleResult()-path: "+uploadFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 识别图片
     * @param uploadFilePath
     */
    private void recognizePic(String uploadFilePath,String alterType){
        // An empty path gets no recognition. Types outside the listed cases leave the switch with
        // nothing done, and those are exactly the types for which handleOutData sets isNeedOCR to
        // false.
        if (TextUtils.isEmpty(uploadFilePath))return;
        switch (uploadType){
            case certifIdPic1://商户-小微 商家主体认证--身份证正面
            case certifIdPic2://商户-小微 商家主体认证--身份证反面
            case dsckrsfzzm://代收货款 身份证正面
            case dsckrsfzfm://代收货款 身份证反面
                handleIdCardOcr(uploadFilePath,alterType);
                break;
            case licPic1://商户-小微 商家-营业执照图片
                handleBusinessLicenseOcr(uploadFilePath,alterType);
                break;
            case yhkzmPic:
            case yhkbmPic://银行卡正面 反面
                handleBankCardOcr(uploadFilePath,alterType);
                break;
        }
    }

    /**
     * For yhkzmPic the message carries the bank name and card number. For any other type reaching
     * here, that is yhkbmPic, it carries the valid date and an empty second value. On failure the
     * server message is toasted, and the path is still posted with empty values so subscribers get
     * the image.
     */
    private void handleBankCardOcr(String uploadFilePath,String alterType) {
        DataManager.getInstance().bankCardOcr(mchntCd,uploadFilePath, new OnDataListener<BankCardOcrRes>() {
            @Override
            public void callBack(HttpStatus<BankCardOcrRes> httpStatus) {
                if (httpStatus.success){
                    BankCardOcrRes obj = httpStatus.obj;
                    String bankName = obj.bankName;//银行名称
                    String cardNo = obj.cardNo;//银行卡号
                    String validDate = obj.validDate;
                    if (uploadType == UploadType.yhkzmPic){//正面
                        handleResultToUser(bankName,cardNo,uploadFilePath,null);
                    }else{//反面
                        handleResultToUser(validDate,"",uploadFilePath,null);
                    }
                }else{
                    AppInfoUtils.toast(httpStatus.msg);
                    handleResultToUser("","",uploadFilePath,null);
                }
            }
        });
    }

    /**
     * Only this method passes the OCR object on, so the extra licence fields in handleResultToUser
     * can be filled only from here.
     */
    private void handleBusinessLicenseOcr(String uploadFilePath,String alterType) {
        DataManager.getInstance().businessLicenseOcr(mchntCd,uploadFilePath, new OnDataListener<BusinessLicenseOcrRes>() {
            @Override
            public void callBack(HttpStatus<BusinessLicenseOcrRes> httpStatus) {
                if (httpStatus.success){
                    BusinessLicenseOcrRes obj = httpStatus.obj;
                    String s1 = obj.companyName;//公司名称
                    String businessLicense = obj.businessLicense;//执照编号
                    handleResultToUser(s1,businessLicense,uploadFilePath,obj);
                }else{
                    AppInfoUtils.toast(httpStatus.msg);
                    handleResultToUser("","",uploadFilePath,null);
                }
            }
        });
    }

    /**
     * The back-side types certifIdPic2 and dsckrsfzfm post the validity start and end through the
     * four-argument overload. The front-side types post name, number and address through the
     * five-argument one.
     */
    private void handleIdCardOcr(String uploadFilePath,String alterType) {
        DataManager.getInstance().idCardOcr(mchntCd,uploadFilePath, new OnDataListener<IdCardOcrRes>() {
            @Override
            public void callBack(HttpStatus<IdCardOcrRes> httpStatus) {
                if (httpStatus.success){
                    IdCardOcrRes obj = httpStatus.obj;
                    if (uploadType == UploadType.certifIdPic2 || uploadType == UploadType.dsckrsfzfm){//反面
                        String s1 = obj.validDateStart;
                        String s2 = obj.validDateEnd;
                        handleResultToUser(s1,s2,uploadFilePath,null);
                    }else{//正面
                        String s1 = obj.name;
                        String s2 = obj.idCardNum;
                        String s3 = obj.address;
                        handleResultToUser(s1,s2,s3,uploadFilePath,null);
                    }
                }else{
                    AppInfoUtils.toast(httpStatus.msg);
                    handleResultToUser("","",uploadFilePath,null);
                }
            }
        });
    }

    //上传图片
    private void uploadPic(String uploadFilePath, OptionModel optionModel,boolean isNeedDel) {
        // The upload takes the merchant code and image name from the OptionModel, not from the
        // stored fields. On success the string in httpStatus.obj replaces the local path for
        // everything that follows. On failure only a toast is shown and nothing is posted.
        DataManager.getInstance().uploadMicroPicture(uploadFilePath, optionModel.mchntCd, optionModel.imageNm, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success){
                    XLog.d(TAG + " 上传图片成功");
                    if (isNeedOCR){
                        recognizePic((String) httpStatus.obj,optionModel.alterType);
                    }else{
                        handleResultToUser("","",(String) httpStatus.obj,null);
                    }
                }else{
                    XLog.d(TAG + " 上传图片失败");
                    AppInfoUtils.toast(httpStatus.msg);
                }
                // Runs on success and on failure alike, so a camera image's compressed copy is
                // removed either way.
                if (isNeedDel){//需要删除压缩文件
                    XLog.d(TAG + " deletep pic:"+uploadFilePath);
                    FileUtils.deleteFile(uploadFilePath);
                }
            }
        });
    }

    //最后将结果返回给用户
    private void handleResultToUser(String val1,String val2,String uploadPath,BusinessLicenseOcrRes obj){
        // TextUtils.isEmpty treats null and "" alike, so null OCR values become "" before they are
        // posted.
        String s1 = TextUtils.isEmpty(val1) ? "":val1;
        String s2 = TextUtils.isEmpty(val2) ? "":val2;
        // An empty path stops here with a toast, and no message is posted.
        if (TextUtils.isEmpty(uploadPath)){
            AppInfoUtils.toast("请先上传图片");
            return;
        }
        BusinessLicenseOcrRes ocrRes = null;
        String natureOfBusiness  ="";
        String registerAmount  ="";
        String registerAddress  ="";
        String businessStartTime  ="";
        String businessEndTime  ="";
        boolean isThreeToOne  = false;
        // Licence details are copied only when an OCR object was supplied and itemKey is "003002".
        // Otherwise the strings stay empty and isThreeToOne stays false.
        if (obj!=null && "003002".equals(itemKey)){
             ocrRes = obj;
             natureOfBusiness = ocrRes.natureOfBusiness;
             registerAmount = ocrRes.getRegisterAmount();
             registerAddress = ocrRes.registerAddress;
             businessStartTime = ocrRes.getBusinessStartTime();
             businessEndTime = ocrRes.getBusinessEndTime();
             isThreeToOne = ocrRes.isThreeToOne();
        }

        // The third text field is always "" in this overload.
        EventBus.getDefault().post(new MechntOcrMessage(itemKey,licenseAgreementClickPosition,uploadPath,s1,s2,"",
                natureOfBusiness,
                registerAmount,
                registerAddress,
                businessStartTime,
                businessEndTime,
                isThreeToOne,
                uploadType));
    }
    //最后将结果返回给用户
    private void handleResultToUser(String val1,String val2,String val3,String uploadPath,BusinessLicenseOcrRes obj){
        // Works like the four-argument overload but carries a third text value, which the ID-card
        // front side fills with the address.
        String s1 = TextUtils.isEmpty(val1) ? "":val1;
        String s2 = TextUtils.isEmpty(val2) ? "":val2;
        String s3 = TextUtils.isEmpty(val3) ? "":val3;
        String uPath = TextUtils.isEmpty(uploadPath) ? "":uploadPath;
        if (TextUtils.isEmpty(uPath)){
            AppInfoUtils.toast("请先上传图片");
            return;
        }
        BusinessLicenseOcrRes ocrRes = null;
        String natureOfBusiness  ="";
        String registerAmount  ="";
        String registerAddress  ="";
        String businessStartTime  ="";
        String businessEndTime  ="";
        boolean isThreeToOne  = false;
        if (obj!=null && "003002".equals(itemKey)){
            ocrRes = obj;
            natureOfBusiness = ocrRes.natureOfBusiness;
            registerAmount = ocrRes.getRegisterAmount();
            registerAddress = ocrRes.registerAddress;
            businessStartTime = ocrRes.getBusinessStartTime();
            businessEndTime = ocrRes.getBusinessEndTime();
            isThreeToOne = ocrRes.isThreeToOne();
        }

        EventBus.getDefault().post(new MechntOcrMessage(itemKey,licenseAgreementClickPosition,uPath,s1,s2,s3,
                natureOfBusiness,
                registerAmount,
                registerAddress,
                businessStartTime,
                businessEndTime,
                isThreeToOne,
                uploadType));
    }


    /**
     * Copies the selection's context into the singleton and then sets isNeedOCR from the new
     * uploadType.
     */
    private void handleOutData(OptionModel optionModel) {
        this.mchntCd = optionModel.mchntCd;
        this.uploadType = optionModel.uploadType;
        this.itemKey = optionModel.itemKey;
        this.licenseAgreementClickPosition = optionModel.clickPosition;
        switch (uploadType){
            case certifIdPic1://商户-小微 商家主体认证--身份证正面
            case certifIdPic2://商户-小微 商家主体认证--身份证反面
            case dsckrsfzzm://代收货款 身份证正面
            case dsckrsfzfm://代收货款 身份证反面
            case licPic1://商户-小微 商家-营业执照图片
            case yhkzmPic://银行卡正面
            case yhkbmPic:
                isNeedOCR = true;
                break;
            default:
                isNeedOCR = false;
                break;
        }
    }


    /**
     * 检测存储权限，未授权时申请
     */
    public void clearCache(Activity activity) {
        // Checks only WRITE_EXTERNAL_STORAGE and, if it is not granted, asks for it with request
        // code 1.
        if (!PermissionChecker.checkSelfPermission(activity.getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//检测权限
            PermissionChecker.requestPermissions(activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }
    }
}
