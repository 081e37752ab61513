/*
 * Binds a TipsTitleSelectItem to a row with a title and a two-option radio group, and keeps the
 * item's leftChecked flag in step with the user's choice. Each bind sets the labels and the
 * checked button from the item, then installs a listener that writes later changes back.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemTipsTitleSelectBinding;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleSelectItem;

public class TipsTitleSelectView extends BaseCustomView<ItemTipsTitleSelectBinding, BaseItem> {

    public TipsTitleSelectView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View v) {

    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_tips_title_select;
    }

    @Override
    public void setDataToView(BaseItem data) {
        // The cast is unchecked, so any other BaseItem subtype throws ClassCastException.
        TipsTitleSelectItem selectItem = (TipsTitleSelectItem) data;
        mVB.rootLl.setVisibility(data.isShow ? VISIBLE : GONE);
        mVB.titleNameTv.setText(data.title);
        mVB.leftRb.setText(selectItem.leftText);
        mVB.rightRb.setText(selectItem.rightText);
        // The old listener is removed first so the programmatic check below cannot fire it and
        // write into the item, including an item from an earlier bind of this reused view.
        mVB.rightNormalSelectLl.setOnCheckedChangeListener(null);
        mVB.rightNormalSelectLl.check((selectItem.leftChecked ? mVB.leftRb : mVB.rightRb).getId());
        mVB.rightNormalSelectLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id matching neither button leaves the flag unchanged.
                if(checkedId == R.id.leftRb){
                    selectItem.leftChecked = true;
                }else if(checkedId == R.id.rightRb){
                    selectItem.leftChecked = false;
                }
            }
        });
    }
}
