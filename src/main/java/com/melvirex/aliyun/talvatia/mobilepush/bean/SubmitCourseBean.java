package com.melvirex.aliyun.talvatia.mobilepush.bean;

import java.io.Serializable;

/**
 * Flags and numbers such as limitBuySt, groupNumber and the prices are Strings. Values like
 * "0"/"1" go as text.
 */
public class SubmitCourseBean implements Serializable {
    public String  rowId     ; //01操作方式为新增时不传；为修改时传
    public String  busiTp    ;//S0--固定传值
    public String  courseCd  ;//商品编码 团购必填
    public String  courseName;//商品名称
    public String  huoldCd   ;     //  团购号码 团购必填
    public String  origPriceDesc;	//原价 团购必填
    public String  limitBuySt;	//是否限购（0没有限制  1限制） 团购必填
    public String  limitBuyNum;	//限购数量
    public String  destPriceDesc     ;	//团购价 团购必填
    public String  groupPriceDesc;	//拼团价
    public String  groupNumber;	//多人成团人数 团购必填
    public String  headFavourSt     ;	//团长优惠（0否，1是） 团购必填
    public String  aloneBuySt  ;	//单独购买 ,0 注意转换(0否 1是)
    public String  simulationHuoldSt;	//模拟成团(0否  1是) 团购必填
    public String  makeHuoldSt;	//成团失败后自动退款（0否 ，1是）
    public String  groupType     ;	//成团状态方式 0 自动成团 1 手动成团
    public String  startTime ;	//活动开始时间
    public String  endTime;	//活动结束时间
    public String  limitTime;//自动成团  参团时间
    /**
     * Nests a SaveCourseBean, which is also Serializable, so the whole object stays serializable.
     */
    public SaveCourseBean apiCourseData   ;	//团购活动课程信息
    public String  serialNo ;//外部业务开通标识(固定值A0为卡券)
    public String  groupTotal   ;// 外部团购编号(可根据业务定制)
    public  String  guigeRowId;// 规格id
    public  String  guigeName;// 规格名
    public String  activityTitle;//活动标题
    public String  activityInfo;//活动详情ID
    public String  activityImageUrlDesc;//活动宣传图片
    public String  activityBackgroundUrlDesc;//素材背景图片
    public String  activityTemplateImageUrlDesc;//参与模板图片
    public String  activityTableImageUrlDesc;//参与海报图片

}
