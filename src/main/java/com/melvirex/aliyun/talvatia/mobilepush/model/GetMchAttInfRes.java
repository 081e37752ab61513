package com.melvirex.aliyun.talvatia.mobilepush.model;

import android.text.TextUtils;

import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;

import java.util.List;

/**
 * 事件描述: 商户附加信息, the logo and each login's bound mobile number
 */
public class GetMchAttInfRes {
    public String mchLogo;//商户logo
    public List<BindInfBean> bindInf;

    /**
     * The binding of the logged-in user, or null when the list has none for it.
     */
    public BindInfBean getCurBindPhone() {
        if (bindInf == null) {
            return null;
        }
        String loginId = LoginCtrl.getInstance().getUserModel().getLoginId();
        for (BindInfBean bean : bindInf) {
            if (bean != null && TextUtils.equals(loginId, bean.loginId)) {
                return bean;
            }
        }
        return null;
    }

    public static class BindInfBean {
        public String loginId;
        public String bindMobileNo;//绑定的手机号
        public String bindSt;//1 已绑定

        public boolean isBindMobile() {
            return "1".equals(bindSt);
        }

        public String getBindMobileNo() {
            return bindMobileNo;
        }
    }
}
