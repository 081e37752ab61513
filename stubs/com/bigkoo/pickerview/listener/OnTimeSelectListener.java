// Stand-in for Android-PickerView 4.1.9 com.bigkoo.pickerview.listener.OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The picked date and time; v is null here. */
    void onTimeSelect(Date date, View v);
}
