/*
 * Holds a time-range row: start and end strings, whether each end is shown, and the forever flags.
 * Each constructor ends with itemType 4, and the longer ones chain to the three-argument form
 * before overwriting the range fields. getStartTimeLong and getEndTimeLong strip the dashes from
 * the strings and parse what is left as a long for comparison, caching each result in a private
 * field.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.item;

/**
 * 类描述:营业时间：标题，内容，和起始、结束时间
 */
public class TipsTitleContentTimeItem extends BaseItem<Integer> {

    public String startTime = "";//开始时间
    public String endTime = "";//结束时间
    /**
     * Caches the last successful parse; these stay 0 until one succeeds.
     */
    private long startTimeLong = 0;
    private long endTimeLong = 0;
    public boolean isShowStartTime = true;//是否显示起始时间
    public boolean isShowEndTime = true;//是否显示结束时间
    public boolean isHideFoverView = false;//是否隐藏永久
    public String dateTp = "";//日期类型
    public String startDt = "";//开始时间
    public String endDt = "";//结束时间
    public boolean isForever;//是否永久
    public boolean isNewForeverTime;//是否新的永久

    public TipsTitleContentTimeItem() {
        itemType = 4;
    }

    public TipsTitleContentTimeItem(int view_main_type, String requestKey) {
        itemValue = view_main_type;
        itemKey = requestKey;
        itemType = 4;
    }


    public TipsTitleContentTimeItem(int view_main_type, String requestKey, String title) {
        this(view_main_type, requestKey);
        this.title = title;
    }

    public TipsTitleContentTimeItem(int view_main_type, String requestKey, String title, String com1, String com2, boolean com3) {
        this(view_main_type, requestKey, title);
        startTime = com1;
        endTime = com2;
        isForever = com3;
    }

    public TipsTitleContentTimeItem(int view_main_type, String requestKey, String title, String com1, String com2, boolean com3, boolean isShow) {
        this(view_main_type, requestKey, title);
        startTime = com1;
        endTime = com2;
        isForever = com3;
        this.isShow = isShow;
    }

    public TipsTitleContentTimeItem(int view_main_type, String requestKey, String title, String com1, String com2, boolean com3, boolean isShowStartTime, boolean isShowEndTime, boolean isShow) {
        this(view_main_type, requestKey, title);
        startTime = com1;
        endTime = com2;
        isForever = com3;
        this.isShowStartTime = isShowStartTime;
        this.isShowEndTime = isShowEndTime;
        this.isShow = isShow;
    }

    /**
     * The boolean after com3 is isNewForeverTime, so the visibility flags sit one place later than
     * in the nine-argument form.
     */
    public TipsTitleContentTimeItem(int view_main_type, String requestKey, String title, String com1, String com2, boolean com3, boolean isNewForeverTime,boolean isShowStartTime, boolean isShowEndTime, boolean isShow) {
        this(view_main_type, requestKey, title);
        startTime = com1;
        endTime = com2;
        isForever = com3;
        this.isNewForeverTime = isNewForeverTime;
        this.isShowStartTime = isShowStartTime;
        this.isShowEndTime = isShowEndTime;
        this.isShow = isShow;
    }

    /**
     *  描述：返回起始时间long类型的值，用于代码逻辑中的时间比较
     * @return the start time long
     */
    public long getStartTimeLong() {
        // Dashes are removed first, so "12-34-56" becomes "123456" and parses to 123456. startTime
        // must be non-null, because replaceAll runs outside the try.
        String star = startTime.replaceAll("-", "");
        try {
            startTimeLong = Long.parseLong(star);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startTimeLong;
    }

    /**
     *  描述：返回结束时间long类型的值，用于代码逻辑中的时间比较
     * @return the end time long
     */
    public long getEndTimeLong() {
        // Same steps for endTime; an empty or unparsable end returns the last good value held in
        // endTimeLong.
        String end = endTime.replaceAll("-", "");
        try {
            endTimeLong = Long.parseLong(end);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTimeLong;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
