// Stand-in for Android-PickerView 4.1.9 com.bigkoo.pickerview.configure.PickerOptions: the settings a builder collects.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    // the picker's layout and the listener that gets it; the wheels in it are found by their ids
    // (options1..options3, or year, month, day, hour, min, second)
    public int layoutRes;
    public CustomListener customListener;

    // true: centred on the screen; false: at the bottom
    public boolean isDialog;
    // whether a touch outside closes the picker
    public boolean cancelable = true;

    // wheel look; the text size is in sp
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public int dividerColor = 0xFFd5d5d5;
    public Typeface font = Typeface.DEFAULT;
    public int bgColorWheel = Color.WHITE;
    public int textColorCenter = 0xFF2a2a2a;
    public int textColorOut = 0xFFa8a8a8;

    // time picker: shown wheels (year, month, day, hour, minute, second), their labels, start date and range
    public boolean[] type = {true, true, true, true, true, true};
    public String[] labels = new String[6];
    public boolean isCenterLabel = true;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
