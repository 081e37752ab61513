package com.talvatia.pay.busiorder.message;

/**
 * 消息类型
 */
public interface MessageType {

    /**
     * A BaseMessage built without arguments also has what 0 and so reads as LOGOUT.
     */
    int LOGOUT = 0;
    //通知消息条数变化
    int NOTIFY_NUM = 100;
    //刷新商户 ocr
    int MECHNT_OCR = 101;
    //打开订单浮窗
    int OPEN_FLOAT = 102;
    //隐藏订单浮窗
    int DIMISS_FLOAT = 103;
    //打开商品管理页面
    int OPEN_MANAGER_LIST = 104;
    //打开设置页面
    int OPEN_SETTING = 105;
    //打开其它应用
    int OPEN_OTHER_APP = 106;
    //打开电池优化
    int OPEN_BATTERY = 107;
    //打开语音设置
    int OPEN_VOICE_SET = 108;
    //显示Toast提示
    int SHOW_TOAST = 109;
    /**
     * Values 100-121 must not collide with the base range 0x01-0x06 or with 999, since every
     * message shares the single what field.
     */
    int UPDATE_SKD = 110;
    //更新订单
    int UPDATE_ORDER = 111;
    //更新消息
    int UPDATE_NOTIFY = 112;
    //更新商品列表
    int UPDATE_GOODS_LIST = 113;
    //退单提交
    int UPDATE_GOODS_OREDER = 114;
    //退单数据
    int RETURN_GOODS_DATA = 115;
    //刷新web
    int AUTO_REFRESH_H5 = 116;
    //更新商品信息
    int UPDATE_GOODS = 117;
    //刷新商户树状态
    int USER_HOME_TREE_CHANGE = 118;
    //刷新首页fragment
    int REFRESH_HOME_FRAGMENT = 119;
    //更新首页折线图
    int REFRESH_HOME_LINCHART = 120;
    int USER_HOME_TREE_CHANGE_NEW = 121;


    //#################基类消息###############
    //订单对象
    int MODEL = 0x01;
    //新订单消息
    int NEW_ORDER = 0x02;
    //更改订单状态
    int ORDER_ACTION = 0x03;
    //MQTT链接状态
    int MQTT_STATUS = 0x04;
    //打开订单列表
    int OPEN_ORDER_LIST = 0X05;
    //连续扫码加入购物车
    int SCAN_CODE_ADD_CART = 0x06;
    //网络变化
    int NETWORK_STATUS = 999;
}
