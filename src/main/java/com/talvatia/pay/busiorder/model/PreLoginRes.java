/*
 * Response of a pre-login call that lists the login identities available to the user, each paired
 * with a merchant, and marks the one the user picks.
 */
package com.talvatia.pay.busiorder.model;

import java.util.List;

public class PreLoginRes {

    public List<LoginIdListBean> loginIdList;

    public static class LoginIdListBean {
        public String userNm;
        public String userType;
        public String loginId = "";// 登录id
        public String mobile;
        public String mchntNm;
        public String mchntNmJc;
        public String mchntCd = "";
        public String loginWay;
        public String roleTag;

        public boolean isChecked;

        /**
         * Two entries match when both mchntCd and loginId are equal; both default to "", and the
         * argument must be non-null.
         */
        public boolean isSame(LoginIdListBean mCheckBean) {
            return mchntCd.equals(mCheckBean.mchntCd) && loginId.equals(mCheckBean.loginId);
        }

        @Override
        public String toString() {
            // Prints only the two matching keys and the checked flag.
            return "LoginIdListBean{" +
                    "mchntCd='" + mchntCd + '\'' +
                    ", loginId='" + loginId + '\'' +
                    ", isChecked=" + isChecked +
                    '}';
        }
    }
}
