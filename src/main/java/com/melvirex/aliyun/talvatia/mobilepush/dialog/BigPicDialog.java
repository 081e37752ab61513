/*
 * Full-screen dialog that shows one uploaded picture enlarged; tapping either the picture or the
 * close icon dismisses it. onCreate inflates the binding, and init then attaches both close
 * listeners and loads the image. Any exception during the load is printed, so the dialog still
 * opens with both close actions working.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.network.HttpUri;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.PictureBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogBigPicBinding;
import com.melvirex.aliyun.talvatia.mobilepush.manager.MechntNetDataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.FileReq;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;

public class BigPicDialog extends Dialog {
    private DialogBigPicBinding binding;
    private Context context;
    private PictureBean pictureBean;

    /**
     * Keeps the picture to show and the context, and applies R.style.Dialog.
     */
    public BigPicDialog(Context context,PictureBean pictureBean) {
        super(context, R.style.Dialog);
        this.pictureBean = pictureBean;
        this.context = context;
    }

    public BigPicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogBigPicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init(){
        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        try {
            initPicData(pictureBean,binding.bigIv);
        }catch (Exception e){
            e.printStackTrace();
        }
        binding.bigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initPicData(PictureBean bean, ImageView imageView) {
        // Only a picture with a stored system file name can be fetched; otherwise the view keeps
        // what the layout gives it.
        if (!TextUtils.isEmpty(bean.systemNm)) {
            FileReq req = new FileReq();
            req.mchntCd = bean.mchntCd;
            req.sysFileNm = bean.systemNm;
            req.reserve = bean.uploadType;
            req.type = bean.type;
            req.alterType = bean.alterType;
            // The URL joins the HTML base address, the upload-picture path, the device id as
            // appId, the file name, and the merchant code taken from MechntNetDataManager rather
            // than from the bean.
            String url = LMAppConfig.HTML_BASE_URL + HttpUri.GET_UPLOAD_PIC + "?appId=" + AppUtils.getDeviceId() + "&imageNm=" + bean.systemNm +"&mchntCd="+ MechntNetDataManager.getInstance().getMechntCd();
            // Clearing first cancels any pending load into this view, so an earlier request cannot
            // finish on top of this one.
            GlideHelp.requestManager().clear(imageView);
            // If the load fails, the licence placeholder mipmap is shown instead.
            GlideHelp.requestManager().load(url).error(R.mipmap.pic_edit_item_licence).dontAnimate().into(imageView);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Width and height are both set to match the parent, so the picture area fills the screen.
        WindowManager.LayoutParams wmlp =  getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wmlp);
    }
}
