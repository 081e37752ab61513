/*
 * Lists the file-download request keys, each pairing the key string sent with a readable
 * description.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

/**
 * 文件下载请求的key
 *
 */
public enum DownloadKey {
	notice("notice", "公告"),
	mchlogo("mchlogo", "商户头像"),
	term("term","终端图片")
	;

	public String key;
    public String des;
    
    private DownloadKey(String key, String des){
        this.key = key;
        this.des = des;
    }
}
