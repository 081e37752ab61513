/*
 * Serializable holder of an account number, tmpZM and a withdrawal URL.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;

public class VirAmtRes implements Serializable {
    public String acntNo;
    public String tmpZM;
    public String withdrawUrl;
}
