/*
 * Shows and edits a merchant's upgrade record as one RecyclerView form, loads the saved record
 * from the server, and submits the edited record back. Each form row is an item object held in a
 * field and also appended to mDataList, and the adapter renders that list in insertion order. The
 * merchant category and the legal ID type decide which rows are visible. Visibility is changed
 * through each item's isShow flag; rows are never removed from the list. Upload and OCR results
 * arrive over EventBus and are written into the same item objects. The data manager singleton
 * receives the merchant code, category and card type for other components to read. initView must
 * run before setModelView, because the section builders replace most of the item fields with new
 * instances.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.WebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.BankProvAndCityBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.UploadType;
import com.melvirex.aliyun.talvatia.mobilepush.constants.MechntNetConst;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ActivityLicenseBinding;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.JoinTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.manager.MechntNetDataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.GetMechntTypeInfReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.MechntBgInfoRes;
import com.melvirex.aliyun.talvatia.mobilepush.pictureselector.MechntOcrMessage;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EventBusHelp;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.LicenseAndAgreementItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.MechntContentItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.PicContentItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.SaveAndNextItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentArrowItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentEditArrowItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentOpenBankAndNameArrowItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentTimeItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleSelectItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.CardTypeModel;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.MechntCategoryModel;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.MechntNetItemRecyclerAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.BaseKeyboard;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.KeyboardNumber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家基本信息
 */
public class LicenseActivity extends ActionBarActivity implements MechntNetItemRecyclerAdapter.AllListener {

    /**
     * Prefix for every XLog message written by this screen.
     */
    public static final String TAG = LicenseActivity.class.getName();
    private ActivityLicenseBinding mVB;
    /**
     * Renders mDataList; the activity registers itself as the listener on individual items, so the
     * adapter's row callbacks land in the AllListener methods below.
     */
    public MechntNetItemRecyclerAdapter mAdapter;

    /**
     * Created at the start of initView, before handleLegalInfo and handlePublicInfo hand it to the
     * phone and account rows; if it were created later, those rows would receive null.
     */
    private BaseKeyboard numberKeyboard;

    // 特殊社会组织三证合一
    private boolean isThreeToOne = true;

    /**
     * Bound to the main looper, so the delayed single-row refreshes posted by
     * notifyDataRefresh(BaseItem) run on the UI thread; onDestroy removes any that are still
     * pending.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Builds the empty form first and only then requests the saved record, so the response
     * callback always finds fully built item objects to fill.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVB = ActivityLicenseBinding.inflate(getLayoutInflater());
        View view = mVB.getRoot();
        setContentView(view);
        // Registered here so onEventMainThread receives upload and OCR results; onDestroy
        // unregisters it.
        EventBusHelp.register(this);
        initBar();
        mVB.dataRv.setLayoutManager(new LinearLayoutManager(this));
        // Ensures the adapter is created over an empty list that initView then fills section by
        // section.
        mDataList.clear();
        mAdapter = new MechntNetItemRecyclerAdapter(mDataList);
        // RecyclerView only accepts setHasStableIds while the adapter has no observers, so this
        // call must come before setAdapter.
        mAdapter.setHasStableIds(true);
        mVB.dataRv.setAdapter(mAdapter);
        // Must run before initView, because handleAllViewInit already writes the logged-in
        // merchant code into this manager.
        MechntNetDataManager.getInstance().init(this);
        initView();
        setListener();

        // Asks for the stored record of the logged-in merchant, keyed by device ID and merchant
        // code. The callback maps the record into the existing rows through setModelView.
        DataManager.getInstance().getMicroUpdateMessage(AppUtils.getDeviceId(), "", LoginCtrl.getInstance().getUserModel().getMchntCd(),
                new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        // A success with a record fills the form. A success with no record, and
                        // any failure, leave the blank form in place and only show a toast, using
                        // the server's message when the call failed.
                        if (httpStatus.success) {
                            MechntBgInfoRes obj = (MechntBgInfoRes) httpStatus.obj;
                            if (obj != null) {
                                setModelView(obj);
                            } else {
                                toast("数据为空");
                            }
                        } else {
                            toast(httpStatus.msg);
                        }
                    }
                });
    }

    /****************************************************
     * 基础信息
     *******************************************************/

    // 基础信息--商家基本情况
    private PicContentItem mechntBaseQkTitleItem = new PicContentItem();

    // 基础信息--商户号
    private MechntContentItem mechntNumber = new MechntContentItem();

    // 基础信息--商家名称
    private TipsTitleContentEditArrowItem mechntNameItem = new TipsTitleContentEditArrowItem(0, "002003",
            "商户名称", "", "请输入商户名称", false, true,true);

    // 基础信息--商家类别
    private TipsTitleContentArrowItem mechntTypeItem = new TipsTitleContentArrowItem(0, "002002",
            "商户类别", "请选择商户类别");

    // 基础信息-商家经营类目
    private TipsTitleContentArrowItem mechntRangeItem = new TipsTitleContentArrowItem(0, "002001",
            "商户经营类型", "请选择商户经营类型");

    // 基础信息-经营范围
    private TipsTitleContentEditArrowItem mainBusinessItem2 = new TipsTitleContentEditArrowItem(0, "003029",
            "经营范围", "", 128, "请输入经营范围", false, true, false);

    /******************************************************
     * 营业执照信息
     ******************************************************/

    // 营业执照信息--标题
    private PicContentItem liscenseTitleItem = new PicContentItem();

    // 营业执照信息--营业执照
    private LicenseAndAgreementItem licensePicItem = new LicenseAndAgreementItem();

    // 营业执照信息--执照名称
    private TipsTitleContentEditArrowItem licenseCompanyNameItem = new TipsTitleContentEditArrowItem();

    // 营业执照信息--证件代码
    private TipsTitleContentEditArrowItem licenseNumberItem = new TipsTitleContentEditArrowItem();

    // 营业执照信息--执照有效期
    private TipsTitleContentTimeItem licenseTimeItem = new TipsTitleContentTimeItem();

    // 营业执照信息--经营范围(主营业务)
    private TipsTitleContentEditArrowItem mainBusinessItem = new TipsTitleContentEditArrowItem();

    // 营业执照信息--注册资金
    private TipsTitleContentEditArrowItem registerAmountItem = new TipsTitleContentEditArrowItem();

    // 营业执照信息--注册地址
    private TipsTitleContentEditArrowItem registerAdressItem = new TipsTitleContentEditArrowItem();

    // 营业执照信息--组织机构代码证、税务登记证照片
    private LicenseAndAgreementItem companyOtherPicItem = new LicenseAndAgreementItem();

    //营业执照信息-- 组织机构代码证编号
    private TipsTitleContentEditArrowItem licenseCompanyCodeNumItem = new TipsTitleContentEditArrowItem();

    //营业执照信息-- 组织机构代码证编号有效期
    private TipsTitleContentTimeItem licenseCompanyCodeTimeItem = new TipsTitleContentTimeItem();

    //营业执照信息-- 税务登记证编号 有效期
    private TipsTitleContentTimeItem taxCompanyCodeTimeItem = new TipsTitleContentTimeItem();

    //营业执照信息-- 税务登记证编号
    private TipsTitleContentEditArrowItem licenseCompanyFaxNumItem = new TipsTitleContentEditArrowItem();


    /*******************************************************
     * 法人信息--法人身份证
     ******************************************************/

    // 法人信息--标题
    private PicContentItem legalTitleItem = new PicContentItem();

    //法人信息--证件类型选择
    private TipsTitleContentArrowItem legalLicenseTypeItem = new TipsTitleContentArrowItem();

    // 法人信息--身份证
    private LicenseAndAgreementItem legalLicensePicItem = new LicenseAndAgreementItem();

    // 法人信息--名称
    private TipsTitleContentEditArrowItem legalNameItem = new TipsTitleContentEditArrowItem();

    // 法人信息--证件号码
    private TipsTitleContentEditArrowItem legalLicenseItem = new TipsTitleContentEditArrowItem();

    // 法人信息-- 护照类型
    private TipsTitleContentArrowItem legalPassportTypeItem = new TipsTitleContentArrowItem();

    //法人信息--国家码
    private TipsTitleContentArrowItem legalPassportCountryItem = new TipsTitleContentArrowItem();

    //法人信息--证件上的中文姓名
    private TipsTitleContentEditArrowItem legalUserNameCNItem = new TipsTitleContentEditArrowItem();

    //法人信息--证件上的拼音姓名
    private TipsTitleContentEditArrowItem legalUserNameENItem = new TipsTitleContentEditArrowItem();

    //法人信息--证件上的性别
    private TipsTitleSelectItem legalSexItem = new TipsTitleSelectItem();

    //法人信息--证件上的职务
    private TipsTitleContentEditArrowItem legalPoliceServiceItem = new TipsTitleContentEditArrowItem();

    //法人信息--证件上的警衔
    private TipsTitleContentEditArrowItem legalPoliceRankItem = new TipsTitleContentEditArrowItem();

    //法人信息--证件上的出生地点
    private TipsTitleContentEditArrowItem legalBornAreaItem = new TipsTitleContentEditArrowItem();

    //法人信息--证件上的出生日期
    private TipsTitleContentArrowItem legalBornDateItem = new TipsTitleContentArrowItem();

    // 法人信息--证件有效期
    private TipsTitleContentTimeItem leagalLicenseTimeItem = new TipsTitleContentTimeItem();

    // 法人信息--证件住址
    private TipsTitleContentEditArrowItem leagalLicenseAdrItem = new TipsTitleContentEditArrowItem();

    // 法人信息--手机号
    private TipsTitleContentEditArrowItem legalPhoneItem = new TipsTitleContentEditArrowItem();

    /**********************************************************
     * 对公入账信息
     *********************************************************/

    // 对公人账信息--标题
    private PicContentItem publicEnterTitleItem = new PicContentItem();

    // 对公人账信息--对公开户凭证
    private LicenseAndAgreementItem publicEnterPicItem = new LicenseAndAgreementItem();

    // 对公人账信息--账号
    private TipsTitleContentEditArrowItem publicEnterBankItem = new TipsTitleContentEditArrowItem();

    // 对公人账信息--户名
    private TipsTitleContentEditArrowItem publicEnterPeopleNameItem = new TipsTitleContentEditArrowItem();

    // 对公人账信息--开户城市
    private TipsTitleContentArrowItem publicEnterCityItem = new TipsTitleContentArrowItem();

    // 对公人账信息--开户银行
    private TipsTitleContentArrowItem publicEnterBankTypeItem = new TipsTitleContentArrowItem();

    // 对公人账信息--开户行名称
    private TipsTitleContentOpenBankAndNameArrowItem publicEnterBankNameItem = new TipsTitleContentOpenBankAndNameArrowItem();

    // 对公人账信息--开户支行行号
    private TipsTitleContentOpenBankAndNameArrowItem publicEnterBankCardItem = new TipsTitleContentOpenBankAndNameArrowItem();

    //保存并提交
    private SaveAndNextItem saveItem = new SaveAndNextItem();

    /**
     * Backing list for the adapter. Its order is fixed by the add calls in initView: base
     * information, licence, legal person, public account, then the save row. The indices stay
     * stable because sections are hidden through isShow instead of being removed.
     */
    public List<BaseItem> mDataList = new ArrayList<>();

    /**
     * Builds the public-account section and the save/submit row and appends them to the list. It
     * replaces the field instances created at declaration, so setPublicInfo, setModelView and
     * checkData only see these rows after this method has run.
     */
    private void handlePublicInfo(List<BaseItem> list) {

        // 对公入账信息--标题栏
        publicEnterTitleItem = new PicContentItem(0, "004005", "对公入账信息");
        list.add(publicEnterTitleItem);

        // 对公开户凭证
        publicEnterPicItem = new LicenseAndAgreementItem(0, "004006");
        // Only the left upload slot, for the account-opening certificate, is shown. The right slot
        // receives a name and an upload type but is switched off.
        publicEnterPicItem.isShowLicenseLeft = true;
        publicEnterPicItem.nameLicenseLeft = "对公户开户凭证";
        publicEnterPicItem.isShowLicenseRight = false;
        publicEnterPicItem.nameLicenseRight = "结算银行卡正面";
        publicEnterPicItem.uploadTypeLicenseLeft = UploadType.khxkjPic;
        publicEnterPicItem.uploadTypeLicenseRight = UploadType.yhkzmPic;
        list.add(publicEnterPicItem);

        // 账号
        publicEnterBankItem = new TipsTitleContentEditArrowItem(0, "004007", "账号",
                "",40, "请输入账号", false, true, true);
        // The account number uses the line-style licence-number input type and the same numeric
        // keyboard that is shared with the legal phone row.
        publicEnterBankItem.inputType = MechntNetConst.InputType.LICENSE_NUMBER_LINE;
        publicEnterBankItem.keyboard = numberKeyboard;
        list.add(publicEnterBankItem);

        // 户名
        publicEnterPeopleNameItem = new TipsTitleContentEditArrowItem(0, "004008", "户名", "",
                64, "请输入户名", false, true, true);
        list.add(publicEnterPeopleNameItem);

        // 开户城市
        publicEnterCityItem = new TipsTitleContentArrowItem(0, "004009", "开户城市", "",
                "请选择开户城市", true, true);
        // Routing city changes to this activity lets onSettleBankProvAndCitySelect start the
        // branch-bank lookup.
        publicEnterCityItem.mTipsTitleContentArrowViewListener = this;
        list.add(publicEnterCityItem);

        // 开户银行
        publicEnterBankTypeItem = new TipsTitleContentArrowItem(0, "004010", "开户银行", "",
                "请选择开户银行", true, true);
        // Bank changes come back through onSettleBankTypeSelect, which runs the same lookup as a
        // city change.
        publicEnterBankTypeItem.mTipsTitleContentArrowViewListener = this;
        list.add(publicEnterBankTypeItem);

        // 开户行名称
        publicEnterBankNameItem = new TipsTitleContentOpenBankAndNameArrowItem(0, "004011",
                "开户行名称", "", "请输入开户行名称", false, true,false);
        // The branch-name row is appended before the branch-number row is built; both rows get
        // their listener a few lines further down.
        list.add(publicEnterBankNameItem);

        // 支行行号
        publicEnterBankCardItem = new TipsTitleContentOpenBankAndNameArrowItem(0, "004012",
                "开户行行号", "", "请输入开户支行行号", false, true,false);

        // 对公入账信息
        publicEnterBankNameItem.mBankNameAndNumberListener = this;
        // Both branch rows report a selection to onBankNameAndNumberSelect, which uses the row's
        // key to decide which of the two rows to fill in.
        publicEnterBankCardItem.mBankNameAndNumberListener = this;

        // The branch number takes only integer input.
        publicEnterBankCardItem.inputType = MechntNetConst.InputType.NUMBER_INTEGER;
        list.add(publicEnterBankCardItem);

        // 保存及提交
        saveItem = new SaveAndNextItem(0, "004015", false, "保存", true, "提交");
        list.add(saveItem);
        // Button presses on this row come back through onSaveBtnClick and onNextBtnClick; only the
        // latter does any work.
        saveItem.btnListener = this;
    }

    /**
     * 对公入账信息 显示或隐藏
     */
    private void setPublicInfo(boolean isShow) {
        // Changes only the flags of the eight public-account rows; the save row stays visible. No
        // refresh is issued here, so callers must notify the adapter themselves.
        publicEnterTitleItem.isShow = isShow;
        publicEnterPicItem.isShow = isShow;
        publicEnterBankItem.isShow = isShow;
        publicEnterPeopleNameItem.isShow = isShow;
        publicEnterCityItem.isShow = isShow;
        publicEnterBankTypeItem.isShow = isShow;
        publicEnterBankNameItem.isShow = isShow;
        publicEnterBankCardItem.isShow = isShow;
    }

    /**
     * Copies every field of the server record into the matching row, then re-derives the
     * visibility for the record's category and ID type, and finally redraws the whole list. Values
     * concatenated with an empty string are stored as text even when the record field is absent.
     */
    private void setModelView(MechntBgInfoRes mechntBgInfoRes) {

        // The category code is turned into a string before the lookup. The resulting model is
        // pushed into the data manager right away, because checkData later reads the category from
        // the manager rather than from the row.
        MechntCategoryModel type = MechntCategoryModel.getType("" + mechntBgInfoRes.individual);
        MechntNetDataManager.getInstance().setMechntCategoryModel(type);
        MechntNetDataManager.getInstance().setMechntCd(mechntBgInfoRes.mchntCd);

        // The merchant name is copied as is. This row was created at declaration and is never
        // rebuilt, so it is the same object that the list holds.
        mechntNameItem.content = mechntBgInfoRes.insNameCn;
        //商户经营类型
        if (!TextUtils.isEmpty(mechntBgInfoRes.mchntTpDesc) || !TextUtils.isEmpty(mechntBgInfoRes.subMchntTpDesc) ||
                !TextUtils.isEmpty(mechntBgInfoRes.miniMchntDesc)) {
            // The three type descriptions are joined with single spaces, and only when at least
            // one of them is non-empty; otherwise the row keeps its hint.
            mechntRangeItem.content = mechntBgInfoRes.mchntTpDesc + " " + mechntBgInfoRes.subMchntTpDesc + " " + mechntBgInfoRes.miniMchntDesc;
        }

        // Companies and sole proprietors use the licence-section business-scope row, so the
        // base-information business-scope row is hidden for them and shown for every other
        // category.
        if (type == MechntCategoryModel.TYPE_COMPANY || type == MechntCategoryModel.TYPE_SELF) {
            mainBusinessItem2.isShow = false;
        } else {
            mainBusinessItem2.isShow = true;
        }
        mainBusinessItem2.content = "" + mechntBgInfoRes.tradeDesc;
        // The category model is stored on the row itself; getBgModel and checkData read its
        // isIndividualMchnt code from there.
        mechntTypeItem.content = type.des;
        mechntTypeItem.mechntCategoryModel = type;
        // The three type codes are stored on the range row. checkData requires all three to be
        // non-empty, and getBgModel submits them.
        mechntRangeItem.merchntTp = "" + mechntBgInfoRes.mchntTp;
        mechntRangeItem.submerchntTp = "" + mechntBgInfoRes.subMchntTp;
        mechntRangeItem.directMerchntTp = "" + mechntBgInfoRes.miniMchntTp;
        licenseCompanyNameItem.content = mechntBgInfoRes.companyNm + "";
        licenseNumberItem.content = mechntBgInfoRes.licNo + "";
        // The start date is trimmed and only applied when present, so an empty value leaves the
        // previous start date in place.
        if (!TextUtils.isEmpty(mechntBgInfoRes.licValidStart))
        licenseTimeItem.startTime = mechntBgInfoRes.licValidStart.trim();
        // Either sentinel end value marks the licence as never expiring, and the raw value is kept
        // in endTime. For example, licValidEnd "29991231" sets isForever to true, and getBgModel
        // later submits "20991231" for this row because the forever flag wins.
        if ("29991231".equals(mechntBgInfoRes.licValidEnd) || "20991231".equals(mechntBgInfoRes.licValidEnd)) {
            licenseTimeItem.isForever = true;
            licenseTimeItem.endTime = "" + mechntBgInfoRes.licValidEnd;
        } else {
            licenseTimeItem.isForever = false;
            if (!TextUtils.isEmpty(mechntBgInfoRes.licValidEnd))
            licenseTimeItem.endTime = mechntBgInfoRes.licValidEnd.trim();
        }
        //营业执照三证合一 0 否  1 是
        isThreeToOne = "1".equals(mechntBgInfoRes.fitLic);
        mainBusinessItem.content = mechntBgInfoRes.tradeDesc + "";
        // Capital is only copied when present, so an empty value keeps whatever the row already
        // held.
        if (!TextUtils.isEmpty(mechntBgInfoRes.regisCapital))
            registerAmountItem.content = "" + mechntBgInfoRes.regisCapital;
        registerAdressItem.content = mechntBgInfoRes.licRegisAddr + "";
        // Both branches store the same end value; the only difference is the forever flag, which
        // getBgModel turns into "29991231" for this row.
        if ("29991231".equals(mechntBgInfoRes.taxNoEnd) || "20991231".equals(mechntBgInfoRes.taxNoEnd)) {
            taxCompanyCodeTimeItem.isForever = true;
            taxCompanyCodeTimeItem.endTime = "" + mechntBgInfoRes.taxNoEnd;
        } else {
            taxCompanyCodeTimeItem.isForever = false;
            taxCompanyCodeTimeItem.endTime = "" + mechntBgInfoRes.taxNoEnd;
        }

        // 营业执照--组识代码证
        licenseCompanyCodeNumItem.content = "" + mechntBgInfoRes.orgNo;

        // The same sentinel rule as for the tax dates: a matching value sets the forever flag, and
        // the raw value is kept either way.
        if ("29991231".equals(mechntBgInfoRes.orgValidt) || "20991231".equals(mechntBgInfoRes.orgValidt)) {
            licenseCompanyCodeTimeItem.isForever = true;
            licenseCompanyCodeTimeItem.endTime = "" + mechntBgInfoRes.orgValidt;
        } else {
            licenseCompanyCodeTimeItem.isForever = false;
            licenseCompanyCodeTimeItem.endTime = "" + mechntBgInfoRes.orgValidt;
        }

        licenseCompanyFaxNumItem.content = "" + mechntBgInfoRes.taxNo;

        // 营业执照信息图片
        licensePicItem.picUrlLicenseLeft = "" + mechntBgInfoRes.licUrl;

        // 组织机构代码证图片
        companyOtherPicItem.picUrlLicenseLeft = "" + mechntBgInfoRes.orgUrl;
        // 税务登记证图片
        companyOtherPicItem.picUrlLicenseRight = "" + mechntBgInfoRes.taxNoUrl;
        // 法人信息
        legalNameItem.content = mechntBgInfoRes.artifNm + "";
        legalLicenseItem.content = "" + mechntBgInfoRes.certifId;
        // The card type is resolved from the record's type code, and its description becomes the
        // row text; handleLicenseTypeSelect uses this model further down.
        legalLicenseTypeItem.cardTypeModel = CardTypeModel.getType("" + mechntBgInfoRes.artifCerType);
        legalLicenseTypeItem.content = legalLicenseTypeItem.cardTypeModel.des;
        leagalLicenseTimeItem.startTime = "" + mechntBgInfoRes.certifIdStart;
        // 身份证有效期
        if ("29991231".equals(mechntBgInfoRes.certifIdEnd) || "20991231".equals(mechntBgInfoRes.certifIdEnd)) {
            leagalLicenseTimeItem.isForever = true;
            leagalLicenseTimeItem.endTime = "" + mechntBgInfoRes.certifIdEnd;
        } else {
            leagalLicenseTimeItem.isForever = false;
            leagalLicenseTimeItem.endTime = "" + mechntBgInfoRes.certifIdEnd;
        }
        // 其他证件住址
        leagalLicenseAdrItem.content = "" + mechntBgInfoRes.artifAddress;
        legalPhoneItem.content = "" + mechntBgInfoRes.artifPhoneNo;
        legalLicensePicItem.picUrlLicenseLeft = "" + mechntBgInfoRes.artifZUrl;
        legalLicensePicItem.picUrlLicenseRight = "" + mechntBgInfoRes.artifFUrl;

        publicEnterPicItem.picUrlLicenseLeft = "" + mechntBgInfoRes.bankUrl;
        publicEnterBankItem.content = "" + mechntBgInfoRes.bankAcntNo;
        publicEnterPeopleNameItem.content = "" + mechntBgInfoRes.bankAcntNm;
        // Province and city codes are copied first and cleared again below when both descriptions
        // are missing. This keeps codes and displayed text consistent, so the branch lookup and
        // checkData treat the city as not chosen.
        publicEnterCityItem.provCd = "" + mechntBgInfoRes.bankProvCd;
        publicEnterCityItem.cityCd = "" + mechntBgInfoRes.bankCityCd;
        if (TextUtils.isEmpty(mechntBgInfoRes.bankProvCdDesc) && TextUtils.isEmpty(mechntBgInfoRes.bankCityCdDesc)) {
            publicEnterCityItem.content = "";
            publicEnterCityItem.provCd = "";
            publicEnterCityItem.cityCd = "";
        } else {
            publicEnterCityItem.content = mechntBgInfoRes.bankProvCdDesc + " "  + mechntBgInfoRes.bankCityCdDesc;
        }
        // With no bank description, the bank code, text and row content are all cleared. Otherwise
        // the code, text and content are taken from the record, and the bank row's code can then
        // take part in the branch-bank query.
        if (TextUtils.isEmpty(mechntBgInfoRes.bankRootCdDesc)) {
            publicEnterBankTypeItem.normalSelectDataBean.text = "";
            publicEnterBankTypeItem.content = "";
            publicEnterBankTypeItem.normalSelectDataBean.value = "";
        } else {
            publicEnterBankTypeItem.normalSelectDataBean.value = "" + mechntBgInfoRes.bankRootCd;
            publicEnterBankTypeItem.normalSelectDataBean.text = "" + mechntBgInfoRes.bankRootCdDesc;
            publicEnterBankTypeItem.content = "" + mechntBgInfoRes.bankRootCdDesc;
        }

        publicEnterBankNameItem.content = "" + mechntBgInfoRes.bankIssNm;
        publicEnterBankCardItem.content = "" + mechntBgInfoRes.bankInterNo;
        // The branch name and number rows are shown when either of them has a value. Otherwise
        // they stay hidden until doGetOpenBankNameAndNumber receives a non-empty branch list.
        if (!TextUtils.isEmpty(publicEnterBankNameItem.content) || !TextUtils.isEmpty(publicEnterBankCardItem.content)) {
            publicEnterBankNameItem.isShow = true;
            publicEnterBankCardItem.isShow = true;
        } else {
            publicEnterBankNameItem.isShow = false;
            publicEnterBankCardItem.isShow = false;

        }
        // Applies the labels, upload types and extra rows for the card type before startSwitchView
        // runs. startSwitchView then turns the core legal rows on and the passport-style rows off,
        // so only the labels, hints and upload types set here remain unchanged.
        handleLicenseTypeSelect(legalLicenseTypeItem.cardTypeModel);
        startSwitchView(mechntBgInfoRes.mchntCd, type);
        // Publishes the final card type after startSwitchView, which may have replaced it with the
        // ID card for the small-merchant categories.
        MechntNetDataManager.getInstance().setLicenseTypeModel(legalLicenseTypeItem.cardTypeModel);
        notifyDataRefresh();
    }

    /**
     * Shared by the record load and the category picker. It stores the code and category in the
     * manager, sets the licence labels and visibility for the category, and forces the ID card for
     * the small-merchant categories. It then resets the legal rows, picks the section title, and
     * redraws the list.
     */
    private void startSwitchView(String merchCd, MechntCategoryModel categoryModel) {
        MechntNetDataManager.getInstance().setMechntCd(merchCd);
        MechntNetDataManager.getInstance().setMechntCategoryModel(categoryModel);
        handleViewDataByMechntCategory(categoryModel);
        // Both small-merchant categories always start with the ID card: the card-type row, its
        // label rows and the manager are all updated together, so checkData validates the two
        // ID-card photos.
        if (categoryModel == MechntCategoryModel.TYPE_SMALL_PERSON || categoryModel == MechntCategoryModel.TYPE_SMALL) {
            // 小微、小微个人码时，初始化为身份证
            XLog.d("小微、小微个人码时，初始化为身份证");
            legalLicenseTypeItem.cardTypeModel = CardTypeModel.TYPE_IDCARD;
            legalLicenseTypeItem.content = CardTypeModel.TYPE_IDCARD.des;
            handleLicenseTypeSelect(legalLicenseTypeItem.cardTypeModel);
            MechntNetDataManager.getInstance().setLicenseTypeModel(legalLicenseTypeItem.cardTypeModel);
        }

        // The order matters: all core legal rows are shown first, and then every passport, police
        // and birth row is hidden, whatever handleLicenseTypeSelect had turned on.
        setLegalAllView(true);
        setLegalSomeView(false);
        handleLegalTitleItem(categoryModel);
        notifyDataRefresh();
    }


    /**
     * 法人信息 显示或隐藏
     */
    private void setLegalAllView(boolean isShow) {
        // The card-type row is hidden whatever the argument is, so no path in the code shown makes
        // it visible through this method.
        legalTitleItem.isShow = isShow;
        legalLicenseTypeItem.isShow = false;//证件类型隐藏
        legalLicensePicItem.isShow = isShow;
        legalNameItem.isShow = isShow;
        legalLicenseItem.isShow = isShow;
        leagalLicenseAdrItem.isShow = isShow;
        leagalLicenseTimeItem.isShow = isShow;
        legalPhoneItem.isShow = isShow;
    }


    /**
     * 法人其他信息一起显示或隐藏 护照 性别等
     */
    private void setLegalSomeView(boolean isShow) {
        // Covers the nine rows that only some non-ID-card documents need; the phone row and the
        // core legal rows are not touched here.
        legalPassportTypeItem.isShow = isShow;
        legalPassportCountryItem.isShow = isShow;
        legalUserNameCNItem.isShow = isShow;
        legalUserNameENItem.isShow = isShow;
        legalSexItem.isShow = isShow;
        legalPoliceServiceItem.isShow = isShow;
        legalPoliceRankItem.isShow = isShow;
        legalBornAreaItem.isShow = isShow;
        legalBornDateItem.isShow = isShow;
    }

    // 更新界面
    public void notifyDataRefresh() {
        // Rebinds every row at once. The overload that takes a BaseItem refreshes a single row
        // after a short delay instead.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the upload slots, labels and extra-row visibility for one card type. The name and
     * number hints are reset first, so the OCR hints set by the ID-card and default branches do
     * not stay behind after a switch to another document.
     */
    private void handleLicenseTypeSelect(CardTypeModel typeModel) {
        legalNameItem.contentHint = "请输入姓名";
        legalLicenseItem.contentHint = "请输入证件号码";
        switch (typeModel) {
            case TYPE_PASSPORT:   // 护照
                // Passport: only the portrait page is uploaded, and the right slot is named but
                // hidden. The country row is hidden and its content and code are cleared, so no
                // earlier value reaches getBgModel.
                legalLicensePicItem.isShowLicenseLeft = true;
                legalLicensePicItem.nameLicenseLeft = "护照人像面";
                legalLicensePicItem.isShowLicenseRight = false;
                legalLicensePicItem.nameLicenseRight = "常驻国证明";
                legalLicensePicItem.uploadTypeLicenseLeft = UploadType.certifIdPic1Other;
                legalLicensePicItem.uploadTypeLicenseRight = UploadType.czgzm;

                legalPassportTypeItem.isShow = true;
                legalPassportCountryItem.isShow = false;
                legalPassportCountryItem.content = "";
                legalPassportCountryItem.countryCode = "";
                legalUserNameCNItem.isShow = true;
                legalUserNameENItem.isShow = true;
                legalSexItem.isShow = true;
                legalPoliceServiceItem.isShow = false;
                legalPoliceRankItem.isShow = false;
                legalBornAreaItem.isShow = true;
                legalBornDateItem.isShow = true;
                legalPhoneItem.isShow = true;
                break;
            case TYPE_ACCESS:     // 港澳通行证
                // Travel-permit style document: a single portrait slot, name rows in both scripts,
                // sex, and birth place and date. The passport-type and country rows are hidden.
                legalLicensePicItem.isShowLicenseLeft = true;
                legalLicensePicItem.nameLicenseLeft = "证件人像面";
                legalLicensePicItem.isShowLicenseRight = false;
                legalLicensePicItem.nameLicenseRight = "";
                legalLicensePicItem.uploadTypeLicenseLeft = UploadType.certifIdPic1Other;

                legalPassportTypeItem.isShow = false;
                legalPassportCountryItem.isShow = false;
                legalUserNameCNItem.isShow = true;
                legalUserNameENItem.isShow = true;
                legalSexItem.isShow = true;
                legalPoliceServiceItem.isShow = false;
                legalPoliceRankItem.isShow = false;
                legalBornAreaItem.isShow = true;
                legalBornDateItem.isShow = true;
                legalPhoneItem.isShow = true;
                break;
            case TYPE_POLICE:     //警官证
                // Police document: the same rows as the travel-permit case, plus the duty and rank
                // rows, which checkData then requires.
                legalLicensePicItem.isShowLicenseLeft = true;
                legalLicensePicItem.nameLicenseLeft = "证件人像面";
                legalLicensePicItem.isShowLicenseRight = false;
                legalLicensePicItem.nameLicenseRight = "";
                legalLicensePicItem.uploadTypeLicenseLeft = UploadType.certifIdPic1Other;

                legalPassportTypeItem.isShow = false;
                legalPassportCountryItem.isShow = false;
                legalUserNameCNItem.isShow = true;
                legalUserNameENItem.isShow = true;
                legalSexItem.isShow = true;
                legalPoliceServiceItem.isShow = true;
                legalPoliceRankItem.isShow = true;
                legalBornAreaItem.isShow = true;
                legalBornDateItem.isShow = true;
                legalPhoneItem.isShow = true;
                break;
            case TYPE_TAI:
                // This is the only branch that shows the name, number and validity rows
                // explicitly. It hides both name-script rows and the birth place, but keeps sex
                // and the birth date.
                legalLicensePicItem.isShowLicenseLeft = true;
                legalLicensePicItem.nameLicenseLeft = "证件人像面";
                legalLicensePicItem.isShowLicenseRight = false;
                legalLicensePicItem.nameLicenseRight = "";
                legalLicensePicItem.uploadTypeLicenseLeft = UploadType.certifIdPic1Other;

                legalNameItem.isShow = true;
                legalLicenseItem.isShow = true;
                legalPassportTypeItem.isShow = false;
                legalPassportCountryItem.isShow = false;
                legalUserNameCNItem.isShow = false;
                legalUserNameENItem.isShow = false;
                legalSexItem.isShow = true;
                legalPoliceServiceItem.isShow = false;
                legalPoliceRankItem.isShow = false;
                legalBornAreaItem.isShow = false;
                legalBornDateItem.isShow = true;
                leagalLicenseTimeItem.isShow = true;
                legalPhoneItem.isShow = true;
                break;
            case TYPE_IDCARD:     // 身份证
                // ID card: front and back uploads with the two ID-card upload types. The address
                // and every extra row are hidden, and the name, number and address rows get OCR
                // hints, since the OCR handler fills them.
                legalLicensePicItem.isShowLicenseLeft = true;
                legalLicensePicItem.nameLicenseLeft = "身份证人像面";
                legalLicensePicItem.isShowLicenseRight = true;
                legalLicensePicItem.nameLicenseRight = "身份证国徽面";
                legalLicensePicItem.uploadTypeLicenseLeft = UploadType.certifIdPic1;
                legalLicensePicItem.uploadTypeLicenseRight = UploadType.certifIdPic2;
                legalPassportTypeItem.isShow = false;
                leagalLicenseAdrItem.isShow = false;
                legalPassportCountryItem.isShow = false;
                legalUserNameCNItem.isShow = false;
                legalUserNameENItem.isShow = false;
                legalSexItem.isShow = false;
                legalPoliceServiceItem.isShow = false;
                legalPoliceRankItem.isShow = false;
                legalBornAreaItem.isShow = false;
                legalBornDateItem.isShow = false;
                legalPhoneItem.isShow = true;
                legalNameItem.contentHint = "OCR扫描带入";
                legalLicenseItem.contentHint = "OCR扫描带入";
                leagalLicenseAdrItem.contentHint = "OCR扫描带入";
                break;
            default:
                // Any other type gets the ID-card slots and hints, but unlike the ID-card branch
                // it also hides the phone row.
                legalLicensePicItem.isShowLicenseLeft = true;
                legalLicensePicItem.nameLicenseLeft = "身份证人像面";
                legalLicensePicItem.isShowLicenseRight = true;
                legalLicensePicItem.nameLicenseRight = "身份证国徽面";
                legalLicensePicItem.uploadTypeLicenseLeft = UploadType.certifIdPic1;
                legalLicensePicItem.uploadTypeLicenseRight = UploadType.certifIdPic2;

                legalPassportTypeItem.isShow = false;
                legalPassportCountryItem.isShow = false;
                legalUserNameCNItem.isShow = false;
                legalUserNameENItem.isShow = false;
                legalSexItem.isShow = false;
                legalPoliceServiceItem.isShow = false;
                legalPoliceRankItem.isShow = false;
                legalBornAreaItem.isShow = false;
                legalBornDateItem.isShow = false;
                legalPhoneItem.isShow = false;
                legalNameItem.contentHint = "OCR扫描带入";
                legalLicenseItem.contentHint = "OCR扫描带入";
                leagalLicenseAdrItem.contentHint = "OCR扫描带入";
                break;

        }
    }

    /**
     * Builds the whole form once. The keyboard comes first, then the base and licence rows, the
     * category labels for the empty category, the legal rows, and the public rows. Finally
     * everything that depends on a category is hidden, the list is drawn, and the intro dialog is
     * shown.
     */
    private void initView() {

        numberKeyboard = new KeyboardNumber(this);

        // Appends the base and licence rows and hides every licence row.
        handleAllViewInit(mDataList);

        // Runs with the empty category, so only the visibility reset happens. That reset reaches
        // the public rows before handlePublicInfo has replaced them, so it acts on the
        // declaration-time instances.
        handleViewDataByMechntCategory(MechntCategoryModel.TYPE_NONE);
        // The empty category gives the legal section its default title rather than the operator
        // title.
        handleLegalInfo(MechntCategoryModel.TYPE_NONE, mDataList);
        // 开户信息
        handlePublicInfo(mDataList);

        // 这里需要隐藏那些数据
        handleViewInitHide(false);

        // Only a full refresh is used here, because the whole list was filled in one pass.
        mAdapter.notifyDataSetChanged();
        // 显示提示文字
        showToastDialog();
    }

    private void showToastDialog() {
        // The flag defaults to true, so the intro dialog shows on every visit until the user
        // confirms it with selectStatus true, which stores false.
        boolean isShowToast = SharedPreferencesUtil.get("isShowToast", true);

        if (isShowToast) {
            DialogUtils.showWxTipsDialog(this, "", true, new JoinTipsDialog.OnNextComfirmListener() {
                @Override
                public void onNextNotify(boolean selectStatus) {
                    if (selectStatus) {
                        SharedPreferencesUtil.put("isShowToast", false);
                    }
                }
            });
        }
    }

    /**
     * 处理公共数据
     *
     * @param list
     */
    private void handleAllViewInit(List<BaseItem> list) {
        // 基础信息--商家基本情况
        mechntBaseQkTitleItem = new PicContentItem(0, "", "商家基本情况");
        // Plain section title with an empty key; no other code looks it up by key.
        list.add(mechntBaseQkTitleItem);

        // 基础信息--商户号
        mechntNumber = new MechntContentItem(0, "", "商户号", LoginCtrl.getInstance().getUserModel().getMchntCd());
        // Seeds the manager with the logged-in merchant code. The server's mchntCd replaces it
        // once setModelView and startSwitchView run.
        MechntNetDataManager.getInstance().setMechntCd(LoginCtrl.getInstance().getUserModel().getMchntCd());
        list.add(mechntNumber);

        // 基础信息--商家名称
        list.add(mechntNameItem);
        mechntNameItem.isLook = true;
        mechntNumber.isLook = true;

        // 基础信息--商家类别
        list.add(mechntTypeItem);
        // 基础信息--商家类别
        mechntTypeItem.mTipsTitleContentArrowViewListener = this;

        // 基础信息--商家经营范围
        list.add(mechntRangeItem);

        // This row keeps the instance created at declaration, including its constructor settings,
        // and it shares key 003029 with the licence-section business-scope row.
        list.add(mainBusinessItem2);

        // 基础信息--商家类别
        mechntTypeItem.isFromNewMechntInfo = true;

        // 营业执照信息--标题
        liscenseTitleItem = new PicContentItem(0, "003001", "营业执照信息");
        // Each licence row replaces its declaration-time field instance before being added, so
        // only these new objects are in the list.
        list.add(liscenseTitleItem);

        // 营业执照--有照片&协议照片
        licensePicItem = new LicenseAndAgreementItem(0, "003002");
        list.add(licensePicItem);

        // 营业执照--执照名称
        licenseCompanyNameItem = new TipsTitleContentEditArrowItem(0, "003003", "执照名称", "", 80,
                "OCR扫描带入", false, true, true);
        // The tips text appears with the licence-name row; OCR fills the row itself from the
        // licence upload.
        licenseCompanyNameItem.tips = "请务必核对执照名称，如与执照图片中名称不一致，将被通道驳回";
        list.add(licenseCompanyNameItem);

        // 营业执照--证件代码
        licenseNumberItem = new TipsTitleContentEditArrowItem(0, "003004", "证件代码", "",
                30, "OCR扫描带入", false, true, true);
        // Licence numbers use the licence-number input type; checkData also checks the format with
        // StringHelp.isLicNo for every licensed category.
        licenseNumberItem.inputType = MechntNetConst.InputType.LICENSE_NUMBER;
        list.add(licenseNumberItem);
        // 营业执照--执照有效期
        licenseTimeItem = new TipsTitleContentTimeItem(0, "003005", "执照有效期", "", "", false);
        // Marks this row as using the newer forever-date handling; getBgModel turns its forever
        // flag into "20991231".
        licenseTimeItem.isNewForeverTime = true;
        list.add(licenseTimeItem);

        //营业执照--经营范围（主营业务）
        mainBusinessItem = new TipsTitleContentEditArrowItem(0, "003029", "经营范围(主营业务)", "", 128,
                "OCR扫描带入", false, true, true);
        // Business scope accepts multi-line text.
        mainBusinessItem.inputType = MechntNetConst.InputType.TEXT_MULT_LINE;
        list.add(mainBusinessItem);

        //营业执照--注册资金
        registerAmountItem = new TipsTitleContentEditArrowItem(0, "003030", "注册资金(单位:万元)", "",
                16, "OCR扫描带入", false, true, true);
        // Capital accepts only integers here; checkData additionally rejects more than ten
        // characters and anything StringHelp.checkMoney refuses.
        registerAmountItem.inputType = MechntNetConst.InputType.NUMBER_INTEGER;
        list.add(registerAmountItem);

        //营业执照--注册地址
        registerAdressItem = new TipsTitleContentEditArrowItem(0, "003031", "注册地址", "",
                80, "OCR扫描带入", false, true, true);
        list.add(registerAdressItem);

        // 营业执照--组识代码照

        companyOtherPicItem = new LicenseAndAgreementItem(0, "003017");
        // One picture row holds two slots: the organisation-code certificate on the left and the
        // tax registration on the right, both uploaded under key 003017.
        list.add(companyOtherPicItem);
        //营业执照信息--组织机构代码证编号
        licenseCompanyCodeNumItem = new TipsTitleContentEditArrowItem(0, "003018", "组织机构代码证编号", "", "请输入组织机构代码证编号", false, true, false);
        licenseCompanyCodeNumItem.inputType = MechntNetConst.InputType.LICENSE_NUMBER;
        // The next four rows are only shown for companies whose licence is not combined; see
        // showCompanyData.
        list.add(licenseCompanyCodeNumItem);
        //营业执照信息--组织机构代码证编号 有效期
        licenseCompanyCodeTimeItem = new TipsTitleContentTimeItem(0, "003019", "有效期", "", "", false, false, true, false);
        list.add(licenseCompanyCodeTimeItem);
        //营业执照信息--税务登记证编号
        licenseCompanyFaxNumItem = new TipsTitleContentEditArrowItem(0, "003020", "税务登记证编号", "", "请输入税务登记证编号", false, true, false);
        licenseCompanyFaxNumItem.inputType = MechntNetConst.InputType.LICENSE_NUMBER;
        list.add(licenseCompanyFaxNumItem);
        //营业执照信息--税务登记证编号 有效期
        taxCompanyCodeTimeItem = new TipsTitleContentTimeItem(0, "003032", "有效期", "", "", false, false, true, false);
        list.add(taxCompanyCodeTimeItem);

        //重要 隐藏
        liscenseTitleItem.isShow = false;
        licensePicItem.isShow = false;
        licenseCompanyNameItem.isShow = false;
        licenseNumberItem.isShow = false;
        licenseTimeItem.isShow = false;
        mainBusinessItem.isShow = false;
        mainBusinessItem2.isShow = false;
        registerAmountItem.isShow = false;
        registerAdressItem.isShow = false;
        companyOtherPicItem.isShow = false;
        licenseCompanyCodeNumItem.isShow = false;
        licenseCompanyCodeTimeItem.isShow = false;
        licenseCompanyFaxNumItem.isShow = false;
        taxCompanyCodeTimeItem.isShow = false;
    }

    /**
     * 根据商户类型处理数据
     *
     * @param mechntCategory
     */
    private void handleViewDataByMechntCategory(MechntCategoryModel mechntCategory) {
        // Sets the licence picture labels, upload types and hints for the chosen category, then
        // delegates visibility. The values set here stay on the items after a later switch unless
        // another branch overwrites them.
        XLog.i(TAG + " mechntCategory:" + mechntCategory.des);
        switch (mechntCategory) {
            case TYPE_COMPANY:  // 企业
                // Company: a single licence slot with upload type licPic1, which the OCR handler
                // uses to re-check the combined-licence flag, plus the two-slot row for
                // organisation and tax certificates.
                licensePicItem.isShowLicenseLeft = true;
                licensePicItem.nameLicenseLeft = "营业执照";
                licensePicItem.uploadTypeLicenseLeft = UploadType.licPic1;
                // 营业执照--组织机构代码证，税务登记证
                companyOtherPicItem.isShowLicenseLeft = true;
                companyOtherPicItem.nameLicenseLeft = "组织机构代码证";
                companyOtherPicItem.isShowLicenseRight = true;
                companyOtherPicItem.nameLicenseRight = "税务登记证照片";
                companyOtherPicItem.uploadTypeLicenseLeft = UploadType.zzjgdmzPic1;
                companyOtherPicItem.uploadTypeLicenseRight = UploadType.taxPic1;
                break;

            case TYPE_SELF:  //个体
                // Sole proprietor: the same licPic1 licence slot as a company, and no extra
                // certificate row.
                licensePicItem.isShowLicenseLeft = true;
                licensePicItem.nameLicenseLeft = "营业执照";
                licensePicItem.uploadTypeLicenseLeft = UploadType.licPic1;
                break;

            case TYPE_SMALL:             //　小微
            case TYPE_SMALL_PERSON:      // 小微个人码
                // Both small-merchant categories upload a handheld ID photo instead of a licence,
                // plus three optional agreement slots and a warning text. checkData only requires
                // the handheld photo.
                licensePicItem.isShowLicenseLeft = true;
                licensePicItem.nameLicenseLeft = "商户手持身份证照";
                licensePicItem.isShowAgreementLeft = true;
                licensePicItem.nameAgreementLeft = "租赁协议";
                licensePicItem.isShowAgreementCenter = true;
                licensePicItem.nameAgreementCenter = "承包协议";
                licensePicItem.isShowAgreementRight = true;
                licensePicItem.nameAgreementRight = "加盟协议";

                licensePicItem.isShowWarn = true;
                licensePicItem.textWarn = "经营规模较大、品牌商户无执照等情况下，" +
                        "必须提交以上协议照片证明为小微经营";

                licensePicItem.uploadTypeLicenseLeft = UploadType.scsfzPic;
                licensePicItem.uploadTypeAgreementLeft = UploadType.zlht;
                licensePicItem.uploadTypeAgreementCenter = UploadType.cbxy;
                licensePicItem.uploadTypeAgreementRight = UploadType.jmxy;
                break;

            case TYPE_PUBLIC_INSTITUTION: //事业单位
                // Institution-style categories use the generic licPic1_NORMAL upload type. Because
                // that type is not licPic1, the OCR handler does not re-check the combined-licence
                // flag for these uploads, and the licence text rows get manual-entry hints instead
                // of OCR hints.
                licensePicItem.isShowLicenseLeft = true;
                licensePicItem.nameLicenseLeft = "事业单位法人证书";
                licensePicItem.uploadTypeLicenseLeft = UploadType.licPic1_NORMAL;

                licenseCompanyNameItem.contentHint = "请输入执照名称";
                licenseNumberItem.contentHint = "请输入证件代码";
                registerAdressItem.contentHint = "请输入注册地址";
                break;

            case TYPE_PEOPLE_NOT_COMPANY: //民办非企业
                licensePicItem.isShowLicenseLeft = true;
                licensePicItem.nameLicenseLeft = "民办非企业单位登记证书";
                licensePicItem.uploadTypeLicenseLeft = UploadType.licPic1_NORMAL;
                licenseCompanyNameItem.contentHint = "请输入执照名称";
                licenseNumberItem.contentHint = "请输入证件代码";
                registerAdressItem.contentHint = "请输入注册地址";
                break;
            case TYPE_OTHER: //其他
                licensePicItem.isShowLicenseLeft = true;
                licensePicItem.nameLicenseLeft = "登记证书或注册证书";
                licensePicItem.uploadTypeLicenseLeft = UploadType.licPic1_NORMAL;
                licenseCompanyNameItem.contentHint = "请输入执照名称";
                licenseNumberItem.contentHint = "请输入证件代码";
                registerAdressItem.contentHint = "请输入注册地址";
                break;
            default:
                break;
        }
        // Visibility always follows the labels, so the category's rows are revealed only after
        // their labels and upload types are set.
        handleViewShowByMechntCategory(mechntCategory);
    }

    private void handleViewShowByMechntCategory(MechntCategoryModel mechntCategory) {
        // Resets every licence, agreement and public row to hidden, then reveals the rows for the
        // category. The empty category therefore ends up with everything hidden.
        XLog.i(TAG + " mechntCategory:" + mechntCategory.des);
        // 先全部隐藏，再按类型显示
        handleViewInitHide(false);
        switch (mechntCategory) {
            case TYPE_COMPANY:  // 企业
                // Companies also get the public-account rows, and their extra certificate rows
                // depend on the current combined-licence flag.
                setPublicInfo(true);
                showCompanyData(true, isThreeToOne);
                break;

            case TYPE_SELF:  //个体
                // Hiding the public rows again here is redundant after the reset, but it keeps the
                // public section consistent if the reset ever changes.
                setPublicInfo(false);
                showSelfData(true);
                break;

            case TYPE_SMALL:             //　小微
            case TYPE_SMALL_PERSON:      // 小微个人码
                //增加经营证明
                showSmallData(true);
                break;

            case TYPE_PUBLIC_INSTITUTION: //事业单位
                setPublicInfo(true);
                showPublicInstitutionData(true);
                break;
            case TYPE_PEOPLE_NOT_COMPANY: //民办非企业
                setPublicInfo(true);
                showPeopleNotCompanyData(true);
                break;
            case TYPE_OTHER: //其他
                setPublicInfo(true);
                showOtherData(true);
                break;
            default:
                break;
        }
    }

    /**
     * With true, shows the licence title, picture, name, number, dates and address, and swaps the
     * licence business-scope row for the base one. Capital stays hidden, so checkData does not ask
     * for it.
     */
    private void showPeopleNotCompanyData(boolean isHasLicense) {
        // 营业执照--标题
        liscenseTitleItem.isShow = isHasLicense;
        // 营业执照--有照片&协议照片
        licensePicItem.isShow = isHasLicense;
        // 营业执照--执照名称
        licenseCompanyNameItem.isShow = isHasLicense;
        // 营业执照--证件代码
        licenseNumberItem.isShow = isHasLicense;
        // 营业执照--执照有效期
        licenseTimeItem.isShow = isHasLicense;
        // 营业执照信息--注册地址
        registerAdressItem.isShow = isHasLicense;
        // 经营范围(主营业务)
        mainBusinessItem.isShow = !isHasLicense;
        // 经营范围
        mainBusinessItem2.isShow = isHasLicense;
    }

    /**
     * Identical in effect to showPeopleNotCompanyData; both are kept so each category can change
     * independently.
     */
    private void showOtherData(boolean isHasLicense) {
        // 营业执照--标题
        liscenseTitleItem.isShow = isHasLicense;
        // 营业执照--有照片&协议照片
        licensePicItem.isShow = isHasLicense;
        // 营业执照--执照名称
        licenseCompanyNameItem.isShow = isHasLicense;
        // 营业执照--证件代码
        licenseNumberItem.isShow = isHasLicense;
        // 营业执照--执照有效期
        licenseTimeItem.isShow = isHasLicense;
        // 营业执照信息--注册地址
        registerAdressItem.isShow = isHasLicense;
        // 经营范围(主营业务)
        mainBusinessItem.isShow = !isHasLicense;
        // 经营范围
        mainBusinessItem2.isShow = isHasLicense;
    }

    /**
     * Same row set as the other institution categories.
     */
    private void showPublicInstitutionData(boolean isHasLicense) {


        // 营业执照--标题
        liscenseTitleItem.isShow = isHasLicense;
        // 营业执照--有照片&协议照片
        licensePicItem.isShow = isHasLicense;
        // 营业执照--执照名称
        licenseCompanyNameItem.isShow = isHasLicense;
        // 营业执照--证件代码
        licenseNumberItem.isShow = isHasLicense;
        // 营业执照--执照有效期
        licenseTimeItem.isShow = isHasLicense;
        // 营业执照信息--注册地址
        registerAdressItem.isShow = isHasLicense;
        // 经营范围(主营业务)
        mainBusinessItem.isShow = !isHasLicense;
        // 经营范围
        mainBusinessItem2.isShow = isHasLicense;
    }

    /**
     * Shows only the title and the picture row with its three agreement slots; none of the text
     * licence rows appear for small merchants.
     */
    private void showSmallData(boolean isHasLicense) {
        liscenseTitleItem.isShow = isHasLicense;
        licensePicItem.isShow = isHasLicense;
        licensePicItem.isShowAgreement = isHasLicense;
        licensePicItem.isShowAgreementRight = isHasLicense;
        licensePicItem.isShowAgreementLeft = isHasLicense;
        licensePicItem.isShowAgreementCenter = isHasLicense;
    }

    /**
     * Shows the same licence rows as a company, except the organisation and tax rows, and uses the
     * licence business-scope row in place of the base one.
     */
    private void showSelfData(boolean isHasLicense) {
        liscenseTitleItem.isShow = isHasLicense;
        licensePicItem.isShow = isHasLicense;

        licenseCompanyNameItem.isShow = isHasLicense;
        licenseNumberItem.isShow = isHasLicense;
        licenseTimeItem.isShow = isHasLicense;
        mainBusinessItem.isShow = isHasLicense;
        mainBusinessItem2.isShow = !isHasLicense;
        // 注册资金
        registerAmountItem.isShow = isHasLicense;
        // 注册地址
        registerAdressItem.isShow = isHasLicense;
    }

    /**
     * The extra certificate rows follow the negated flag: with isThreeToOne false, all five rows
     * for the organisation code, the tax number and their dates appear. handleThreeToOneViewShow
     * calls this again after an OCR run changes the flag.
     */
    private void showCompanyData(boolean isHasLicense, boolean isThreeToOne) {
        liscenseTitleItem.isShow = isHasLicense;
        // 营业执照--有照片&协议照片
        licensePicItem.isShow = isHasLicense;

        // 营业执照--组织机构代码证、税务登记证
        companyOtherPicItem.isShow = !isThreeToOne;
        licenseCompanyCodeNumItem.isShow = !isThreeToOne;
        licenseCompanyCodeTimeItem.isShow = !isThreeToOne;
        licenseCompanyFaxNumItem.isShow = !isThreeToOne;
        taxCompanyCodeTimeItem.isShow = !isThreeToOne;

        licenseCompanyNameItem.isShow = isHasLicense;
        licenseNumberItem.isShow = isHasLicense;
        licenseTimeItem.isShow = isHasLicense;
        mainBusinessItem.isShow = isHasLicense;
        mainBusinessItem2.isShow = !isHasLicense;
        // 注册资金
        registerAmountItem.isShow = isHasLicense;
        // 注册地址
        registerAdressItem.isShow = isHasLicense;
    }

    /**
     * 统一设置营业执照及对公入账信息的显示状态
     */
    private void handleViewInitHide(boolean isHasLicense) {
        // 营业执照--标题
        liscenseTitleItem.isShow = isHasLicense;
        // 营业执照--有照片&协议照片
        licensePicItem.isShow = isHasLicense;
        // 营业执照--执照名称
        licenseCompanyNameItem.isShow = isHasLicense;
        // 营业执照--证件代码
        licenseNumberItem.isShow = isHasLicense;
        // 营业执照--执照有效期
        licenseTimeItem.isShow = isHasLicense;
        // 经营范围(主营业务)
        mainBusinessItem.isShow = isHasLicense;

        // 注册资金(单位:万元)
        registerAmountItem.isShow = isHasLicense;

        // 注册地址
        registerAdressItem.isShow = isHasLicense;

        // 营业执照--组识代码照
        companyOtherPicItem.isShow = isHasLicense;
        // 营业执照--组识代码证编号
        licenseCompanyCodeNumItem.isShow = isHasLicense;

        // 组织机构代码证编号 有效期
        licenseCompanyCodeTimeItem.isShow = isHasLicense;
        // 税务登记证编号 有效期
        taxCompanyCodeTimeItem.isShow = isHasLicense;

        // 营业执照信息--税务登记证编号
        licenseCompanyFaxNumItem.isShow = isHasLicense;

        // 经营证明
        licensePicItem.isShowAgreement = isHasLicense;
        // The agreement slot flags are reset too, so agreement slots turned on for a small
        // merchant disappear after a switch to another category.
        licensePicItem.isShowAgreementRight = isHasLicense;
        licensePicItem.isShowAgreementLeft = isHasLicense;
        licensePicItem.isShowAgreementCenter = isHasLicense;
        // 对公账号
        setPublicInfo(isHasLicense);
    }

    /**
     * 处理法人信息的标题
     */
    private void handleLegalTitleItem(MechntCategoryModel mechntCategoryModel) {
        // The small-merchant categories get the operator title, every other category gets the
        // legal-person title. The row is then refreshed on its own, 30 ms later.
        String title = "法人信息";
        if (mechntCategoryModel == MechntCategoryModel.TYPE_SMALL ||
                mechntCategoryModel == MechntCategoryModel.TYPE_SMALL_PERSON) {
            title = "经营者信息";
        }
        legalTitleItem.title = title;
        notifyDataRefresh(legalTitleItem);

    }

    /**
     * Builds every legal row, including the rows only some card types need, and appends them in
     * display order; handleLicenseTypeSelect and setLegalSomeView later decide which of them are
     * visible.
     */
    private void handleLegalInfo(MechntCategoryModel mechntCategoryModel, List<BaseItem> list) {

        String title = "法人信息";
        if (mechntCategoryModel == MechntCategoryModel.TYPE_SMALL ||
                mechntCategoryModel == MechntCategoryModel.TYPE_SMALL_PERSON) {
            title = "经营者信息";
        }
        // 法人信息--标题
        legalTitleItem = new PicContentItem(0, "003008", title);
        list.add(legalTitleItem);

        // 添加证件类型选择
        legalLicenseTypeItem = new TipsTitleContentArrowItem(0, "003016", "证件类型",
                "", "请选择证件类型", false);
        // The card-type row is created and added, but setLegalAllView hides it on every category
        // switch.
        list.add(legalLicenseTypeItem);

        // 法人信息--身份证
        legalLicensePicItem = new LicenseAndAgreementItem(1, "003009");
        legalLicensePicItem.isShowLicenseLeft = true;
        legalLicensePicItem.nameLicenseLeft = "身份证人像面";
        legalLicensePicItem.isShowLicenseRight = true;
        legalLicensePicItem.nameLicenseRight = "身份证国徽面";
        legalLicensePicItem.uploadTypeLicenseLeft = UploadType.certifIdPic1;
        legalLicensePicItem.uploadTypeLicenseRight = UploadType.certifIdPic2;
        list.add(legalLicensePicItem);

        // 法人信息--身份证--姓名
        legalNameItem = new TipsTitleContentEditArrowItem(0, "003010", "姓名", "", 100,
                "OCR扫描带入", false, true, true);
        list.add(legalNameItem);

        // 法人信息--身份证--证件号码
        legalLicenseItem = new TipsTitleContentEditArrowItem(0, "003011", "证件号码", "", 20,
                "OCR扫描带入", false, true, true);
        // Uses the licence-number input type, which is also used for the pinyin name row below.
        legalLicenseItem.inputType = MechntNetConst.InputType.LICENSE_NUMBER;
        list.add(legalLicenseItem);

        legalPassportTypeItem = new TipsTitleContentArrowItem(0, "003021", "护照类型", "",
                "请选择护照类型", false);
        list.add(legalPassportTypeItem);

        legalPassportCountryItem = new TipsTitleContentArrowItem(0, "003022", "国家码", "",
                "请选择国家码", false);
        list.add(legalPassportCountryItem);


        legalUserNameCNItem = new TipsTitleContentEditArrowItem(0, "003023", "中文姓名", "", 15,
                "请输入中文姓名", false, true, false);
        list.add(legalUserNameCNItem);

        legalUserNameENItem = new TipsTitleContentEditArrowItem(0, "003024", "拼音姓名", "", 20,
                "请输入拼音姓名", false, true, false);
        legalUserNameENItem.inputType = MechntNetConst.InputType.LICENSE_NUMBER;
        list.add(legalUserNameENItem);

        // Two-way choice; checkData and getBgModel read only leftChecked from it.
        legalSexItem = new TipsTitleSelectItem(0, "003014", "性别", true, "男", "女", false);
        list.add(legalSexItem);

        legalPoliceServiceItem = new TipsTitleContentEditArrowItem(0, "003027", "职务", "",
                32, "请输入职务", false, true, false);
        list.add(legalPoliceServiceItem);

        legalPoliceRankItem = new TipsTitleContentEditArrowItem(0, "003028", "警衔", "",
                32, "请输入警衔", false, true, false);
        list.add(legalPoliceRankItem);

        legalBornAreaItem = new TipsTitleContentEditArrowItem(0, "003025", "出生地点", "",
                32, "请输入出生地点", false, true, false);
        list.add(legalBornAreaItem);

        legalBornDateItem = new TipsTitleContentArrowItem(0, "003026", "出生日期", "",
                "请选择出生日期", true, false);
        list.add(legalBornDateItem);

        leagalLicenseTimeItem = new TipsTitleContentTimeItem(0, "003012", "证件有效期", "",
                "", false, true);
        // Like the licence date row, this row uses the newer forever-date handling; checkData and
        // getBgModel replace a forever end with "20991231".
        leagalLicenseTimeItem.isNewForeverTime = true;
        list.add(leagalLicenseTimeItem);

        // 证件住址
        leagalLicenseAdrItem = new TipsTitleContentEditArrowItem(0, "003011", "证件住址", "", 100,
                "OCR扫描带入", false, true, true);
        list.add(leagalLicenseAdrItem);

        // 法人手机号
        legalPhoneItem = new TipsTitleContentEditArrowItem(0, "003013", "法人联系方式", "",
                15, "此手机号用于下发签约短信，请务必填写准确", false, true, true);
        // The phone row accepts integers on the shared numeric keyboard; checkData then requires
        // StringHelp.validateMobilePhone to pass.
        legalPhoneItem.inputType = MechntNetConst.InputType.NUMBER_INTEGER;
        legalPhoneItem.keyboard = numberKeyboard;
        list.add(legalPhoneItem);
    }


    /**
     * A category change keeps the merchant code already in the manager and re-runs the whole
     * category switch. isThreeToOne keeps its last value from the record or an OCR run.
     */
    @Override
    public void onMechntCategoryModelSelect(MechntCategoryModel mechntCategoryModel) {
        startSwitchView(MechntNetDataManager.getInstance().getMechntCd(), mechntCategoryModel);
    }

    /**
     * The callbacks below that have empty bodies are part of the adapter's listener interface;
     * this screen does not react to them.
     */
    @Override
    public void onMechntTypeClick() {

    }

    @Override
    public void onMechntDistricClick() {

    }

    @Override
    public void onMechntBusinessTypeSelect(String merchntTp, String submerchntTp, String directMerchntTp) {

    }

    @Override
    public void onSettlePeriodSelect(GetSelectListRes.DataBean dataBean) {

    }

    @Override
    public void onSettleTypeSelect(GetSelectListRes.DataBean dataBean) {

    }

    /**
     * Fired by the city row after a province and city are chosen; the row's key lets the lookup
     * know it came from the city row.
     */
    @Override
    public void onSettleBankProvAndCitySelect(final TipsTitleContentArrowItem item, BankProvAndCityBean provBean, BankProvAndCityBean cityBean) {
        XLog.d("onSettleBankProvAndCitySelect");
        doGetOpenBankNameAndNumber(item, true);
    }

    /**
     * 开户城市或开户银行变化后，根据城市和银行编号查询开户行名称及行号
     *
     * @param item
     * @param isRefresh
     */
    private void doGetOpenBankNameAndNumber(TipsTitleContentArrowItem item, boolean isRefresh) {
        // Queries the branch list for the selected city and bank. Only the city and bank rows
        // trigger it, and only when both codes are present. For example, with a city chosen but no
        // bank yet, bankCd is empty and no request is sent.
        XLog.i(TAG + " doGetOpenBankNameAndNumber()-item.itemKey: " + item.itemKey);

        String itemKey = item.itemKey;
        // 004009 开户城市，004010 开户银行
        if (itemKey.equals("004009") || itemKey.equals("004010")) {
            String cityCd = publicEnterCityItem.cityCd;//地区
            String bankCd = publicEnterBankTypeItem.normalSelectDataBean.value;//开户银行
            if (!TextUtils.isEmpty(cityCd) && !TextUtils.isEmpty(bankCd)) {
                GetMechntTypeInfReq req = new GetMechntTypeInfReq();
                // The request carries the mode flag "I", the bank code as key, and the city code
                // as the first parameter.
                req.mutilPar = "I";
                req.key = bankCd;//银行编号
                req.reqP1 = cityCd;//地区编号
                DataManager.getInstance().getBankListInf(req, new OnDataListener<List<GetSelectListRes.DataBean>>() {
                    @Override
                    public void callBack(HttpStatus<List<GetSelectListRes.DataBean>> httpStatus) {
                        // Only a successful, non-empty list is stored in the manager and makes
                        // both branch rows visible. An empty or failed reply leaves the rows as
                        // they were, with no toast.
                        if (httpStatus.success && httpStatus.obj != null && httpStatus.obj.size() > 0) {
                            XLog.i(TAG + " setOpenBankNameAndNumberList: " + httpStatus.obj.size());
                            MechntNetDataManager.getInstance().setPubOpenBankNameAndNumberList(httpStatus.obj);
                            publicEnterBankNameItem.isShow = true;
                            publicEnterBankCardItem.isShow = true;
                            // Each branch row is refreshed on its own after the 30 ms delay,
                            // instead of redrawing the full list.
                            notifyDataRefresh(publicEnterBankNameItem);
                            notifyDataRefresh(publicEnterBankCardItem);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onSettleBankTypeSelect(final TipsTitleContentArrowItem item, GetSelectListRes.DataBean dataBean) {
        XLog.d("onSettleBankTypeSelect");
        // A bank change runs the same lookup as a city change, so the branch list always matches
        // the latest pair of codes.
        doGetOpenBankNameAndNumber(item, true);
    }

    /**
     * Saving without submitting does nothing on this screen.
     */
    @Override
    public void onSaveBtnClick(BaseItem baseItem) {
    }

    /**
     * Submits only after checkData passes. On success it opens the result screen, drops any web
     * view screen from the activity manager, and closes itself; on failure it shows the server's
     * message and keeps the form.
     */
    @Override
    public void onNextBtnClick(BaseItem baseItem) {
        XLog.i(TAG + " onNextBtnClick: " + baseItem.itemKey);
        if (checkData(true)) {
            MechntBgInfoRes mechntBgInfoRes1 = getBgModel();
            DataManager.getInstance().pushMicroUpdateMessage(mechntBgInfoRes1, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        SubmitResultActivity.toThere(LicenseActivity.this, "", "");
                        ActivityManager.getInstance().removeActivity(WebviewActivity.class);
                        LicenseActivity.this.finish();
                    } else {
                        toast(httpStatus.msg);
                    }
                }
            });
        }
    }

    /**
     * 按需显示toast
     */
    protected void toast(boolean isShow, String str) {
        // Most checkData messages pass through here with checkData's argument. The base type
        // checks and the phone checks call toast(String) directly, so those messages appear even
        // when the flag is false.
        if (isShow) {
            toast(str);
        }
    }

    /**
     * Reads the current content of every relevant row into a new record for upload. It performs no
     * checks, so it relies on checkData having passed first.
     */
    private MechntBgInfoRes getBgModel() {

        String companyMane = licenseCompanyNameItem.content;
        //商户号
        String mchntCd = MechntNetDataManager.getInstance().getMechntCd();
        //证件代码 执照编号
        String licNo = licenseNumberItem.content;
        //开始时间
        String startTime = licenseTimeItem.startTime;
        //营业执照结束时间
        String endTime;
        // A forever licence is submitted as "20991231", whatever end value the row holds.
        if (licenseTimeItem.isForever) {
            endTime = "20991231";
        } else {
            endTime = licenseTimeItem.endTime;
        }
        //营业执照三证合一
        String threeToOne = isThreeToOne ? "1" : "0";
        //商家类别
        String individual = mechntTypeItem.mechntCategoryModel.isIndividualMchnt;

        // 组织机构代码证编号
        String orgNo = licenseCompanyCodeNumItem.content;
        String orgValidt;//组织机构代码结束时间
        // Organisation-code validity uses "29991231" for forever, unlike the licence and legal ID
        // rows.
        if (licenseCompanyCodeTimeItem.isForever) {
            orgValidt = "29991231";
        } else {
            orgValidt = licenseCompanyCodeTimeItem.endTime;
        }
        // 营业执照信息--税务登记证
        String taxNo = licenseCompanyFaxNumItem.content;

        //营业执照
        String licUrl = licensePicItem.picUrlLicenseLeft;
        //组织机构代码证
        String orgUrl = companyOtherPicItem.picUrlLicenseLeft;
        //税务登记证
        String taxNoUrl = companyOtherPicItem.picUrlLicenseRight;

        // 租赁协议
        String afterLicUrl = licensePicItem.picUrlAgreementLeft;
        // 承包协议
        String czgzm = licensePicItem.picUrlAgreementCenter;
        // 加盟协议
        String xieyi = licensePicItem.picUrlAgreementRight;

        // 法人信息
        // 姓名
        String name = legalNameItem.content;
        // 证件号码
        String policeId = legalLicenseItem.content;
        // 护照类型
        String carPassType = legalPassportTypeItem.passportTypeModel.isIndividualMchnt;
        // 国家码	countryCode
        String countryCode = legalPassportCountryItem.countryCode;
        // 证件上的中文姓名	userNameCn
        String userNameCn = legalUserNameCNItem.content;
        // 证件上的拼音姓名	userNameEn
        String userNameEn = legalUserNameENItem.content;
        // 性别
        boolean userSex = legalSexItem.leftChecked;
        // 出生地点	birthPlace
        String birthPlace = legalBornAreaItem.content;
        // 出生日期	birthDate
        String birthDate = legalBornDateItem.content.replaceAll("-", "");

        // 职务
        String policePost = legalPoliceServiceItem.content;
        // 警衔
        String sponsorName = legalPoliceRankItem.content;

        //证件类型
        String cardTp = legalLicenseTypeItem.cardTypeModel.cardTp;
        //证件开始时间
        String certifIdStart = leagalLicenseTimeItem.startTime;
        String certifIdEnd;//证件结束时间
        if (leagalLicenseTimeItem.isForever) {
            certifIdEnd = "20991231";
        } else {
            certifIdEnd = leagalLicenseTimeItem.endTime;
        }
        //证件住址
        String adr = leagalLicenseAdrItem.content;
        //法人手机
        String phone = legalPhoneItem.content;


        //法人证件照片
        String idUrl1 = legalLicensePicItem.picUrlLicenseLeft;
        String idUrl2 = legalLicensePicItem.picUrlLicenseRight;
        String bankTime;
        // The tax registration end uses the same "29991231" forever value as the organisation
        // code.
        if (taxCompanyCodeTimeItem.isForever) {//税务登记证
            bankTime = "29991231";
        } else {
            bankTime = taxCompanyCodeTimeItem.endTime;
        }
        String tradeDesc = mainBusinessItem.content;//主要经营范围
        String tradeDesc2 = mainBusinessItem2.content;//其他
        String regisCapital = registerAmountItem.content;//请输入注册资金（单位:万元）
        String licRegisAddr = registerAdressItem.content;//请输入注册地址

        // The three type codes are the ones stored on the range row by setModelView.
        String mchntTp = mechntRangeItem.merchntTp;// 经营范围 商户类型--大-
        String subMchntTp = mechntRangeItem.submerchntTp;//子
        String miniMchntTp = mechntRangeItem.directMerchntTp;//小

        // The province and city codes may have been cleared in setModelView when no description
        // was returned; they are submitted as they are.
        String bankProvCd = publicEnterCityItem.provCd;//省份编号
        String bankCityCd = publicEnterCityItem.cityCd;//城市编号
        String bankRootCd = publicEnterBankTypeItem.normalSelectDataBean.value;//银行编号
        String bankRootDesc = publicEnterBankTypeItem.normalSelectDataBean.text;//银行描述

        String openBankAdr = publicEnterBankNameItem.content;//开户行名称
        String openBankNo = publicEnterBankCardItem.content;//开户行号
        String bankNo = publicEnterBankItem.content;//账号
        String bankAcntNm = publicEnterPeopleNameItem.content;//户名
        String bankUrl = publicEnterPicItem.picUrlLicenseLeft;//对公账号开户凭证


        String licValidStart = licenseTimeItem.startTime;// 营业执照开始时间
        String licValidEnd = endTime; // 营业执照结束时间

        MechntBgInfoRes mechntBgInfoRes = new MechntBgInfoRes();
        mechntBgInfoRes.mchntCd = mchntCd;
        mechntBgInfoRes.individual = individual;
        // 商户类型--大-
        mechntBgInfoRes.mchntTp = mchntTp;
        mechntBgInfoRes.subMchntTp = subMchntTp;
        mechntBgInfoRes.miniMchntTp = miniMchntTp;
        mechntBgInfoRes.companyNm = companyMane;
        mechntBgInfoRes.licNo = licNo;

        mechntBgInfoRes.licValidStart = licValidStart;//有效期开始时间
        mechntBgInfoRes.licValidEnd = licValidEnd;	// 有效期结束时间
        mechntBgInfoRes.licUrl = licUrl;//执照图片

        // 经营范围/主营业务
        if (mainBusinessItem.isShow) {
            // Business scope is taken from whichever of the two scope rows is visible, checking
            // the licence row first. If neither row is shown, tradeDesc is left unassigned on the
            // new record.
            mechntBgInfoRes.tradeDesc = tradeDesc;
        } else if (mainBusinessItem2.isShow) {
            mechntBgInfoRes.tradeDesc = tradeDesc2;
        }
        mechntBgInfoRes.regisCapital = regisCapital;// 注册资金（单位:万元）
        mechntBgInfoRes.licRegisAddr = licRegisAddr;// 注册地址
        // 营业执照信息
        mechntBgInfoRes.fitLic = threeToOne;//营业执照三证合一

        // 营业执照信息--组织机构代码证编号
        mechntBgInfoRes.orgNo = orgNo;
        mechntBgInfoRes.orgValidt = orgValidt;
        mechntBgInfoRes.orgUrl = orgUrl;

        // 营业执照信息--税务登记证
        mechntBgInfoRes.taxNo = taxNo;//税务登记证号
        // The tax registration end date goes into taxNoEnd, matching the field setModelView reads
        // it from.
        mechntBgInfoRes.taxNoEnd = bankTime;//有效期
        mechntBgInfoRes.taxNoUrl = taxNoUrl;

        // 法人信息
        mechntBgInfoRes.artifNm = name;
        mechntBgInfoRes.certifId = policeId;
        mechntBgInfoRes.artifCerType = cardTp;
        mechntBgInfoRes.certifIdStart = certifIdStart;
        mechntBgInfoRes.certifIdEnd =  certifIdEnd;
        mechntBgInfoRes.artifAddress =  adr;
        // The phone is trimmed before submission; checkData has already required a non-empty valid
        // mobile number when the row is shown.
        mechntBgInfoRes.artifPhoneNo = phone.trim();
        mechntBgInfoRes.artifZUrl = idUrl1;
        mechntBgInfoRes.artifFUrl = idUrl2;
        // 对公账号
        mechntBgInfoRes.bankUrl = bankUrl;
        mechntBgInfoRes.bankAcntNm = bankAcntNm;
        mechntBgInfoRes.bankAcntNo = bankNo;
        mechntBgInfoRes.bankProvCd = bankProvCd;
        mechntBgInfoRes.bankCityCd =bankCityCd;
        mechntBgInfoRes.bankRootCd = bankRootCd;
        mechntBgInfoRes.bankInterNo = openBankNo;
        mechntBgInfoRes.bankIssNm = openBankAdr;

        return mechntBgInfoRes;
    }

    /**
     * Walks every required field in a fixed order and returns false at the first failure, after a
     * toast. The order is: the base type codes, the category's licence rows, the legal photos and
     * rows for the card type, then the public-account rows that are shown. True means every
     * visible required row passed.
     */
    private boolean checkData(boolean isShowToast) {
        MechntCategoryModel mechntCategory = MechntNetDataManager.getInstance().getMechntCategoryModel();
        // The category is read from the manager, which startSwitchView and setModelView keep in
        // step with the category row.
        XLog.i(TAG + " checkdata mechntCategory:" + mechntCategory.des);
        // "1" 表示非三证合一
        String threeToOne =  isThreeToOne ? "0" : "1";

        // 营业执照--执照名称
        String companyMane = licenseCompanyNameItem.content;
        // 证件代码 执照编号
        String licNo = licenseNumberItem.content;
        // 执照时间
        String startTime = licenseTimeItem.startTime;
        // 营业执照结束时间
        String endTime = licenseTimeItem.isForever ? "20991231" : licenseTimeItem.endTime;

        // 营业执照--营业执照
        String licUrl = licensePicItem.picUrlLicenseLeft;
        //组织机构代码证/
        String orgUrl = companyOtherPicItem.picUrlLicenseLeft;
        //税务登记证
        String taxNoUrl = companyOtherPicItem.picUrlLicenseRight;

        //营业执照信息--组织机构代码证编号
        String orgNo = licenseCompanyCodeNumItem.content;
        // Forever dates are replaced by the sentinel before the emptiness checks, so a forever row
        // always passes its end-date check.
        String orgValidt = licenseCompanyCodeTimeItem.isForever ? "29991231" : licenseCompanyCodeTimeItem.endTime;

        String taxNoEnd = taxCompanyCodeTimeItem.isForever ? "29991231" : taxCompanyCodeTimeItem.endTime;//税务登记证
        //----------------------------------------------------------------------------------------------------

        String tradeDesc3 = mainBusinessItem.content;//主要经营范围
        String tradeDesc2 = mainBusinessItem2.content;//其他
        String regisCapital = registerAmountItem.content;//请输入注册资金（单位:万元）
        String licRegisAddr = registerAdressItem.content;//请输入注册地址
        String taxNo = licenseCompanyFaxNumItem.content;//税务登记证编号

        // 商户类型自己的
        String mchntTp = mechntRangeItem.merchntTp;// 经营范围 商户类型--大-
        String subMchntTp = mechntRangeItem.submerchntTp;//子
        String miniMchntTp = mechntRangeItem.directMerchntTp;//小

        // 商家类别 不能为空
        if (TextUtils.isEmpty(mechntTypeItem.mechntCategoryModel.isIndividualMchnt)) {
            toast("请先选择商户类别");
            return false;
        }

        // 商家经营类型
        if (TextUtils.isEmpty(mchntTp)) {
            toast("请先选择商户类型大类");
            return false;
        }

        if (TextUtils.isEmpty(subMchntTp)) {
            toast("请先选择商户类型子类");
            return false;
        }

        if (TextUtils.isEmpty(miniMchntTp)) {
            toast("请先选择商户类型小类");
            return false;
        }

        switch (mechntCategory) {
            case TYPE_COMPANY://企业
                // Companies need the licence photo, name, a licence number that passes
                // StringHelp.isLicNo, both dates and a business scope. Capital and address are
                // checked only while their rows are visible.
                if (TextUtils.isEmpty(licUrl)) {
                    toast(isShowToast,"营业执照图片不能为空");
                    return false;
                }
                // 营业执照--名称
                if (TextUtils.isEmpty(companyMane)) {
                    toast(isShowToast,"执照名称不能为空");
                    return false;
                }
                // 营业执照--执照代码
                if (TextUtils.isEmpty(licNo)) {
                    toast(isShowToast,"证件代码不能为空");
                    return false;
                }

                if (!StringHelp.isLicNo(licNo)) {
                    toast(isShowToast,"证件代码格式不正确");
                    return false;
                }

                if (TextUtils.isEmpty(startTime)) {
                    toast(isShowToast,"执照开始日期不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(endTime)) {
                    toast(isShowToast, "执照结束日期不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(tradeDesc3)) {
                    toast(isShowToast,"经营范围不能为空");
                    return false;
                }
                XLog.d("mainBusiness:" + tradeDesc3);

                if (registerAmountItem.isShow) {
                    if (TextUtils.isEmpty(regisCapital)) {
                        toast(isShowToast,"注册资金不能为空");
                        return false;
                    } else {
                        // Length is checked before format. For example, "12345678901" has 11
                        // characters and is rejected here, while "500" passes the length check and
                        // then goes through StringHelp.checkMoney.
                        if (regisCapital.length() > 10) {
                            toast(isShowToast,"注册资金最多10位数字");
                            return false;
                        }

                        if (!StringHelp.checkMoney(regisCapital)) {
                            toast(isShowToast,"注册资金格式不正确");
                            return false;
                        }

                    }
                }

                if (registerAdressItem.isShow) {
                    if (TextUtils.isEmpty(licRegisAddr)) {
                        toast(isShowToast,"注册地址不能为空");
                        return false;
                    }
                }

                // Reached only for non-combined companies. All four certificate fields and both
                // certificate photos become mandatory, in this order.
                if ("1".equals(threeToOne)) { // 非三证合一
                    // 组织机构代码证编号
                    if (TextUtils.isEmpty(orgNo)) {
                        toast(isShowToast,"组织机构代码证编号不能为空");
                        return false;
                    }
                    // 组织机构代码结束时间
                    if (TextUtils.isEmpty(orgValidt)) {
                        toast(isShowToast,"组织机构代码证有效期结束时间不能为空");
                        return false;
                    }
                    // 税务登记证编号
                    if (TextUtils.isEmpty(taxNo)) {
                        toast(isShowToast,"税务登记证编号不能为空");
                        return false;
                    }
                    // 税务登记证结束时间
                    if (TextUtils.isEmpty(taxNoEnd)) {
                        toast(isShowToast,"税务登记证有效期结束时间不能为空");
                        return false;
                    }

                    if (TextUtils.isEmpty(orgUrl)) {
                        toast(isShowToast,"组织机构代码证图片不能为空");
                        return false;
                    }

                    if (TextUtils.isEmpty(taxNoUrl)) {
                        toast(isShowToast,"税务登记证图片不能为空");
                        return false;
                    }

                }
                break;

            case TYPE_SELF://个体
                // Sole proprietors need the same licence checks as companies, minus the
                // non-combined certificate block.
                if (TextUtils.isEmpty(licUrl)) {
                    toast(isShowToast,"营业执照图片不能为空");
                    return false;
                }
                // 营业执照--名称
                if (TextUtils.isEmpty(companyMane)) {
                    toast(isShowToast,"执照名称不能为空");
                    return false;
                }
                // 营业执照--执照代码
                if (TextUtils.isEmpty(licNo)) {
                    toast(isShowToast,"证件代码不能为空");
                    return false;
                }

                if (!StringHelp.isLicNo(licNo)) {
                    toast(isShowToast,"证件代码格式不正确");
                    return false;
                }

                if (TextUtils.isEmpty(startTime)) {
                    toast(isShowToast,"执照开始日期不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(endTime)) {
                    toast(isShowToast,"执照结束日期不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(tradeDesc3)) {
                    toast(isShowToast,"经营范围不能为空");
                    return false;
                }

                if (registerAmountItem.isShow) {

                    if (TextUtils.isEmpty(regisCapital)) {
                        toast(isShowToast,"注册资金不能为空");
                        return false;
                    } else {
                        if (regisCapital.length() > 10) {
                            toast(isShowToast,"注册资金最多10位数字");
                            return false;
                        }

                        if (!StringHelp.checkMoney(regisCapital)) {
                            toast(isShowToast,"注册资金格式不正确");
                            return false;
                        }
                    }
                }

                if (registerAdressItem.isShow) {
                    if (TextUtils.isEmpty(licRegisAddr)) {
                        toast(isShowToast,"注册地址不能为空");
                        return false;
                    }
                }
                break;

            case TYPE_SMALL:             //　小微
            case TYPE_SMALL_PERSON:      // 小微个人码
                // 营业执照--有照片&协议照片
                if (TextUtils.isEmpty(licUrl)) {
                    // The small categories only need the handheld ID photo; their agreement photos
                    // are never checked.
                    toast(isShowToast,"商户手持身份证图片不能为空");
                    return false;
                }

                break;

            case TYPE_PUBLIC_INSTITUTION: //事业单位
                // 经营范围
                if (mainBusinessItem2.isShow) {
                    // For the institution categories the base business-scope row is checked only
                    // while it is visible, before the certificate photo and the other licence
                    // fields.
                    if (TextUtils.isEmpty(tradeDesc2)) {
                        toast(isShowToast,"经营范围不能为空");
                        return false;
                    }
                }

                if (TextUtils.isEmpty(licUrl)) {
                    toast(isShowToast,"事业单位法人证书不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(companyMane)) {
                    toast(isShowToast,"执照名称不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(licNo)) {
                    toast(isShowToast,"证件代码不能为空");
                    return false;
                }

                if (!StringHelp.isLicNo(licNo)) {
                    toast(isShowToast,"证件代码格式不正确");
                    return false;
                }

                if (TextUtils.isEmpty(startTime)) {
                    toast(isShowToast,"执照开始日期不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(endTime)) {
                    toast(isShowToast,"执照结束日期不能为空");
                    return false;
                }

                if (registerAdressItem.isShow) {
                    if (TextUtils.isEmpty(licRegisAddr)) {
                        toast(isShowToast,"注册地址不能为空");
                        return false;
                    }
                }
                break;
            case TYPE_PEOPLE_NOT_COMPANY: //民办非企业
                if (mainBusinessItem2.isShow) {
                    if (TextUtils.isEmpty(tradeDesc2)) {
                        toast(isShowToast,"经营范围不能为空");
                        return false;
                    }
                }

                if (TextUtils.isEmpty(licUrl)) {
                    toast(isShowToast,"民办非企业单位登记证书不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(companyMane)) {
                    toast(isShowToast,"执照名称不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(licNo)) {
                    toast(isShowToast,"证件代码不能为空");
                    return false;
                }

                if (!StringHelp.isLicNo(licNo)) {
                    toast(isShowToast,"证件代码格式不正确");
                    return false;
                }

                if (TextUtils.isEmpty(startTime)) {
                    toast(isShowToast,"执照开始日期不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(endTime)) {
                    toast(isShowToast,"执照结束日期不能为空");
                    return false;
                }

                if (registerAdressItem.isShow) {
                    if (TextUtils.isEmpty(licRegisAddr)) {
                        toast(isShowToast,"注册地址不能为空");
                        return false;
                    }
                }
                break;
            case TYPE_OTHER: //其他
                if (mainBusinessItem2.isShow) {
                    if (TextUtils.isEmpty(tradeDesc2)) {
                        toast(isShowToast,"经营范围不能为空");
                        return false;
                    }
                }

                if (TextUtils.isEmpty(licUrl)) {
                    toast(isShowToast, "登记证书或注册证书不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(companyMane)) {
                    toast(isShowToast,"执照名称不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(licNo)) {
                    toast(isShowToast,"证件代码不能为空");
                    return false;
                }

                if (!StringHelp.isLicNo(licNo)) {
                    toast(isShowToast,"证件代码格式不正确");
                    return false;
                }

                if (TextUtils.isEmpty(startTime)) {
                    toast(isShowToast,"执照开始日期不能为空");
                    return false;
                }

                if (TextUtils.isEmpty(endTime)) {
                    toast(isShowToast,"执照结束日期不能为空");
                    return false;
                }

                if (registerAdressItem.isShow) {
                    if (TextUtils.isEmpty(licRegisAddr)) {
                        toast(isShowToast,"注册地址不能为空");
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        /* *************** 法人信息校验的规则 ***********************/
        // 法人信息--身份证
        //姓名
        String legalName = legalNameItem.content;
        //证件号
        String policeId1 = legalLicenseItem.content;
        //证件住址
        String adr = leagalLicenseAdrItem.content;
        //证件类型
        String cardTp = legalLicenseTypeItem.cardTypeModel.cardTp;

        // 证件时间
        String certifIdStart2 =  leagalLicenseTimeItem.startTime;
        // A forever legal ID end becomes "20991231", so only the start date can fail the validity
        // check below when the forever flag is set.
        String certifIdEnd2 =  leagalLicenseTimeItem.isForever ? "20991231" :  leagalLicenseTimeItem.endTime;
        // 手机号
        String phoneNo = legalPhoneItem.content;
        // 法人其他证件属性内容
        // 护照类型
        String carPassType = legalPassportTypeItem.passportTypeModel.isIndividualMchnt;
        // 国家码	countryCode
        String countryCode = legalPassportCountryItem.countryCode;
        // 证件上的中文姓名	userNameCn
        String userNameCn = legalUserNameCNItem.content;
        // 证件上的拼音姓名	userNameEn
        String userNameEn = legalUserNameENItem.content;
        // 性别
        boolean userSex = legalSexItem.leftChecked;
        // 出生地点	birthPlace
        String birthPlace = legalBornAreaItem.content;
        // 出生日期	birthDate
        String birthDate = legalBornDateItem.content.replaceAll("-", "");
        // 职务
        String policePost = legalPoliceServiceItem.content;
        // 警衔
        String sponsorName = legalPoliceRankItem.content;

        // 法人信息--身份证
        String idUrl1 = legalLicensePicItem.picUrlLicenseLeft;
        // The ID-card back photo; only the ID-card branch below requires it.
        String idUrl2 = legalLicensePicItem.picUrlLicenseRight;

        // 其他证件上传的证件
        // 护照
        String czgzm = legalLicensePicItem.picUrlLicenseLeft;
        // 港澳通行证
        String sqattl = legalLicensePicItem.picUrlLicenseLeft;
        // 警官证
        String assuterm = legalLicensePicItem.picUrlLicenseLeft;
        // 其他证件
        String urstri = legalLicensePicItem.picUrlLicenseLeft;

        // The card type is required only when its row is visible. setLegalAllView hides that row,
        // so on those paths this check is skipped.
        if (legalLicenseTypeItem.isShow && TextUtils.isEmpty(cardTp)) {
            toast(isShowToast,"请选择证件类型");
            return false;
        }

        // The photo check follows the resolved card type: the ID card needs both sides, every
        // other type needs only the portrait side.
        switch (CardTypeModel.getType(cardTp)) {
            case TYPE_PASSPORT:   // 护照
                // 护照照片不能为空
                if (TextUtils.isEmpty(czgzm)) {
                    toast(isShowToast,"护照人像面照片不能为空");
                    return false;
                }
                break;
            case TYPE_IDCARD:     // 身份证
                // 身份证	人像面照片
                if (TextUtils.isEmpty(idUrl1)) {
                    toast(isShowToast,"身份证人像面照片不能为空");
                    return false;
                }
                // 身份证国徽面照片
                if (TextUtils.isEmpty(idUrl2)) {
                    toast(isShowToast,"身份证国徽面照片不能为空");
                    return false;
                }
                break;

            case TYPE_ACCESS:     // 港澳通行证
                // 港澳通行证	证件人像面照片
                if (TextUtils.isEmpty(sqattl)) {
                    toast(isShowToast,"证件人像面照片不能为空");
                    return false;
                }
                break;
            case TYPE_POLICE:     //警官证
                // 警官证	证件人像面照片
                if (TextUtils.isEmpty(assuterm)) {
                    toast(isShowToast,"证件人像面照片不能为空");
                    return false;
                }
                break;
            case TYPE_TAI:
                if (TextUtils.isEmpty(urstri)) {
                    toast(isShowToast,"证件人像面照片不能为空");
                    return false;
                }
                break;
            default:
                // Unknown types still need the left portrait photo.
                if (TextUtils.isEmpty(czgzm)) {
                    toast(isShowToast,"证件人像面照片不能为空");
                    return false;
                }
                break;
        }
        //法人名
        if (legalNameItem.isShow) {
            // The name is checked only when its row is visible; the ID card and the other card
            // types share this check.
            if (TextUtils.isEmpty(legalName)) {
                toast(isShowToast, "姓名不能为空");
                return false;
            }
        }

        // For the ID card the number is always required and must pass StringHelp.isIdCard, even if
        // its row is hidden; other types check it only when the row is visible.
        switch (CardTypeModel.getType(cardTp)) {
            case TYPE_IDCARD:
                //身份证号
                if (TextUtils.isEmpty(policeId1)) {
                    toast(isShowToast, "身份证号不能为空");
                    return false;
                } else if (!StringHelp.isIdCard(policeId1)) {
                    toast(isShowToast, "身份证号格式不正确");
                    return false;
                }
                break;
            default:
                if (legalLicenseItem.isShow) {
                    //证件号码
                    if (TextUtils.isEmpty(policeId1)) {
                        toast(isShowToast, "证件号码不能为空");
                        return false;
                    }
                }
                break;
        }

        // 护照类型
        if (legalPassportTypeItem.isShow) {
            // The remaining legal rows are each required only while visible, so the set of checks
            // follows what handleLicenseTypeSelect and setLegalSomeView last showed.
            if (TextUtils.isEmpty(carPassType)) {
                toast(isShowToast, "护照类型不能为空");
                return false;
            }
        }

        // 国家码	countryCode
        if (legalPassportCountryItem.isShow) {
            if (TextUtils.isEmpty(countryCode)) {
                toast(isShowToast, "国家码不能为空");
                return false;
            }
        }
        // 中文姓名
        if (legalUserNameCNItem.isShow) {
            if (TextUtils.isEmpty(userNameCn)) {
                toast(isShowToast, "中文姓名不能为空");
                return false;
            }
        }
        //拼音姓名
        if (legalUserNameENItem.isShow) {
            if (TextUtils.isEmpty(userNameEn)) {
                toast(isShowToast, "拼音姓名不能为空");
                return false;
            }
        }
        // 职务
        if (legalPoliceServiceItem.isShow) {
            if (TextUtils.isEmpty(policePost)) {
                toast(isShowToast, "职务不能为空");
                return false;
            }
        }
        // 警衔
        if (legalPoliceRankItem.isShow) {
            if (TextUtils.isEmpty(sponsorName)) {
                toast(isShowToast, "警衔不能为空");
                return false;
            }
        }
        // 出生地点
        if (legalBornAreaItem.isShow) {
            if (TextUtils.isEmpty(birthPlace)) {
                toast(isShowToast, "出生地点不能为空");
                return false;
            }
        }
        // 出生日期
        if (legalBornDateItem.isShow) {
            if (TextUtils.isEmpty(birthDate)) {
                toast(isShowToast, "出生日期不能为空");
                return false;
            }
        }
        //法人证件时间
        if (leagalLicenseTimeItem.isShow) {
            // Both dates are required. For example, a row with a start date and isForever true
            // passes, because its end has already become "20991231"; a row with a start date, no
            // end and no forever flag fails.
            if (TextUtils.isEmpty(certifIdStart2) || TextUtils.isEmpty(certifIdEnd2)) {
                toast(isShowToast,"请选择证件有效期");
                return false;
            }
        }

        //证件住址
        if (leagalLicenseAdrItem.isShow) {
            if (TextUtils.isEmpty(adr)) {
                toast(isShowToast,"证件住址不能为空");
                return false;
            }
        }
        //手机号码
        if (legalPhoneItem.isShow) {
            // Phone errors bypass isShowToast: an empty number and a number rejected by
            // StringHelp.validateMobilePhone both always show a toast.
            if (TextUtils.isEmpty(phoneNo)) {
                toast("请输入联系人手机号");
                return false;
            }else if (!StringHelp.validateMobilePhone(phoneNo)) {
                toast("请输入正确的11位手机号");
                return false;
            }
        }
        /*************************开户银行*******************/

        String bankNo = publicEnterBankItem.content;//账号
        String bankAcntNm = publicEnterPeopleNameItem.content;//户名
        String bankProvCd = publicEnterCityItem.provCd;//省份编号
        String bankCityCd = publicEnterCityItem.cityCd;//城市编号
        String bankRootCd = publicEnterBankTypeItem.normalSelectDataBean.value;//银行编号
        String openBankAdr = publicEnterBankNameItem.content;//开户行名称
        String openBankNo = publicEnterBankCardItem.content;//开户行号
        String bankUrl = publicEnterPicItem.picUrlLicenseLeft;//对公账号开户凭证


        // 对公入账信息
        if (publicEnterPicItem.isShow) {
            if (TextUtils.isEmpty(bankUrl)) {
                toast(isShowToast,"对公户开户照片不能为空");
                return false;
            }
        }

        if (publicEnterBankItem.isShow) {
            if (TextUtils.isEmpty(bankNo)) {
                toast(isShowToast,"对公账号不能为空");
                return false;
            }
        }

        if (publicEnterPeopleNameItem.isShow) {
            if (TextUtils.isEmpty(bankAcntNm)) {
                toast(isShowToast,"对公户名不能为空");
                return false;
            }

        }

        if (publicEnterCityItem.isShow) {
            // Either a missing province code or a missing city code fails the check; setModelView
            // clears both when the record had no descriptions.
            if (TextUtils.isEmpty(bankProvCd) || TextUtils.isEmpty(bankCityCd)) {
                toast(isShowToast,"对公开户城市不能为空");
                return false;
            }
        }

        if (publicEnterBankTypeItem.isShow) {
            if (TextUtils.isEmpty(bankRootCd)) {
                toast(isShowToast,"对公开户银行不能为空");
                return false;
            }

        }

        // The branch rows are required only after they became visible, either from the record or
        // from a non-empty branch list.
        if (publicEnterBankNameItem.isShow) {
            if (TextUtils.isEmpty(openBankAdr)) {
                toast(isShowToast,"对公开户行名称不能为空");
                return false;
            }

        }

        if (publicEnterBankCardItem.isShow) {
            if (TextUtils.isEmpty(openBankNo)) {
                toast(isShowToast,"对公开户行行号不能为空");
                return false;
            }
        }
        // All visible required rows passed.
        return true;
    }

    @Override
    public void onLoadCache() {

    }

    @Override
    public void onClickLicenseLeft(BaseItem baseItem) {

    }

    @Override
    public void onClickLicenseRight(BaseItem baseItem) {

    }

    @Override
    public void onLicenseTypeSelect(CardTypeModel type) {

    }


    @Override
    public void onClickAgreementLeft(BaseItem baseItem) {

    }

    @Override
    public void onClickAgreementCenter(BaseItem baseItem) {

    }

    @Override
    public void onClickAgreementRight(BaseItem baseItem) {

    }

    @Override
    public void onMechntBankFlagSelect(GetSelectListRes.DataBean dataBean) {

    }

    @Override
    public void onMechntBankNameSelect(GetSelectListRes.DataBean dataBean) {

    }

    /**
     * Cross-fills the branch pair: a pick in the name row writes the branch number into the number
     * row, and a pick in the number row writes the branch name into the name row. Rows with other
     * keys are ignored.
     */
    @Override
    public void onBankNameAndNumberSelect(BaseItem baseItem, final String interBankNo, String pmsBankNm) {
        //选择开户行后，在开户行名称处选择则填入行号，在行号处选择则填入支行名称
        XLog.i(TAG + " onBankNameAndNumberSelect()-item.itemKey: " + baseItem.itemKey);
        XLog.i(TAG + " onBankNameAndNumberSelect()-item.interBankNo: " + interBankNo);
        XLog.i(TAG + " onBankNameAndNumberSelect()-item.pmsBankNm: " + pmsBankNm);
        switch (baseItem.itemKey) {
            case "004011":// 开户行名称
                // Only the other row is written and refreshed; the row that was tapped is assumed
                // to show the value the user picked.
                publicEnterBankCardItem.content = interBankNo;
                notifyDataRefresh(publicEnterBankCardItem);
                break;
            case "004012":// 开户行行号
                publicEnterBankNameItem.content = pmsBankNm;
                notifyDataRefresh(publicEnterBankNameItem);
                break;
        }
    }

    @Override
    public void onEditTextContentChange(BaseItem baseItem, String register) {

    }

    /**
     * Refreshes one row on the UI thread after a delay. It reads the activity's own list and
     * adapter, and uses the weak reference only as a check that the activity still exists.
     */
    private class RefreshRunnable implements Runnable{

        private BaseItem item = null;
        private WeakReference<Activity> wr;

        public RefreshRunnable(BaseItem item, Activity act){
            this.item = item;
            this.wr = new WeakReference<>(act);
        }

        @Override
        public void run() {
            // If the activity reference has been cleared, the run only logs and changes nothing.
            if(wr.get() == null){
                XLog.i(TAG + " ****************RefreshRunnable()-act为空，不执行后续任务：" + this);
                XLog.i(TAG + " ****************RefreshRunnable()-act为空，不执行后续任务：" + Thread.currentThread());
            } else {
                try {
                    // Finds the first row equal to the target under BaseItem's equals and rebinds
                    // only that position. If the target is not in the list, nothing is refreshed.
                    for (int i = 0; i < mDataList.size(); i++) {
                        if(mDataList.get(i).equals(item)){
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * 延迟30ms刷新单个item
     */
    private List<RefreshRunnable> refreshRunnableList = new ArrayList<>();
    /**
     * Posts a single-row refresh 30 ms later instead of refreshing at once. Every call adds its
     * runnable to the list so onDestroy can cancel it, and repeated calls for the same row each
     * post their own refresh.
     */
    public synchronized void notifyDataRefresh(BaseItem item) {
        RefreshRunnable refreshRunnable = new RefreshRunnable(item, this);
        refreshRunnableList.add(refreshRunnable);
        mHandler.postDelayed(refreshRunnable, 30L);
    }

    /**
     * Receives upload results on the main thread. Only the OCR message type is handled: it carries
     * the row key, the clicked slot, the stored file name, up to eight OCR values and an upload
     * type. The row key picks the section and the slot picks which picture field to fill.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage baseMessage) {
        int what = baseMessage.what;
        switch (what) {
            case MessageType.MECHNT_OCR:// 图片上传成功后回调解析
                MechntOcrMessage mechntOcrMessage = (MechntOcrMessage)baseMessage;
                String itemKey = mechntOcrMessage.itemKey;
                // The slot is turned into text and compared with fixed slot names, so its string
                // form must be exactly one of those names for any branch to match.
                String upLoadKey = "" + mechntOcrMessage.clickPosition;
                String sysFileNm = mechntOcrMessage.sysFileNm;
                String value1 = mechntOcrMessage.value1;
                String value2 = mechntOcrMessage.value2;
                String value3 = mechntOcrMessage.value3;
                String value4 = mechntOcrMessage.value4;
                String value5 = mechntOcrMessage.value5;
                String value6 = mechntOcrMessage.value6;
                String value7 = mechntOcrMessage.value7;
                String value8 = mechntOcrMessage.value8;
                boolean threeToOne1 = mechntOcrMessage.isThreeToOne;
                UploadType uploadType = mechntOcrMessage.uploadType;
                XLog.d(TAG + " mechntOcrMessage-itemKey:" + itemKey);
                XLog.d(TAG + " mechntOcrMessage-clickPosition:" + upLoadKey);
                XLog.d(TAG + " mechntOcrMessage-sysFileNm:" + sysFileNm);
                XLog.d(TAG + " mechntOcrMessage-value1:" + value1);
                XLog.d(TAG + " mechntOcrMessage-value2:" + value2);
                XLog.d(TAG + " mechntOcrMessage-value3:" + value3);
                XLog.d(TAG + " mechntOcrMessage-value4:" + value4);
                XLog.d(TAG + " mechntOcrMessage-value5:" + value5);
                XLog.d(TAG + " mechntOcrMessage-value6:" + value6);
                XLog.d(TAG + " mechntOcrMessage-value7:" + value7);
                XLog.d(TAG + " mechntOcrMessage-value8:" + value8);
                XLog.d(TAG + " mechntOcrMessage-isThreeToOne:" + threeToOne1);

                switch (itemKey) {
                    // Licence picture row. The left slot also takes the OCR values into the
                    // licence rows: value1 for name, value2 for number, value4 for scope, value5
                    // for capital, value6 for address, and value7 and value8 for the dates. value3
                    // is not used here. The other slots only store their file names.
                    case "003002":// 营业执照图片
                        if(upLoadKey.equals("LICENSE_LEFT") ) {
                            licensePicItem.picUrlLicenseLeft = sysFileNm;
                            licenseCompanyNameItem.content = value1;
                            licenseNumberItem.content = value2;
                            mainBusinessItem.content = value4;
                            registerAmountItem.content = value5;
                            registerAdressItem.content = value6;
                            licenseTimeItem.startTime = value7;
                            licenseTimeItem.endTime = value8;

                            notifyDataRefresh(licensePicItem);
                            notifyDataRefresh(licenseCompanyNameItem);
                            notifyDataRefresh(licenseNumberItem);
                            notifyDataRefresh(mainBusinessItem);
                            notifyDataRefresh(registerAmountItem);
                            notifyDataRefresh(registerAdressItem);
                            notifyDataRefresh(licenseTimeItem);

                            // Only company and sole-proprietor licence uploads use licPic1, so
                            // only they re-check the combined-licence flag from the licence number
                            // that OCR just filled in.
                            if (uploadType == UploadType.licPic1) {
                                handleThreeToOneViewShow(licenseNumberItem.content);
                            }
                        } else if(upLoadKey.equals("LICENSE_RIGHT") ) {
                            licensePicItem.picUrlLicenseRight = sysFileNm;
                            notifyDataRefresh(licensePicItem);
                        } else if(upLoadKey.equals("AGREEMENT_LEFT") ) {
                            licensePicItem.picUrlAgreementLeft = sysFileNm;
                            notifyDataRefresh(licensePicItem);
                        } else if(upLoadKey.equals("AGREEMENT_CENTER") ) {
                            licensePicItem.picUrlAgreementCenter = sysFileNm;
                            notifyDataRefresh(licensePicItem);
                        } else if(upLoadKey.equals("AGREEMENT_RIGHT") ) {
                            licensePicItem.picUrlAgreementRight = sysFileNm;
                            notifyDataRefresh(licensePicItem);
                        }

                        break;
                    // Legal ID picture row. The front takes name, number and address from value1
                    // to value3. The back takes the validity dates from value1 and value2 only for
                    // the ID-card back upload type and only when both values are present, and it
                    // clears the forever flag.
                    case "003009":// 法人证件照片
                        if(upLoadKey.equals("LICENSE_LEFT") ) {
                            legalLicensePicItem.picUrlLicenseLeft = sysFileNm;
                            legalNameItem.content = value1;
                            legalLicenseItem.content = value2;
                            leagalLicenseAdrItem.content = value3;
                            notifyDataRefresh(legalLicensePicItem);
                            notifyDataRefresh(legalNameItem);
                            notifyDataRefresh(legalLicenseItem);
                            notifyDataRefresh(leagalLicenseAdrItem);
                        } else if(upLoadKey.equals("LICENSE_RIGHT") ) {
                            legalLicensePicItem.picUrlLicenseRight = sysFileNm;
                            notifyDataRefresh(legalLicensePicItem);
                            if (uploadType == UploadType.certifIdPic2 && !TextUtils.isEmpty(value1) && !TextUtils.isEmpty(value2)) {
                                // 身份证 有效开始时间
                                leagalLicenseTimeItem.startTime = value1;
                                // 身份证 有效结束时间
                                leagalLicenseTimeItem.endTime = value2;
                                leagalLicenseTimeItem.isForever = false;

                                notifyDataRefresh(leagalLicenseTimeItem);
                            }
                        }
                        break;
                    // Public account certificate: only the left slot is used, and no OCR values
                    // are read.
                    case "004006": // 对公开户凭证
                        if(upLoadKey.equals("LICENSE_LEFT") ) {
                            publicEnterPicItem.picUrlLicenseLeft = sysFileNm;
                            notifyDataRefresh(publicEnterPicItem);
                        }
                        break;
                    // Organisation and tax certificates: the left and right slots store their file
                    // names without any OCR values.
                    case "003017":// 组织机构代码证、税务登记证照片
                        if(upLoadKey.equals("LICENSE_LEFT") ) {
                            companyOtherPicItem.picUrlLicenseLeft = sysFileNm;
                            notifyDataRefresh(companyOtherPicItem);
                        } else if(upLoadKey.equals("LICENSE_RIGHT") ) {
                            companyOtherPicItem.picUrlLicenseRight = sysFileNm;
                            notifyDataRefresh(companyOtherPicItem);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 处理是否显示三证合一
     * @param licNo 营业证号
     */
    private void handleThreeToOneViewShow(String licNo) {
        // Logs the previous flag, then recomputes it from the licence number with
        // StringHelp.isThreeToOne. The rows are redrawn only when the current category is company;
        // for other categories the new flag is stored and takes effect on the next switch to
        // company.
        XLog.i(TAG + " handleThreeToOneViewShow()-isThreeToOne: " + isThreeToOne);
        isThreeToOne = StringHelp.isThreeToOne(licNo);
        // 当前页面是企业
        if (MechntNetDataManager.getInstance().getMechntCategoryModel() == MechntCategoryModel.TYPE_COMPANY) {
            showCompanyData(true, isThreeToOne);
            notifyDataRefresh();
        }
    }


    /**
     * Sets the screen title and a back button that simply closes the screen without saving.
     */
    private void initBar() {
        setActionBarTitle("商户升级认证");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Unregisters from EventBus and releases the manager's state. It then cancels every delayed
     * row refresh still queued, so none of them runs against a destroyed screen, and empties the
     * list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
        MechntNetDataManager.getInstance().release();
        if (mHandler != null && refreshRunnableList != null && refreshRunnableList.size() > 0) {
            for (RefreshRunnable runnable : refreshRunnableList) {
                mHandler.removeCallbacks(runnable);
            }
            refreshRunnableList.clear();
        }
    }

    /**
     * Empty; all row listeners are attached while the sections are built.
     */
    private void setListener() {
    }

}
