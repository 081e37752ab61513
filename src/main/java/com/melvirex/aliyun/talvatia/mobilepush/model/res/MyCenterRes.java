/*
 * Profile data for the personal centre page. All fields are strings that start null, and roleTag
 * distinguishes four kinds of login account.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;

public class MyCenterRes implements Serializable {
    public String loginId;    //登录号
    public String mobile;     //手机号
    public String mchntCd;    //商户号
    public String mchntJc;    //商户简称
    public String userNm;     //用户姓名
    public String mchntNm;    //商户名称
    public String roleTag;    //用户角色判断标志'1'-只是自己的登录号，'2'-子登录账号，'3'-总登录账号,'4'-业务员登录'
    public String avatarBase64;//头像Base64字串，长度为 0 时显示默认头像
}
