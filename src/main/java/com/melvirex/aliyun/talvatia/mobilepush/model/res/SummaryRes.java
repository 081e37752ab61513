/*
 * One summary row: a description, a transaction count and two amounts held as strings.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import java.io.Serializable;

public class SummaryRes implements Serializable {
    public String itemDesc;
    public int txnNum;
    public String incomeAmt;
    public String avgAmt;
}
