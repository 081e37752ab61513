package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 事件描述: 查询已上传图片的请求
 */
public class FileReq {
    public String mchntCd;
    public String sysFileNm;//服务端文件名
    public String reserve;//图片类型
    public String type;//1--jpg  2--png
    public String alterType;//1 人工修改
}
