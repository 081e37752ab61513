/*
 * Backs a row with a title, content, hint and trailing arrow picture, plus the results a picker
 * can store: region codes, merchant and card category models, document type, a select-list entry
 * and several codes. Every constructor ends with itemType 2, and the two-argument form stores the
 * int in itemValue and the key in itemKey. The other constructors call it first, then overwrite
 * only the fields they take and leave the rest at the defaults below.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.item;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.CardTypeModel;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.MechntCategoryModel;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.MechntNetItemRecyclerAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.PassportTypeModel;

/**
 * 类描述:The custom view of tips, title, content and arrow.
 */
public class TipsTitleContentArrowItem extends BaseItem<Integer> {
    /**
     * Click listener for this row; no constructor sets it, so it is null until assigned.
     */
    public MechntNetItemRecyclerAdapter.AllListener mTipsTitleContentArrowViewListener;
    public String contentHint = "";//输入框内容已有提示
    public boolean isFromNewMechntInfo = false;//区分是修改蓝图还是提交蓝图
    /**
     * Holds a drawable resource id, which the constructors with an int pic argument replace.
     */
    public int arrowPic = R.mipmap.pic_edit_item_arrow_right;//默认是“右箭头”
    public boolean isShowArrowRight = true;//默认显示右箭头
    public String provCd = "";//省6
    public String cityCd = "";//市6
    public String countyCd = "";//区6
    public String cityName = "";//城市20
    public String merchntTp = "";
    public String submerchntTp = "";
    public String directMerchntTp = "";
    /**
     * These three start at their NONE constants rather than null, so a row with no selection still
     * holds a value.
     */
    public MechntCategoryModel mechntCategoryModel = MechntCategoryModel.TYPE_NONE;//商户入网：商户类别
    public CardTypeModel cardTypeModel = CardTypeModel.TYPE_NONE;//商户入网：卡类别
    public PassportTypeModel passportTypeModel = PassportTypeModel.NONE;//非个人通用的：证件类型
    /**
     * Starts as a new empty DataBean rather than null, so each item gets its own instance.
     */
    public GetSelectListRes.DataBean normalSelectDataBean = new GetSelectListRes.DataBean();//非特殊地区的系统参数选择
    public String countryCode = "";//选择的国家代码id
    public String bankFlag = "";//选择的是否跳转到开户行页面
    public String connInsCd = "";//选择的联行号大类代码
    public String enterpriseNo = "";//选择的是否大型企业
    public String extType = ""; // 特约商户类型
    public String wishType = ""; // 优惠方式


    public TipsTitleContentArrowItem() {
        itemType = 2;
    }

    public TipsTitleContentArrowItem(int view_main_type, String requestKey) {
        itemValue = view_main_type;
        itemKey = requestKey;
        itemType = 2;
    }

    public TipsTitleContentArrowItem(int view_main_type, String requestKey, String title, String hint) {
        this(view_main_type, requestKey);
        this.title = title;
        contentHint = hint;
    }

    public TipsTitleContentArrowItem(int view_main_type, String requestKey, String title, String hint, int pic) {
        this(view_main_type, requestKey);
        this.title = title;
        contentHint = hint;
        arrowPic = pic;
    }

    public TipsTitleContentArrowItem(int view_main_type, String requestKey, String title, String com, String hint, int pic) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        arrowPic = pic;
    }

    /**
     * The last boolean sets isShow, so passing false builds a row that starts hidden; the arrow
     * picture keeps its default.
     */
    public TipsTitleContentArrowItem(int view_main_type, String requestKey, String title, String com, String hint, boolean isShow) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        this.isShow = isShow;
    }

    public TipsTitleContentArrowItem(int view_main_type, String requestKey, String title, String com, String hint, boolean showArrow, boolean isShow) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        isShowArrowRight = showArrow;
        this.isShow = isShow;
    }

    /**
     * Same as the seven-argument form, but the last flag is stored in isRz, not isEditable.
     */
    public TipsTitleContentArrowItem(int view_main_type, String requestKey, String title, String com, String hint, boolean showArrow, boolean isShow, boolean isEdditable) {
        this(view_main_type, requestKey);
        this.title = title;
        content = com;
        contentHint = hint;
        isShowArrowRight = showArrow;
        this.isShow = isShow;
        isRz = isEdditable;
    }

    //必输项无法修改：添加开卡栏目
    public TipsTitleContentArrowItem(int view_main_type, String requestKey, String title, String hint, boolean isShow) {
        this(view_main_type, requestKey);
        this.title = title;
        contentHint = hint;
        isOpenCard = isShow;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
