/*
 * Home page data grouped into authentication, customer service and business-opening sections, plus
 * banner adverts. Every nested bean implements Serializable, as does QueryAdvertRes.AdBean used
 * for the banners. The whole object graph can therefore go through Java serialization.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;
import java.util.List;

public class BusinessRes implements Serializable {

    public AuthInfBean authInf;//商户认证信息
    public ServiceInfBean serviceImInf;//商户客服信息
    public BusinessOpenInfBean busiOpenInf;//商户业务开通信息
    public List<QueryAdvertRes.AdBean> banerAdverts;//banner广告

    public static class AuthInfBean implements Serializable {
        /**
         * 商户认证信息
         */
        public String authDesc;//商户认证描述
        /**
         * Held as the text "1" or "0", not as a boolean, so callers must compare strings.
         */
        public String showAuth;//是否显示认证按钮（1-显示，0-不显示）
    }


    public static class ServiceInfBean implements Serializable {
        /**
         * 商户客服信息
         */
        public String title;//商户经理信息
        public String url;
    }


    public static class BusinessOpenInfBean implements Serializable {
        /**
         * 商户业务开通信息
         */
        public boolean hasOpenD0;//是否开通D0
        public boolean hasAgreeProtocol;//是否同意D0协议
    }
}
