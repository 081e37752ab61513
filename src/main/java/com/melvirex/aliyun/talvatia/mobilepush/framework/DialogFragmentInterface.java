package com.melvirex.aliyun.talvatia.mobilepush.framework;

/**
 * Listeners of the app's dialogs.
 */
public interface DialogFragmentInterface {

    /** told when the user cancels the dialog */
    interface OnCancelListener {
        void onClick();
    }
}
