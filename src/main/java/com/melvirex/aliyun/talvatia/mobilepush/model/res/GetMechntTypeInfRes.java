/*
 * Wraps a list of MechntTypeInfBean entries, null until assigned.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import com.melvirex.aliyun.talvatia.mobilepush.bean.MechntTypeInfBean;

import java.util.List;

public class GetMechntTypeInfRes {
    public List<MechntTypeInfBean> list;
}
