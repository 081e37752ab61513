/*
 * Message wrapping a SerialBean, tagged AUTO_REFRESH_H5 in what so a receiver can recognize it and
 * read bean.
 */
package com.melvirex.aliyun.talvatia.mobilepush.msgdata;

import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.melvirex.aliyun.talvatia.mobilepush.database.bean.SerialBean;

public class AutoMessage extends BaseMessage {
    public SerialBean bean;
    public AutoMessage(SerialBean info) {
        bean = info;
        what = MessageType.AUTO_REFRESH_H5;
    }
}
