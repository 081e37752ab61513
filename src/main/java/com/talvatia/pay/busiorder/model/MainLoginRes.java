/*
 * Carries the fields of a login response. Most strings start as "" so an absent value reads empty
 * rather than null, while shopName stays null and the boolean flags stay false until set.
 */
package com.talvatia.pay.busiorder.model;

public class MainLoginRes {
    /**
     * 版本号
     */
    public String ver = "";
    public String mchntCd = "";//商户号
    public String mchantName = "";//商户简称
    public String mchntNm = "";//商户名称
    public String mchntNmJc = "";//商户简称
    public String homeTitleNm = "";//商户简称
    public String insCd = "";//机构号
    public String userTp = "";//用户类型
    public String token = "";//登录token
    public String retCode = "";//响应代码
    public String retMsg = "";//响应信息
    public String serverTm = "";//服务器时间

    public String shopId = "";
    public String shopName;
    public String isOpenScte = "";
    /**
     * 是否显示短信功能
     */
    public boolean showCreditMenu;
    /**
     * 是否显示商品快捷入口
     */
    public boolean showProductMenu;

    /**
     * 是否类金融机构
     */
    public boolean hasIndustrialBank;
    /**
     * 是否为政务活动
     */
    public boolean hasGovActive;

    /**
     * 是否有集市商户号
     */
    public boolean hasBazaarMchnt;

}
