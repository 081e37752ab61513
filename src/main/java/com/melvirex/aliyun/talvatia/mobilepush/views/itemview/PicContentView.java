/*
 * Binds a PicContentItem to a title-and-field row that isShow shows or hides. The adapter creates
 * this view for item type 8.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemPicContentBinding;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.PicContentItem;

public class PicContentView extends BaseCustomView<ItemPicContentBinding, BaseItem> {



    public PicContentView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_pic_content;
    }

    @Override
    public void onRootClick(View rootView) {

    }

    @Override
    public void setDataToView(BaseItem itemData) {
        // The cast requires a PicContentItem.
        PicContentItem item = (PicContentItem) itemData;
        mVB.mEditItemView.setVisibility(itemData.isShow ? VISIBLE : GONE);
        mVB.mEditItemView.getTitleView().setText(item.title);
        // The title is set to 14sp on every bind, and the field is disabled so the row can be read
        // but not edited.
        mVB.mEditItemView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mVB.mEditItemView.getContentEt().setEnabled(false);

    }


}
