package com.melvirex.aliyun.talvatia.mobilepush.model.res;

public class MechntBgInfoRes {
    public String mchntCd;
    public String mchntTp;//商户类型
    public String mchntTpDesc;//商户类型描述
    public String miniMchntTp;//微商户类型
    public String miniMchntDesc;//微商户类型描述
    public String subMchntTp;//特约商户类型
    public String subMchntTpDesc;//特约商户描述
    public String licNo;//营业执照编号，是统一社会信用代码
    public String licValidStart = "";// 营业执照有效期起始日,yyyymmdd
    public String licValidEnd = "";// 营业执照有效期结束日,yyyymmdd
    public String licRegisAddr;//营业执照地址
    public String artifNm;// 法人
    public String artifCerType;// 法人证件类型
    public String certifId;//法人证件号码
    public String certifIdStart;//法人证件有效期起始日,yyyymmdd
    public String certifIdEnd;//法人证件有效期结束日,yyyymmdd
    public String artifPhoneNo;// 法人手机号
    public String artifAddress;// 法人地址
    public String tradeDesc;//经营范围
    public String taxNo;// 税务登记号
    public String taxNoEnd;//税务登记号有效期
    public String orgNo;// 组织机构代码
    public String orgValidt;//组织机构有效期，yyyymmdd
    public String fitLic;//许可证号
    public String regisCapital;//注册资金
    public String companyNm;//公司名称
    public String bankAcntNm;//开户名
    public String bankAcntNo;//开户账号
    public String bankProvCd;//开户地行政区划代码
    public String bankProvCdDesc;//开户地行政区划描述
    public String bankCityCd;//开户地行政区划代码
    public String bankCityCdDesc;//开户地行政区划描述
    public String bankIssNm;//开户行
    public String bankRootCd;//开户行联行行号
    public String bankRootCdDesc;//开户行联行行号描述
    public String bankInterNo;//开户银行联行号
    public String bankUrl;// 银行卡图片
    public String artifFUrl;// 法人身份证正面照片
    public String artifZUrl;// 法人身份证反面照片
    public String licUrl;//营业执照照片
    public String orgUrl;// 组织机构代码图片
    public String taxNoUrl;// 税务登记证图片
    public String insNameCn;// 机构名称
    public String individual;// individual个体，org企业
    public String modifyNo;//1确认过未更新，2确认并已更新
}
