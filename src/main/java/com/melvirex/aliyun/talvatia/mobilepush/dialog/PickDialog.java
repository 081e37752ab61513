/*
 * Builds and immediately shows wheel pickers from the bigkoo pickerview library with a shared
 * custom header layout. The header holds a title, a finish button that pushes the current wheel
 * values to the listener and dismisses, and a cancel button that only dismisses.
 * initCustomOptionPicker fills one to three linked option wheels and reports their indices through
 * OnPositionSelectListener. initCustomTimePicker shows a date picker bounded by an optional early
 * start and a given number of years ahead. Each call rebuilds its picker and stores it in a field
 * that the header buttons read when clicked.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnPositionSelectListener;

import java.util.Calendar;
import java.util.List;

public class PickDialog<T> {
    /**
     * Reassigned on every build; the finish and cancel handlers read this field at click time, so
     * they act on the most recently built options picker.
     */
    private OptionsPickerView<T> pvCustomOptions;
    private TimePickerView pvCustomTime;

    /**
     * @param context   上下文
     * @param title     标题
     * @param showType  1: 只显示第一个生效   2:前两个生效   3: 全显示
     * @param options1  列表1
     * @param options2  列表2
     * @param options3  列表3
     * @param selectLis 选择监听
     */
    public void initCustomOptionPicker(Context context, final String title, final int showType, List<T> options1, List<List<T>> options2, List<List<List<T>>> options3, final OnPositionSelectListener selectLis) {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Levels beyond showType are reported as -1; for example, showType 2 with the
                // wheels at 3 and 1 gives (3, 1, -1). Any other showType reports nothing.
                if (selectLis == null) return;
                if (showType == 1) {
                    selectLis.onPosotionSelect(options1, -1, -1);
                } else if (showType == 2) {
                    selectLis.onPosotionSelect(options1, options2, -1);
                } else if (showType == 3) {
                    selectLis.onPosotionSelect(options1, options2, options3);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
                TextView titleTv = (TextView) v.findViewById(R.id.pickerTitleTv);
                titleTv.setText(title);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel positions to the
                        // OnOptionsSelectListener above; cancel skips it, so cancelling reports no
                        // selection.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setOutSideCancelable(false)
                .setContentTextSize(14)//设置滚轮文字大小
                .setLineSpacingMultiplier(4f)//设置行间距
                .setItemVisibleCount(5)
                .setDividerColor(context.getResources().getColor(R.color.home_line))//设置分割线颜色
                .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .setBgColor(context.getResources().getColor(R.color.white))
                .setTextColorCenter(context.getResources().getColor(R.color.edit_item_black))
                .setTextColorOut(context.getResources().getColor(R.color.color_c5));
        pvCustomOptions = optionsPickerBuilder.build();
        // The number of wheels filled follows showType. options2 and options3 are indexed by the
        // parent choice, so options2.get(i) holds the children of options1.get(i). With a showType
        // outside 1 to 3, no data is set.
        if (showType == 1) {
            pvCustomOptions.setPicker(options1);
        } else if (showType == 2) {
            pvCustomOptions.setPicker(options1, options2);
        } else if (showType == 3) {
            pvCustomOptions.setPicker(options1, options2, options3);
        }
        pvCustomOptions.show();
    }

    /**
     * 时间选择器
     *
     * @param context        上下文
     * @param title          标题
     * @param defaultYear    默认向前偏移年份
     * @param hasStartLimit  是否有开始时间限制
     * @param timeSelectLisr 时间监听
     */
    public void initCustomTimePicker(Context context, final String title, int defaultYear, boolean hasStartLimit, OnTimeSelectListener timeSelectLisr) {
        // Shorthand that lets both the year and the month wheels be used.
        initCustomTimePicker(context, title, defaultYear, hasStartLimit, true, true, timeSelectLisr);
    }

    /**
     * 时间选择器
     *
     * @param context        上下文
     * @param title          标题
     * @param defaultYear    默认向前偏移年份
     * @param hasStartLimit  是否有开始时间限制
     * @param canChooseYear  是否能动确定年
     * @param canChooseMon   是否能确定月
     * @param timeSelectLisr 时间监听
     */
    public void initCustomTimePicker(Context context, final String title, int defaultYear, boolean hasStartLimit, boolean canChooseYear, boolean canChooseMon, OnTimeSelectListener timeSelectLisr) {

        // The wheels open on the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Without a start limit the lower bound moves back to a fixed early year; with one,
        // nothing earlier than the current moment can be picked.
        if (!hasStartLimit)
            startDate.set(1910, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is now plus defaultYear years; for example, 5 allows dates up to five
        // years ahead.
        endDate.add(Calendar.YEAR, defaultYear);
        //年月日时分秒 的显示与否，不设置则默认全部显示
        pvCustomTime = new TimePickerBuilder(context, timeSelectLisr)
                .isDialog(false)
                .setOutSideCancelable(false)
                .setContentTextSize(14)//设置滚轮文字大小
                .setLineSpacingMultiplier(4f)//设置行间距
                .setItemVisibleCount(5)
                .setDividerColor(context.getResources().getColor(R.color.home_line))//设置分割线颜色
                .setBgColor(context.getResources().getColor(R.color.white))
                .setTextColorCenter(context.getResources().getColor(R.color.edit_item_black))
                .setTextColorOut(context.getResources().getColor(R.color.color_c5))
                .setDate(selectedDate)//系统当前时间
                .setRangDate(startDate, endDate)//设置合法日期范围。如果没设置，则跟setDate(Calendar date)所传入的日期保持一致。
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        TextView titleTv = (TextView) v.findViewById(R.id.pickerTitleTv);
                        titleTv.setText(title);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finish forwards the selected date to timeSelectLisr through
                                // returnData before closing; cancel closes without reporting.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{canChooseYear, canChooseMon, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        // The type flags show year and month only as canChooseYear and canChooseMon allow, always
        // show day, and hide hour, minute and second.
        pvCustomTime.show();
    }
}
