package com.talvatia.pay.busiorder.pictureselector;

/**
 * Options of a picture pick and upload under busiorder's name; the fields are those of the app's
 * pictureselector.OptionModel.
 */
public class OptionModel extends com.melvirex.aliyun.talvatia.mobilepush.pictureselector.OptionModel {
}
