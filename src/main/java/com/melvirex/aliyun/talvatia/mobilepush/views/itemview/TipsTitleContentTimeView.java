/*
 * Binds a TipsTitleContentTimeItem to a row with a title, optional start and end date labels and a
 * "forever" toggle, and writes the user's picks back into the item. setDataToView sets visibility
 * and text from the item's flags, then installs click listeners that open date pickers. A picked
 * date must pass an ordering check and, for items keyed "009030", an activity-window check in
 * checkStartAndEndTime before it is shown and stored as a dash-free digit string. Picking an
 * explicit end date clears the forever flag, and turning forever on writes a fixed far-future end
 * date.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomView;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemTipsTitleContentTimeBinding;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.TimeUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentTimeItem;

import java.util.Date;

public class TipsTitleContentTimeView extends BaseCustomView<ItemTipsTitleContentTimeBinding, BaseItem> {
    public TipsTitleContentTimeView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View v) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_tips_title_content_time;
    }

    @Override
    public void setDataToView(BaseItem item) {
        // The cast is unchecked, so binding any other BaseItem subtype throws ClassCastException.
        TipsTitleContentTimeItem timeItem = (TipsTitleContentTimeItem) item;
        mVB.rootLl.setVisibility(item.isShow ? VISIBLE : GONE);
        mVB.titleNameTv.setText(timeItem.title);
        mVB.rightStartTimeTv.setVisibility(timeItem.isShowStartTime ? VISIBLE : GONE);
        // The separator shows only when both the start and the end labels are visible.
        mVB.splitView.setVisibility(timeItem.isShowStartTime && timeItem.isShowEndTime ? VISIBLE : GONE);
        mVB.rightEndTimeTv.setVisibility(timeItem.isShowEndTime ? VISIBLE : GONE);
        // A null or empty time shows placeholder text; otherwise the stored value is passed
        // through getTime for display.
        mVB.rightStartTimeTv.setText(TextUtils.isEmpty(timeItem.startTime) ? "开始日期" : getTime(timeItem.startTime));
        mVB.rightEndTimeTv.setText(TextUtils.isEmpty(timeItem.endTime) ? "结束日期" : getTime(timeItem.endTime));
        if(timeItem.isForever){
            mVB.rightForeverTimeIv.setImageResource(R.mipmap.pic_edit_item_checked);
        }else{
            mVB.rightForeverTimeIv.setImageResource(R.mipmap.pic_edit_item_round_uncheck);
        }
        mVB.rightForeverTimeLl.setVisibility(timeItem.isHideFoverView ? GONE : VISIBLE);
        // Listeners are replaced on every bind and capture this item, so a reused view only edits
        // the item last bound to it.
        mVB.rightStartTimeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeItem.isLook){
                    return;
                }
                int type = "009030".equals(timeItem.itemKey) ? 100 : 0;
                // The soft keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideKeyboard(getContext());
                DialogUtils.showTimeDialog(getContext(),type,new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // A start later than the end is refused, but only when the end label
                            // is shown and a nonzero end time is set.
                            if(timeItem.isShowEndTime && timeItem.getEndTimeLong() != 0 && getTimeLong(date) > timeItem.getEndTimeLong()){
                                AppInfoUtils.toast("开始时间不能大于结束时间");
                            }else{
                                // The window check runs only after ordering passes; on failure it
                                // has already shown its own toast, so nothing is stored.
                                if(!checkStartAndEndTime(timeItem,date,"开始")){
                                    return;
                                }
                                String time = TimeUtils.getTime(date);
                                mVB.rightStartTimeTv.setText(time);
                                // The label keeps the dashed form while the item stores only the
                                // digits, so "2099-12-31" becomes "20991231".
                                timeItem.startTime = time.replaceAll("-","");
                            }
                        }
                    });
            }
        });

        mVB.rightEndTimeTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeItem.isLook){
                    return;
                }
                KeyboardUtils.hideKeyboard(getContext());
                // Only this key's picker gets the title argument and the extra true flag; both
                // branches end in handEndTimeView.
                if("009030".equals(timeItem.itemKey)){
                    DialogUtils.showTimeDialog(getContext(),"日期",100, true,new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                handEndTimeView(date,timeItem);
                            }
                        });
                }else{
                    DialogUtils.showTimeDialog(getContext(),100, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                handEndTimeView(date,timeItem);
                            }
                        });
                }
            }
        });

        mVB.rightForeverTimeLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is set from the old state before the flag flips, so afterwards it
                // matches the new value.
                if(timeItem.isForever){
                    mVB.rightForeverTimeIv.setImageResource(R.mipmap.pic_edit_item_round_uncheck);
                }else{
                    mVB.rightForeverTimeIv.setImageResource(R.mipmap.pic_edit_item_checked);
                }
                timeItem.isForever = !timeItem.isForever;
                // Turning forever on overwrites the end time with a far-future date chosen by
                // isNewForeverTime; turning it off leaves the last end time in place.
                if(timeItem.isForever){
                    mVB.rightEndTimeTv.setText(timeItem.isNewForeverTime ? "2099-12-31" : "2999-12-31");
                    timeItem.endTime = timeItem.isNewForeverTime ? "20991231" : "29991231";
                }
            }
        });
    }

    /**
     * Validates a picked end date against the start and the activity window, then stores it;
     * storing an explicit end date also switches forever off so the two never disagree.
     */
    private void handEndTimeView(Date date, TipsTitleContentTimeItem timeItem){
        // Mirrors the start check: an end before a set, visible start is refused with a toast and
        // nothing changes.
        if(timeItem.isShowStartTime &&timeItem.getStartTimeLong() != 0 && getTimeLong(date) < timeItem.getStartTimeLong()){
            AppInfoUtils.toast("结束时间不能小于开始时间");
        }else{
            if(!checkStartAndEndTime(timeItem,date,"结束")){
                return;
            }
            String time = TimeUtils.getTime(date);
            mVB.rightEndTimeTv.setText(time);
            timeItem.endTime = time.replaceAll("-","");
            timeItem.isForever = false;
            mVB.rightForeverTimeIv.setImageResource(R.mipmap.pic_edit_item_round_uncheck);
        }
    }

    /**
     * Returns false after a toast when the date falls outside startDt..endDt. The window applies
     * only to items keyed "009030", an empty bound is skipped, and any exception is logged and
     * treated as a pass. Both bounds are inclusive, since only a strictly earlier or later date
     * fails.
     */
    private boolean checkStartAndEndTime(TipsTitleContentTimeItem timeItem, Date date, String type){
        try {
            // The type argument is the word put into the message, so each caller passes its start
            // or end label.
            String errorDes = "当前所选"+type+"日期不在活动期限"+timeItem.dateTp+"内!";
            if("009030".equals(timeItem.itemKey)){
                if(!TextUtils.isEmpty(timeItem.startDt) &&getTimeLong(date)  < getLongTime(timeItem.startDt)){
                    AppInfoUtils.toast(errorDes);
                    return false;
                }
                if(!TextUtils.isEmpty(timeItem.endDt) && getTimeLong(date) > getLongTime(timeItem.endDt)){
                    AppInfoUtils.toast(errorDes);
                    return false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Turns a date into a comparable number by stripping dashes from its formatted text; a parse
     * failure is logged and gives 0.
     */
    public long getTimeLong(Date date){
        String time = TimeUtils.getTime(date).replaceAll("-","");
        long id = 0;
        try{
            id = Long.parseLong(time);
        }catch (Exception e){
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Parses a stored digit string such as "20991231"; a null or non-numeric value is logged and
     * gives 0.
     */
    public long getLongTime(String time){
        long id = 0;
        try{
            id = Long.parseLong(time);
        }catch (Exception e){
            e.printStackTrace();
        }
        return id;
    }
}
