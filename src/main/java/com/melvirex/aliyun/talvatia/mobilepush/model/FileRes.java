package com.melvirex.aliyun.talvatia.mobilepush.model;

/**
 * 事件描述: 下载的文件, content is its bytes in Base64
 */
public class FileRes {
    public String content;
}
