// Stand-in for PictureSelector's PermissionReadDialog, which the served pictureselector v2.7.3-rc10 lacks.
package com.luck.picture.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Tells why a permission is asked for: the title and message given. */
public class PermissionReadDialog extends AlertDialog {

    public PermissionReadDialog(Context context, String title, String msg) {
        super(context);
        setTitle(title);
        setMessage(msg);
    }
}
