// Stand-in for Android-PickerView 4.1.9 com.bigkoo.pickerview.listener.CustomListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /** Called once with the inflated custom layout, before the picker is shown. */
    void customLayout(View v);
}
