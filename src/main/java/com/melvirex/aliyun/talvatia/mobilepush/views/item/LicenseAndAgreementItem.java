/*
 * Holds the state for one row that groups business-license and scanned-agreement pictures:
 * visibility flags for each section and slot, display names, picture URLs and the UploadType each
 * slot uses. Both constructors fix itemType at 9, which getItemType hands back. The two-argument
 * form also stores the caller's int in itemValue and the key in itemKey.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.item;

import com.melvirex.aliyun.talvatia.mobilepush.bean.UploadType;

public class LicenseAndAgreementItem extends BaseItem<Integer> {
    /**
     * 资质+协议图片组
     */
    public LicenseAndAgreementItem() {
        itemType = 9;
    }

    /**
     * 执照、协议布局结构
     *
     * @param key the key
     */
    public LicenseAndAgreementItem(int view_main_type, String key) {
        itemValue = view_main_type;
        itemKey = key;
        itemType = 9;
    }

    /**
     * No constructor sets any of these flags, so every section, slot and the warning start hidden
     * (false) until the caller turns them on.
     */
    public boolean isShowLicense;//是否显示营业执照栏目
    public boolean isShowLicenseLeft;//是否显示营业执照左方图片
    public boolean isShowLicenseRight;//是否显示营业执照右方图片

    public boolean isShowAgreement;//是否显示扫描协议栏目
    public boolean isShowAgreementLeft;//是否显示扫描协议左方图片
    public boolean isShowAgreementCenter;//是否显示扫描协议中间图片
    public boolean isShowAgreementRight;//是否显示扫描协议右方图片

    public boolean isShowWarn;//是否显示提示语

    public String nameLicenseLeft = "";//营业执照-左
    public String nameLicenseRight = "";//营业执照-右

    public String nameAgreementLeft = "";//扫描协议-左
    public String nameAgreementCenter = "";//扫描协议-中
    public String nameAgreementRight = "";//扫描协议-右

    public String textWarn = "";//提示语

    public String picUrlLicenseLeft = "";//营业执照-左
    public String picUrlLicenseRight = "";//营业执照-右

    public String picUrlAgreementLeft = "";//扫描协议-左
    public String picUrlAgreementCenter = "";//扫描协议-中
    public String picUrlAgreementRight = "";//扫描协议-右

    public UploadType uploadTypeLicenseLeft = UploadType.licPic1;//营业执照-左
    public UploadType uploadTypeLicenseRight = UploadType.sydwzmh;//营业执照-右

    /**
     * All three agreement slots default to the same upload type, while the two license slots each
     * get a different one.
     */
    public UploadType uploadTypeAgreementLeft = UploadType.posProtocolPic;//扫描协议-左
    public UploadType uploadTypeAgreementCenter = UploadType.posProtocolPic;//扫描协议-中
    public UploadType uploadTypeAgreementRight = UploadType.posProtocolPic;//扫描协议-右

    @Override
    public int getItemType() {
        return itemType;
    }
}
