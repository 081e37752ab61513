/*
 * Plain holder for an uploaded file's user and system file names, merchant code, and image URL and
 * name.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

public class GetUploadFileRes {

    public String usrFileNm;
    public String sysFileNm;
    public String mchntCd;
    public String imageUrl;
    public String imageName;
}
