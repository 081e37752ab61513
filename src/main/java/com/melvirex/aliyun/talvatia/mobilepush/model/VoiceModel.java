package com.melvirex.aliyun.talvatia.mobilepush.model;

import java.io.Serializable;

/**
 * 事件描述: 语音更改实体类
 */
public class VoiceModel implements Serializable {
    /**
     * voiceType is one of the strings "1" to "4". The * in each template marks where the amount is
     * spoken.
     */
    public String mchntCd;
    /**
     * 终端号
     */
    public String termId;
    /**
     * 终端商编
     */
    public String termSn;

    /**
     * 目前共有1，2，3，4 共四种语音播报
     * 前端需要方便用户界面选择的的正则格式， 例如1代表 您有一笔新的收款到帐*元
     * 2：收款成功，收款*元
     * 3：款已到帐*元
     * 4：收*元（小额）
     */
    public String voiceType;

    /**
     * 语音文件地址
     */
    public String fileUrl;
    /**
     * 语音文件格式
     */
    public String fileFormat;
}
