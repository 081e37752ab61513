/*
 * Carries the menu list that UserModel.setShopDataModel copies.
 */
package com.talvatia.pay.busiorder.model;

import java.util.List;

public class VerifyMenuListRes {

    /**未开通菜单集合*/
    public List<String> verifyMenuList;
}
