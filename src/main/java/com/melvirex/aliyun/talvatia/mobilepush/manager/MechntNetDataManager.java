/*
 * Holds, in memory, the state of a merchant onboarding flow shared across screens. This covers the
 * merchant number, category and license type, legal-person and company fields, contract and page
 * flags, dropdown lists of rate templates and banks, and per-section lists of BaseItem views.
 * Screens read and replace this state through getters and setters, and getItem finds an item by
 * key within one section list. The getters return the live lists, so a caller's changes alter the
 * shared state. release empties most lists, resets some fields and drops the singleton, so the
 * next getInstance starts from the field defaults.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentArrowItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.CardTypeModel;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.MechntCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 商户网络数据实体管理类
 */

public class MechntNetDataManager {
    private static final String TAG = MechntNetDataManager.class.getSimpleName();
    /**
     * Created lazily by getInstance and set back to null by release.
     */
    private static MechntNetDataManager instance;
    /**
     * Set by both init overloads. Nothing else in this class reads it.
     */
    private Context mContext;
    /**
     * setMechntCd ignores empty values, so once set this can only be reset to "" by release.
     */
    private String mechntCd = ""; // 商户号
    /**
     * Starts as TYPE_NONE. release does not reset it, but the fresh instance built afterwards
     * starts at TYPE_NONE again.
     */
    private MechntCategoryModel mechntCategoryModel = MechntCategoryModel.TYPE_NONE;
    private String legalName = ""; // 法人姓名
    private String legalPhoneNo = ""; // 法人手机号
    private String legalIdCard = ""; // 法人身份证
    private String rejectReason = ""; // 被拒绝的原因
    private CardTypeModel licenseTypeModel = CardTypeModel.TYPE_NONE; // 证件类型
    private String companyName = ""; // 公司名称
    private boolean isElec = true; // 电子合同，默认true
    private boolean isNet = false; // 合同下载页，是否是网络加载的图片
    private boolean isFirstCreate = true; // 是否是最初创建页面
    private String bankFlag = ""; // 结算账户-对私-是否上传代付协议标志位(0-否,1-是)
    private String belongBankName = ""; // 结算账户-所属银行
    private String belongBankManager = ""; // 结算账户-开户行
    /**
     * Replaced by reference in the setter. release calls clear() on whichever list is held at that
     * moment, which can be a list the caller passed in.
     */
    private List<GetSelectListRes.DataBean> mPubOpenBankNameAndNumberList = new ArrayList<>(); // 结算账户-(公)开户行行名
    private boolean isTodoSubmite = true;  // 是否接收其他页面的状态，还是直接提交数据

    private List<GetSelectListRes.DataBean> mTaxRateModuleList = new ArrayList<>(); // 费率模板集合
    private List<GetSelectListRes.DataBean> mWxAlipayTaxRateModuleList = new ArrayList<>(); // 微信、支付宝费率模板集合
    /**
     * This and mBankMangerList are not cleared by release. They start empty again only because the
     * next getInstance builds a new object.
     */
    private List<GetSelectListRes.DataBean> mBankNameList = new ArrayList<>(); // 银行编号集合
    private List<GetSelectListRes.DataBean> mBankMangerList = new ArrayList<>(); // 银行编标号集合


    /**
     * Each section list is replaced by reference in its setter and returned live by its getter, so
     * pages share the same list objects.
     */
    private List<BaseItem> togetherItems = new ArrayList<>();  // 未注册与已注册共用的View对象列表
    private List<BaseItem> mechntInfoItems = new ArrayList<>();  //  1.商户信息View对象列表
    private List<BaseItem> licenseInfoItems = new ArrayList<>();  //  2.证件信息View对象列表
    private List<BaseItem> settleInfoItems = new ArrayList<>();  //  3.结算账户View对象列表
    private List<BaseItem> shopInfoItems = new ArrayList<>();  //  4.店铺信息View对象列表
    private List<BaseItem> businessInfoItems = new ArrayList<>();  //  5.业务信息View对象列表

    /**
     * Only logs. Every default value comes from the field initialisers above.
     */
    private MechntNetDataManager() {
        XLog.i(TAG + " new MechntNetDataManager():初始化");
    }

    public static synchronized MechntNetDataManager getInstance() {
        if(instance == null) {
            instance = new MechntNetDataManager();
        }
        return instance;
    }

    /**
     * 结算账户-(公)开户行行名
     */
    public List<GetSelectListRes.DataBean> getPubOpenBankNameAndNumberList() {
        return mPubOpenBankNameAndNumberList;
    }

    public void setPubOpenBankNameAndNumberList(List<GetSelectListRes.DataBean> pubOpenBankNameAndNumberList) {
        mPubOpenBankNameAndNumberList = pubOpenBankNameAndNumberList;
    }

    /**
     * Stores the context and runs the template load with no listener, the same as calling the
     * overload below with null.
     */
    public void init(Context context) {
        mContext = context;
        loadWxAlipayTaxRateModuleList();
    }
    public void init(Context context, final MechntNetDataManager.LoadListener listener) {
        mContext = context;
        loadWxAlipayTaxRateModuleList(listener);
    }

    public String getMechntCd() {
        return mechntCd;
    }

    public void setMechntCd(String mechntCd) {
        XLog.i(TAG + " setMechntCd()-mechntCd: " + mechntCd);
        // Null or empty input is ignored, so for example setMechntCd("") keeps the previous
        // number.
        if(TextUtils.isEmpty(mechntCd)) {
            return;
        }

        this.mechntCd = mechntCd;
    }

    public List<BaseItem> getTogetherItems() {
        return togetherItems;
    }

    public void setTogetherItems(List<BaseItem> togetherItems) {
        this.togetherItems = togetherItems;
    }

    public List<BaseItem> getMechntInfoItems() {
        return mechntInfoItems;
    }

    public void setMechntInfoItems(List<BaseItem> mechntInfoItems) {
        this.mechntInfoItems = mechntInfoItems;
    }

    public List<BaseItem> getLicenseInfoItems() {
        return licenseInfoItems;
    }

    public void setLicenseInfoItems(List<BaseItem> licenseInfoItems) {
        this.licenseInfoItems = licenseInfoItems;
    }

    public List<BaseItem> getSettleInfoItems() {
        return settleInfoItems;
    }

    public void setSettleInfoItems(List<BaseItem> settleInfoItems) {
        this.settleInfoItems = settleInfoItems;
    }

    public List<BaseItem> getShopInfoItems() {
        return shopInfoItems;
    }

    public void setShopInfoItems(List<BaseItem> shopInfoItems) {
        this.shopInfoItems = shopInfoItems;
    }

    public List<BaseItem> getBusinessInfoItems() {
        return businessInfoItems;
    }

    public void setBusinessInfoItems(List<BaseItem> businessInfoItems) {
        this.businessInfoItems = businessInfoItems;
    }

    /**
     * 通过key获取该页面某个item对象
     * @param list
     * @param key
     * @return
     */
    public BaseItem getItem(List<BaseItem> list, String key) {
        // Returned when no key matches, so callers never get null. Changes to this fallback item
        // affect no list.
        TipsTitleContentArrowItem item = new TipsTitleContentArrowItem();
        // The first item whose itemKey equals key wins when keys repeat. key must not be null if
        // the list has entries, because key.equals would throw a NullPointerException.
        for (BaseItem itemtp : list) {
            if(key.equals(itemtp.itemKey)) {
                return  itemtp;
            } else {
                continue;
            }
        }
        return item;
    }

    /** 查询微信、支付宝费率模板charRate字段
     */
    public void loadWxAlipayTaxRateModuleList() {
        // Passes a null listener, so no completion callback is requested.
        loadWxAlipayTaxRateModuleList(null);
    }

    /** 获取费率模板集合
     */
    public List<GetSelectListRes.DataBean> getTaxRateModuleList() {
        return mTaxRateModuleList;
    }

    /**
     * 设置费率模板集合
     * @param taxRateModuleList
     */
    public void setTaxRateModuleList(List<GetSelectListRes.DataBean> taxRateModuleList) {
        mTaxRateModuleList = taxRateModuleList;
    }

    /** 获取微信、支付宝费率模板charRate字段
     */
    public List<GetSelectListRes.DataBean> getWxAlipayTaxRateModuleList() {
        return mWxAlipayTaxRateModuleList;
    }

    /** 查询银行号集合
     */
    public List<GetSelectListRes.DataBean> getmBankNameList() {
        return mBankNameList;
    }

    public void setmBankNameList(List<GetSelectListRes.DataBean> mBankNameList) {
        this.mBankNameList = mBankNameList;
    }

    /** 查询银行标号集合
     */
    public List<GetSelectListRes.DataBean> getmBankMangerList() {
        return mBankMangerList;
    }

    public void setmBankMangerList(List<GetSelectListRes.DataBean> mBankMangerList) {
        this.mBankMangerList = mBankMangerList;
    }

    /**
     * 设置微信、支付宝费率模板charRate字段
     * @param wxAlipaymTaxRateModuleList
     */
    public void setWxAlipayTaxRateModuleList(List<GetSelectListRes.DataBean> wxAlipaymTaxRateModuleList) {
        mWxAlipayTaxRateModuleList = wxAlipaymTaxRateModuleList;
    }

    /**
     * 获取商户种类
     */
    public MechntCategoryModel getMechntCategoryModel() {
        return mechntCategoryModel;
    }

    /**
     *
     * @param model 设置商户种类
     */
    public void setMechntCategoryModel(MechntCategoryModel model) {
        this.mechntCategoryModel = model;
    }

    /**
     * 获取是否接收其他页面的状态，还是直接提交数据
     */
    public boolean isTodoSubmite() {
        return isTodoSubmite;
    }

    /**
     * true：自己刷新页面，然后提交数据
     * false：接收其他刷新页面数据之后，提交
     * @param todoSubmite
     */
    public void setTodoSubmite(boolean todoSubmite) {
        isTodoSubmite = todoSubmite;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalPhoneNo() {
        return legalPhoneNo;
    }

    public void setLegalPhoneNo(String legalPhoneNo) {
        this.legalPhoneNo = legalPhoneNo;
    }

    public String getLegalIdCard() {
        return legalIdCard;
    }

    public void setLegalIdCard(String legalIdCard) {
        // Normalises null, empty and the literal text "null" to "". For example, "null" is stored
        // as "", while "110101" is kept as it is.
        this.legalIdCard = TextUtils.isEmpty(legalIdCard) ? "" : ("null".equals(legalIdCard))? "" :legalIdCard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        // Uses the same normalisation as the legal ID card, so a company name of "null" is stored
        // as "".
        this.companyName = TextUtils.isEmpty(companyName) ? "" : ("null".equals(companyName))? "" :companyName;
    }

    public boolean isElec() {
        return isElec;
    }

    public void setElec(boolean elec) {
        isElec = elec;
    }

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    public boolean isFirstCreate() {
        return isFirstCreate;
    }

    public void setFirstCreate(boolean firstCreate) {
        isFirstCreate = firstCreate;
    }

    public String getBankFlag() {
        return bankFlag;
    }

    public void setBankFlag(String bankFlag) {
        this.bankFlag = bankFlag;
    }

    public String getBelongBankName() {
        return belongBankName;
    }

    public void setBelongBankName(String belongBankName) {
        this.belongBankName = belongBankName;
    }

    public String getBelongBankManager() {
        return belongBankManager;
    }

    public void setBelongBankManager(String belongBankManager) {
        this.belongBankManager = belongBankManager;
    }

    public CardTypeModel getLicenseTypeModel() {
        return licenseTypeModel;
    }

    public void setLicenseTypeModel(CardTypeModel licenseTypeModel) {
        this.licenseTypeModel = licenseTypeModel;
    }

    /**
     * 释放商户信息数据
     */
    public void release() {
        XLog.i(TAG + " release()");
        // Lists are cleared in place, so any list a caller fetched earlier through a getter also
        // becomes empty.
        togetherItems.clear();
        mechntInfoItems.clear();
        licenseInfoItems.clear();
        settleInfoItems.clear();
        shopInfoItems.clear();
        businessInfoItems.clear();
        mPubOpenBankNameAndNumberList.clear();
        mTaxRateModuleList.clear();
        mWxAlipayTaxRateModuleList.clear();
        // Only the static reference is dropped. Callers still holding this object keep its fields
        // not reset here, such as the legal-person fields and bank names.
        instance = null;
        mechntCd = "";
        isFirstCreate = true;
    }

    /**
     * 查询微信、支付宝费率模板：目前不做任何处理
     */
    public void loadWxAlipayTaxRateModuleList(final MechntNetDataManager.LoadListener listener) {
    }

    /**
     * The callback passed to init and loadWxAlipayTaxRateModuleList for notice that loading has
     * finished.
     */
    public interface LoadListener {
        /**
         * 加载完毕回调
         */
        public void onLoadFinish();
    }
}
