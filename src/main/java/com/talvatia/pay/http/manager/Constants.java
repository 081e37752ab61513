/*
 * Holds compile-time feature switches, with IS_SEND_CHECK set to false.
 */
package com.talvatia.pay.http.manager;

public class Constants {

    /** 开关区域 */
    public static final boolean IS_SEND_CHECK = false;
}
