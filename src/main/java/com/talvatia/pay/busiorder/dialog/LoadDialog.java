/*
 * ProgressDialog subclass adding no behaviour; both constructors pass context and optional theme
 * straight through.
 */
package com.talvatia.pay.busiorder.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadDialog extends ProgressDialog {
    public LoadDialog(Context context) {
        super(context);
    }

    public LoadDialog(Context context, int theme) {
        super(context, theme);
    }
}
