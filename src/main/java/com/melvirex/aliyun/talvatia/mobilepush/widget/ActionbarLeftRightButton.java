/*
 * A custom action-bar button that inflates a layout holding an icon ImageView and a TextView and
 * adds it to itself. setText and setIco share the text and ico fields to decide the text's left
 * padding. Setting text while no icon is set clears the padding. Setting an icon while non-blank
 * text exists adds a 5dp gap. The type field is only stored and read back.
 */
package com.melvirex.aliyun.talvatia.mobilepush.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;

public class ActionbarLeftRightButton extends RelativeLayout {

	public static final int LEFT = 0x0001;
	public static final int RIGHT = 0x0002;
	private int type = LEFT;// 单按钮的类型(左边按钮或者右边按钮)
	private ImageView iv;
	private TextView tv;
	private String text;
	private int ico = 0;// 按钮上的图片资源id(0:没有图片;1:使用Drawable图片)
	private Context mCtx;

	public ActionbarLeftRightButton(Context context) {
		super(context);
		// mCtx must be assigned before getContentView runs, because it inflates from this context.
		mCtx = context;
		initView(getContentView());
	}

	public ActionbarLeftRightButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;
		initView(getContentView());
	}

	public ActionbarLeftRightButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mCtx = context;
		initView(getContentView());
	}

	public void setContentView(View contentView) {
		RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Adds the view alongside the already inflated content instead of replacing it.
		this.addView(contentView, params);
	}
	
	private void initView(View contentView) {
		iv = (ImageView) contentView.findViewById(R.id.actionba_left_right_button_item_ico);
		tv = (TextView) contentView.findViewById(R.id.actionba_left_right_button_item_tv);
		// The layout is inflated with no parent, so its root layout params are dropped and these
		// are supplied instead.
		RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		this.addView(contentView, params);
	}

	private View getContentView() {
		return LayoutInflater.from(mCtx).inflate(R.layout.actionbar_left_right_button_item, null);
	}
	

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		tv.setText(text);
		// Padding is cleared only while no icon is set, and setText never adds the gap itself, so
		// the gap appears only when the icon is set after the text.
		if (ico == 0) {
			tv.setPadding(0, 0, 0, 0);
		}
		tv.setVisibility(View.VISIBLE);
	}

	public void setIco(int ico) {
		this.ico = ico;
		iv.setImageResource(ico);
		// Whitespace-only text such as "  " trims to length 0 and gets no gap.
		if (text != null && text.length() > 0 && text.trim().length() > 0) {
			tv.setPadding(Tools.dip2px(mCtx, 5.0F), 0, 0, 0);
		}
		iv.setVisibility(View.VISIBLE);
	}

	public void setIco(Drawable ico) {
		iv.setImageDrawable(ico);
		// 1 records that a Drawable icon is present, so a later setText keeps the existing
		// padding.
		this.ico = 1;
		if (text != null && text.length() > 0 && text.trim().length() > 0) {
			tv.setPadding(Tools.dip2px(mCtx, 5.0F), 0, 0, 0);
		}
		iv.setVisibility(View.VISIBLE);
	}

	public void setTextBackground(int textBackground) {
		tv.setBackgroundResource(textBackground);
	}
}
