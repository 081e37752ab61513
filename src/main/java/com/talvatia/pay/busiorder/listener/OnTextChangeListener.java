/*
 * Adapts TextWatcher so subclasses implement only onTextChange. It ignores the before and during
 * callbacks and passes the edited text as a String after each change.
 */
package com.talvatia.pay.busiorder.listener;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class OnTextChangeListener implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        onTextChange(editable.toString());
    }

    public abstract void onTextChange(String content);
}
