/*
 * Sets the activity_not_show layout on create and writes an error-level log line under the tag
 * devtag.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public class NotShowActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_show);
        Log.e("devtag","Notshow oncreat");
    }
}
