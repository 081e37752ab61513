/*
 * A ViewPager adapter that pages through a list of drawable resource ids, one image per page.
 * Clicking a page's image opens AddBlankActivity.toThree with that page's position as a string,
 * unless ClickUtils.isFastDoubleClick reports a repeat click. Each page view is itself the key
 * object: instantiateItem adds and returns it, isViewFromObject compares by identity, and
 * destroyItem removes it from the container.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.AddBlankActivity;

import java.util.List;

public class PictureDetailAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Drawable resource ids, passed to setImageResource by position. A null list gives zero pages.
     */
    private List<Integer> dataList;

    public PictureDetailAdapter(Context mContext,List<Integer> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View inflate = View.inflate(mContext, R.layout.item_picture_detail, null);
        ImageView imageView = (ImageView)inflate.findViewById(R.id.selectCjIv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XLog.d("select position:"+position);
                // 防止快速重复点击
                if (ClickUtils.isFastDoubleClick())
                    return;
                // The position is final and captured when the page is created, so page 2 always
                // passes "2".
                AddBlankActivity.toThree(mContext,position + "");
            }
        });
        imageView.setImageResource(dataList.get(position));
        container.addView(inflate);
        return inflate;
    }

    @Override
    public int getCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
