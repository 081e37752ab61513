package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 事件描述: 推送开关、预警开关状态; each switch is "1" on, "0" off (as setPushSwitch sends them)
 */
public class GetSwitchConfModel {
    public String isTxnPush;//交易推送
    public String isFundsPush;//资金推送
    public String isCancelPush;//撤销推送
    public String isTotalMchntPush;//总商户推送
    public String isRootMch;//是否总商户
    public String isAnalysisDay;//日报
    public String isAnalysisWeek;//周报
    public String isAnalysisMonth;//月报

    public boolean isTxnPush() {
        return "1".equals(isTxnPush);
    }

    public boolean isFundsPush() {
        return "1".equals(isFundsPush);
    }

    public boolean isCancelPush() {
        return "1".equals(isCancelPush);
    }

    public boolean isTotalMchntPush() {
        return "1".equals(isTotalMchntPush);
    }

    public boolean isRootMch() {
        return "1".equals(isRootMch);
    }

    public boolean getIsAnalysisDay() {
        return "1".equals(isAnalysisDay);
    }

    public boolean getIsAnalysisWeek() {
        return "1".equals(isAnalysisWeek);
    }

    public boolean getIsAnalysisMonth() {
        return "1".equals(isAnalysisMonth);
    }
}
