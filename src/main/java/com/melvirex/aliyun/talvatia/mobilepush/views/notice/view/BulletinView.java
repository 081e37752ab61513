package com.melvirex.aliyun.talvatia.mobilepush.views.notice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterViewFlipper;

/**
 * Notice bulletin that shows one row of its adapter at a time and flips to the next every few
 * seconds. A tap reports the row shown.
 */
public class BulletinView extends AdapterViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    private OnBulletinItemClickListener onBulletinItemClickListener;

    public BulletinView(Context context) {
        this(context, null);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // An AdapterView takes no OnClickListener; a tap on the shown row is an item click.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onBulletinItemClickListener != null) {
                    onBulletinItemClickListener.onBulletinItemClick(position);
                }
            }
        });
    }

    /**
     * Flipping runs only with more than one row.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        stopFlipping();
        super.setAdapter(adapter);
        if (adapter != null && adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener onBulletinItemClickListener) {
        this.onBulletinItemClickListener = onBulletinItemClickListener;
    }

    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }
}
