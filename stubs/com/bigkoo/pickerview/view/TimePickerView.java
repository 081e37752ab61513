// Stand-in for Android-PickerView 4.1.9 com.bigkoo.pickerview.view.TimePickerView: wheels for year, month, day,
// hour, minute and second, each listing only the values inside the range given to the builder.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] mWheels = new WheelView[6];
    // the value of each field, and the value of each wheel's first item
    private final int[] mValues = new int[6];
    private final int[] mFirstValues = new int[6];
    private final Calendar mStartDate;
    private final Calendar mEndDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStartDate = options.startDate != null ? options.startDate : dateOf(1900, 0, 1, 0, 0, 0);
        mEndDate = options.endDate != null ? options.endDate : dateOf(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (date.before(mStartDate)) date = (Calendar) mStartDate.clone();
        if (date.after(mEndDate)) date = (Calendar) mEndDate.clone();
        for (int i = 0; i < 6; i++) {
            mValues[i] = date.get(FIELDS[i]);
            mWheels[i] = findWheel(WHEEL_IDS[i]);
            if (mWheels[i] == null) continue;
            mWheels[i].setLabel(options.labels[i]);
            mWheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            mWheels[i].setOnItemSelectedListener(index -> {
                mValues[field] = mFirstValues[field] + index;
                refresh(field + 1);
            });
        }
        refresh(0);
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    // Lists the values of the wheels from index `from` on: each field runs over its whole span, except that
    // while the fields above it equal the start (end) date's, it starts (ends) at the start (end) date's value.
    private void refresh(int from) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int first;
            int last;
            if (i == 0) {
                first = mStartDate.get(Calendar.YEAR);
                last = mEndDate.get(Calendar.YEAR);
            } else {
                first = atStart ? mStartDate.get(FIELDS[i]) : (i == 2 ? 1 : 0);
                last = atEnd ? mEndDate.get(FIELDS[i]) : spanEnd(i);
            }
            if (i >= from) {
                mValues[i] = Math.max(first, Math.min(mValues[i], last));
                mFirstValues[i] = first;
                if (mWheels[i] != null) {
                    List<String> items = new ArrayList<>();
                    for (int v = first; v <= last; v++) {
                        items.add(String.valueOf(i == 1 ? v + 1 : v));
                    }
                    mWheels[i].setItems(items);
                    mWheels[i].setCurrentItem(mValues[i] - first);
                }
            }
            atStart = atStart && mValues[i] == mStartDate.get(FIELDS[i]);
            atEnd = atEnd && mValues[i] == mEndDate.get(FIELDS[i]);
        }
    }

    private int spanEnd(int i) {
        switch (i) {
            case 1:
                return 11;
            case 2:
                Calendar c = dateOf(mValues[0], mValues[1], 1, 0, 0, 0);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Tells the listener the picked date and time. */
    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = dateOf(mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
