/*
 * Profile of the logged-in user: login id, token, merchant identifiers and feature flags, with
 * private fields behind plain getters and setters that check nothing. The role checks compare
 * userTp with the type constants. isShowTermOrShop and isShowCashier combine those checks to
 * decide which entries a role sees, so a new role code must be added to both the constants and
 * these combinations.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model;

import java.io.Serializable;

public class UserModel implements Serializable {

    private String loginId = "";//用户登录帐号
    /**
     * The "" default matches no type constant, so every role check returns false until setUserTp
     * is called.
     */
    private String userTp = "";//0-普通商户 1-经理 2-老板 3-集团总店商户 4-店铺 5-总店商户的区域账号
    private boolean hasIndustrialBank;//是否有渡口富邮通标识
    private boolean showCreditMenu;//有无贷款权限
    private boolean hasGovActive;//政务活动
    private boolean showProductMenu;//有无大赛入口权限
    private boolean hasBazaarMchnt;//是否有集市商户身份，若有，显示集市开通入口
    private boolean isShowWalletEnter; //富财通，财富圈显示标识，没有账户不显示入口，有账户显示业务内容

    /**
     * shopName and homeTitleNm carry the same field comment but are separate fields with their own
     * getters, so setting one does not update the other.
     */
    private String shopName;//商户简称

    private String mchntCd;//商户编号
    private String mchntName;//商户/联系人姓名
    private String homeTitleNm; //商户简称
    /**
     * The first four type codes are private and the last two public, so other classes can compare
     * only "5" and "0" themselves and must use the isRole methods for the rest.
     */
    private static final String TYPE_BOSS = "2";
    private static final String TYPE_MANAGER = "1";
    private static final String TYPE_SHOP = "4";
    private static final String TYPE_SHOP_GROUP = "3";//集团-总店商户
    /**
     * Stays null until setToken is called; nothing here checks for a missing token.
     */
    private String token;
    public static final String TYPE_SHOP_AREA_ACCOUNT_TP = "5";//总店商户的区域账号（收银员角色）
    public static final String TYPE_GENERAL_ACCOUNT_TP = "0";//普通商户联系人角色，属于个体用户

    public boolean isShowWalletEnter() {
        return isShowWalletEnter;
    }

    /**
     * Writes the field isShowWalletEnter; the accessor pair drops the "is" prefix from the setter
     * name.
     */
    public void setShowWalletEnter(boolean showWalletEnter) {
        isShowWalletEnter = showWalletEnter;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMchntName() {
        return mchntName;
    }

    public void setMchntName(String mchntName) {
        this.mchntName = mchntName;
    }

    public String getHomeTitleNm() {
        return homeTitleNm;
    }

    public void setHomeTitleNm(String homeTitleNm) {
        this.homeTitleNm = homeTitleNm;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getUserTp() {
        return userTp;
    }

    public void setUserTp(String userTp) {
        this.userTp = userTp;
    }

    public boolean isRoleBoss() {
        // The constant is the receiver, so a null userTp gives false instead of throwing.
        return TYPE_BOSS.equals(userTp);
    }

    public boolean isRoleManager() {
        return TYPE_MANAGER.equals(userTp);
    }

    public boolean isRoleShop() {
        return TYPE_SHOP.equals(userTp);
    }

    public boolean isGeneralAccount() {
        return TYPE_GENERAL_ACCOUNT_TP.equals(userTp);
    }

    /**
     * 是否是集团下的商铺角色
     */
    public boolean isRoleShopGroup() {
        // Covers two codes, "3" for the group head store and "5" for its area account.
        return TYPE_SHOP_GROUP.equals(userTp) || TYPE_SHOP_AREA_ACCOUNT_TP.equals(userTp);
    }

    /**
     * 是否显示设备/店铺 入口
     */
    public boolean isShowTermOrShop() {
        // Example: userTp "5" passes through isRoleShopGroup and returns true, while "0" matches
        // none of the four checks and returns false.
        return isRoleBoss() || isRoleManager() || isRoleShop() || isRoleShopGroup();
    }

    /**
     * 是否显示收银员入口
     */
    public boolean isShowCashier() {
        // Example: "0", "1" and "2" return true, while the store and group codes "3", "4" and "5"
        // return false.
        return isRoleBoss() || isRoleManager() || isGeneralAccount();
    }

    public boolean isShowCreditMenu() {
        return showCreditMenu;
    }

    public void setShowCreditMenu(boolean showCreditMenu) {
        this.showCreditMenu = showCreditMenu;
    }

    public boolean isShowProductMenu() {
        return showProductMenu;
    }

    public void setShowProductMenu(boolean showProductMenu) {
        this.showProductMenu = showProductMenu;
    }

    public boolean isHasIndustrialBank() {
        return hasIndustrialBank;
    }

    public void setHasIndustrialBank(boolean hasIndustrialBank) {
        this.hasIndustrialBank = hasIndustrialBank;
    }

    public boolean isHasGovActive() {
        return hasGovActive;
    }

    public void setHasGovActive(boolean hasGovActive) {
        this.hasGovActive = hasGovActive;
    }

    public boolean isHasBazaarMchnt() {
        return hasBazaarMchnt;
    }

    public void setHasBazaarMchnt(boolean hasBazaarMchnt) {
        this.hasBazaarMchnt = hasBazaarMchnt;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
