package com.melvirex.aliyun.talvatia.mobilepush.constants;

/**
 * 商户入网常量
 */
public class MechntNetConst {

    /**
     * 输入框类型 of a form item
     */
    public enum InputType {
        TEXT,//文字
        TEXT_MULT_LINE,//多行文字
        NUMBER_INTEGER,//整数
        LICENSE_NUMBER,//证件号：数字和字母
        LICENSE_NUMBER_LINE//证件号：数字、字母和横线
    }
}
