/*
 * Maps numeric printer status codes to Chinese messages, with one table per status scheme:
 * getErrorMsgPax covers codes 1 to 6, and getErrorMsgA8 covers the values listed in
 * DeviceConstant.PrinterConstans.
 */
package com.talvatia.pay.basedevice.printer;

public class PrinterErrorMsg
{

    public static String getErrorMsgPax(int status){
        // Overwritten by every case, including default, so this initial value is never returned.
        String msg = "";
        switch (status){
            case 1:
                msg= "正常";
                break;
            case 2:
                msg= "缺纸";
                break;
            case 3:
                msg= "超温";
                break;
            case 4:
                msg= "闪存读写错误";
                break;
            case 5:
                msg= "打印机忙";
                break;
            case 6:
                msg= "未知错误";
                break;
            default:
                // Unknown codes come back as their digits, e.g. status 9 gives "9".
                msg = status+"";
                break;
        }

        return msg;
    }


    /**
     * 获得错误信息
     *
     * @param status 状态
     */
    public static String getErrorMsgA8(int status) {
        // Unlike getErrorMsgPax this switch has no default, so any status without a case returns
        // "", e.g. 1 or 180.
        String msg = "";
        switch (status) {
            case -10:
                msg = "未知错误，详情请查看log日志";
                break;
            case -1:
                msg = "连接服务失败";
                break;
            case 0:
                msg = "正常";
                break;
            case 176:
                msg = "切纸刀卡刀";
                break;
            case 177:
                msg = "纸仓被打开";
                break;
            case 178:
                msg = "纸仓堵纸，需清理纸仓";
                break;
            case 179:
                msg = "切纸刀故障";
                break;
            case 224:
                msg = "打印头抬起";
                break;
            case 225:
                msg = "低压保护";
                break;
            case 226:
                msg = "切纸刀不在原位";
                break;
            case 227:
                msg = "低温保护或AD出错";
                break;
            case 230:
                msg = "打印机电源处于打开状态";
                break;
            case 238:
                msg = "卡纸";
                break;
            case 240:
                msg = "缺纸，不能打印";
                break;
            case 242:
                msg = "硬件错误";
                break;
            case 243:
                msg = "打印头过热";
                break;
            case 244:
                msg = "纸张将要用尽，还允许打印";
                break;
            case 245:
                msg = "缓冲模式下所操作的位置超出范围";
                break;
            case 246:
                msg = "没有找到黑标";
                break;
            case 247:
                msg = "打印机处于忙状态";
                break;
            case 248:
                msg = "黑标探测器检测到黑色信号";
                break;
            case 251:
                msg = "打印机芯故障";
                break;
            case 252:
                msg = "自动定位没有找到对齐位置,纸张回到原来位置";
                break;
        }
        return msg;
    }


}
