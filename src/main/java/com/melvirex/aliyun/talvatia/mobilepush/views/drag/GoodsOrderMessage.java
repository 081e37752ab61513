package com.melvirex.aliyun.talvatia.mobilepush.views.drag;

import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;

import java.util.List;

/**
 * Event 114: the detail picture URLs of a goods item in their new order.
 */
public class GoodsOrderMessage extends BaseMessage {
    public List<String> list;

    public GoodsOrderMessage(List<String> list) {
        super(MessageType.UPDATE_GOODS_OREDER);
        this.list = list;
    }
}
