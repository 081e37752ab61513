/*
 * Holds addresses for menu pages. The constructor sets only five of the nine fields, so feeTxn,
 * fundTxn, notCleanTxn and marketingAwardUrl stay null unless assigned afterwards.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public class GetMenuUrlResponse {
    public String feeTxn; // 手续费查询
    public String fundTxn;// 资金查询
    public String notCleanTxn;// 未清算
    public String txnQueryUrl; // 交易查询
    public String txnQueryNewUrl; //交易查询新接口
    public String manageAnalysisUrl; // 经营分析
    public String wxAuthUrl; // 公众号二维码授权
    public String mchntPolicyUrl; // 商户政策
    public String marketingAwardUrl;// 营销奖励

    /**
     * txnQueryNewUrl comes last in the parameter list, after mchntPolicyUrl, unlike its place
     * among the fields, so arguments must follow this order.
     */
    public GetMenuUrlResponse(String txnQueryUrl, String manageAnalysisUrl, String wxAuthUrl, String mchntPolicyUrl, String txnQueryNewUrl) {
        this.txnQueryUrl = txnQueryUrl;
        this.manageAnalysisUrl = manageAnalysisUrl;
        this.wxAuthUrl = wxAuthUrl;
        this.mchntPolicyUrl = mchntPolicyUrl;
        this.txnQueryNewUrl = txnQueryNewUrl;

    }


}
