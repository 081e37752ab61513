/*
 * Message carrying one GoodsBean.GataBean, tagged RETURN_GOODS_DATA in what so a receiver can
 * identify it and read data.
 */
package com.melvirex.aliyun.talvatia.mobilepush.msgdata;

import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsBean;

public class GoodsMessage extends BaseMessage {
    public GoodsBean.GataBean data;
    public GoodsMessage(GoodsBean.GataBean info) {
        data = info;
        what = MessageType.RETURN_GOODS_DATA;
    }
}
