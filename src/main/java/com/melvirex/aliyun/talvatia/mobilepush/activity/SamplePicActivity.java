/*
 * Shows a sample-image screen. The action bar is given a title and a back button that finishes the
 * screen, then hidden straight away, which leaves the skBackIv view in the layout as the visible
 * way to close it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.view.View;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public class SamplePicActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample_pic);

		setActionBarTitle("示例图");
		addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		hideActionBar();
		findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
