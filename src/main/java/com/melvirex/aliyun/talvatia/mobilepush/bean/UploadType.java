package com.melvirex.aliyun.talvatia.mobilepush.bean;

/**
 * Kind of an uploaded merchant picture. PictureSelectorManager runs OCR for the ID card, business
 * licence and bank card kinds.
 */
public enum UploadType {
    BC,                 // 默认图片
    licPic1,            // 营业执照
    licPic1_NORMAL,     // 营业执照(事业单位、民办非企业、其他)
    sydwzmh,            // 营业执照-右
    zzjgdmzPic1,        // 组织机构代码证
    taxPic1,            // 税务登记证
    khxkjPic,           // 开户许可证
    yhkzmPic,           // 银行卡正面
    yhkbmPic,           // 银行卡反面
    certifIdPic1,       // 身份证正面
    certifIdPic2,       // 身份证反面
    certifIdPic1Other,  // 其他证件人像面
    czgzm,              // 其他证件反面
    dsckrsfzzm,         // 代收货款 身份证正面
    dsckrsfzfm,         // 代收货款 身份证反面
    scsfzPic,           // 事业单位证明
    zlht,               // 租赁合同
    cbxy,               // 承包协议
    jmxy,               // 加盟协议
    posProtocolPic;     // 扫描协议

    /**
     * The code the picture is filed under: the constant's name.
     */
    public String getType() {
        return name();
    }

    /**
     * 业务类型, the same code as getType.
     */
    public String getBusiType() {
        return name();
    }
}
