/*
 * Request for region lists, where regionFlag picks province, city or county level.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.req;

public class GetRegionInfReq {
    public String regionFlag = "";//收款地区标志1-省；2-市；3-县区（必填）
    public String provCd = "";//收款地区省代码(必填)
    public String cityCd = "";//所属地区市代码
}
