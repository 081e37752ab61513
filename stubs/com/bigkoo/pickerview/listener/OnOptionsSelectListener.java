// Stand-in for Android-PickerView 4.1.9 com.bigkoo.pickerview.listener.OnOptionsSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The picked position of each of the three wheels (0 for a wheel without items); v is null here. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
