package com.melvirex.aliyun.talvatia.mobilepush.views.drag;

import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean;

import java.util.List;

/**
 * Event 111: the fields of a receipt page in their new order.
 */
public class ShouMessage extends BaseMessage {
    public List<ComponentBean.FieldBean> list;

    public ShouMessage(List<ComponentBean.FieldBean> list) {
        super(MessageType.UPDATE_ORDER);
        this.list = list;
    }
}
