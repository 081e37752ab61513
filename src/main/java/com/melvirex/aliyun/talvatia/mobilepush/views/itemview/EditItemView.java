package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvirex.aliyun.talvatia.mobilepush.databinding.EditItemViewLayoutBinding;

/**
 * A form row (edit_item_view_layout): title on the left, an edit field and an optional right
 * picture. Rows reach the title and the field through the getters.
 */
public class EditItemView extends LinearLayout {

    private EditItemViewLayoutBinding mVB;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVB = EditItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public TextView getTitleView() {
        return mVB.titleNameTv;
    }

    public EditText getContentEt() {
        return mVB.contentEt;
    }
}
