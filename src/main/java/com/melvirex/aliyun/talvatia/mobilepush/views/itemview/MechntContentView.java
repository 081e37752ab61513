/*
 * Shows a titled text row from a MechntContentItem and copies its text to the system clipboard on
 * a long press. The adapter creates it for item type 24. On each bind, setDataToView fills the
 * title and content, greys and disables the field when isLook is set, and replaces the long-press
 * handler.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomView;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemMechntContentBinding;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.MechntContentItem;

public class MechntContentView extends BaseCustomView<ItemMechntContentBinding, BaseItem> {



    public MechntContentView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_mechnt_content;
    }

    @Override
    public void onRootClick(View rootView) {

    }

    @Override
    public void setDataToView(BaseItem itemData) {
        // The cast needs a MechntContentItem here. Any other BaseItem subclass throws
        // ClassCastException.
        MechntContentItem item = (MechntContentItem) itemData;
        // The row is hidden when isShow is false and also when content is null or empty, so a
        // shown item with no text takes no space.
        mVB.rootLl.setVisibility(item.isShow && !TextUtils.isEmpty(item.content) ? View.VISIBLE : View.GONE);
        mVB.titleNameTv.setText(item.title);
        mVB.contentEt.setText(item.content);
        if (item.isLook) {
            mVB.contentEt.setTextColor(curContext.getResources().getColor(R.color.color_c5));
            mVB.contentEt.setEnabled(false);
        }
        mVB.contentEt.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                try {
                    ClipboardManager cmb = (ClipboardManager) getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The handler copies the content of the item bound when it was set. A failure
                    // getting the clipboard is caught and only printed.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", item.content));
                    AppInfoUtils.toast("商户号已复制");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false leaves the long click unconsumed, so the field's own long-press
                // handling can still run after the copy.
                return false;
            }
        });

    }


}
