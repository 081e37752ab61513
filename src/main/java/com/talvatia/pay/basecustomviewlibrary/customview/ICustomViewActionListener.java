package com.talvatia.pay.basecustomviewlibrary.customview;

import android.view.View;

/**
 * Told what the user did on a custom view: the action name, the view, and the view model shown.
 */
public interface ICustomViewActionListener {
    void onAction(String action, View view, BaseCustomViewModel viewModel);
}
