package com.talvatia.pay.busiorder.params;

/**
 * Filters of the order list request. An empty text leaves its filter out; queryDateCurr wins
 * over the queryDateStart/queryDateEnd range.
 */
public class OrderParams extends PageParams {
    public String queryDateCurr = "";
    public String queryDateStart = "";
    public String queryDateEnd = "";
    public String orderStateCoalition = "";
    public String phone = "";
    public String orderNo = "";
    public String mealCode = "";
    /**
     * Whether the screen shows a progress dialog while the list loads.
     */
    public boolean showProgress = true;
}
