/*
 * Feeds a ListView with course entries, each shown as an image with rounded top corners and a
 * title, and opens CourseScanActivity when one is tapped. getView reuses convertViews by keeping a
 * holder in each view's tag, so only update() runs on rebinding. setList replaces the rows and
 * addList appends to them, and both then call notifyDataSetChanged to redraw.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.luck.picture.lib.tools.ScreenUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.CourseScanActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SubmitCourseBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemAddMarketBinding;
import com.melvirex.aliyun.talvatia.mobilepush.utils.CornerTransform;

import java.util.ArrayList;
import java.util.List;

public class MarketAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * The adapter's own list. setList and addList copy elements into it, so the caller's list
     * object is not kept.
     */
    private List<SubmitCourseBean> itemList = new ArrayList<>();

    public MarketAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.itemList == null ? 0 : this.itemList.size();
    }

    /**
     * The argument must be non-null, since addAll throws on null; passing an empty list clears the
     * rows.
     */
    public void setList(List<SubmitCourseBean> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<SubmitCourseBean> list) {

        itemList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; changes made through it show only after notifyDataSetChanged.
     */
    public List<SubmitCourseBean> getItemList() {
        return itemList;
    }

    public Object getItem(int pos) {
        return this.itemList.get(pos);
    }

    public long getItemId(int pos) {
        return pos;
    }

    /**
     * The first call for a slot gets v as null, so a binding is inflated and its holder stored as
     * the tag. Later calls get a recycled view, read that holder back and rebind it to the bean at
     * pos.
     */
    public View getView(int pos, View v, ViewGroup parent) {
        MyHoder hoder = null;
        if (v == null) {
            ItemAddMarketBinding vb = ItemAddMarketBinding.inflate(inflater);
            v = vb.getRoot();
            hoder = new MyHoder(vb, v);
            v.setTag(hoder);
        } else {
            hoder = (MyHoder) v.getTag();
        }
        SubmitCourseBean bean = itemList.get(pos);
        hoder.option = bean;
        hoder.index = pos;
        hoder.update();
        return v;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        private ItemAddMarketBinding vb;
        public int index;
        public SubmitCourseBean option;

        public MyHoder(ItemAddMarketBinding vb, View convertView) {
            super(convertView);
            this.vb = vb;
        }

        public MyHoder(View itemView) {
            super(itemView);
        }

        public void update() {

            // The corner radius is 10dp, converted to pixels for the screen's density.
            CornerTransform transformation = new CornerTransform(context, ScreenUtils.dip2px(context, 10.0F));
            //只是绘制左上角和右上角圆角
            transformation.setNeedCorner(true, true, false, false);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_top_m_1)
                    .transform(transformation);


            // Placeholder and error use the same drawable, so a slow load and a failed load look
            // alike. DiskCacheStrategy.ALL, with the memory cache kept, lets recycled rows reload
            // the image without fetching it again.
            RequestBuilder<Drawable> rb = GlideHelp.requestManager().load(option.activityTemplateImageUrlDesc).apply(options).
                    error(R.drawable.bg_top_m_1);
            rb.dontAnimate()
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(vb.bgIv);


            vb.titleTv.setText(option.activityTitle);

            vb.rootLl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Drops taps that ClickUtils reports as a fast repeat, so one tap opens one
                    // screen.
                    if (ClickUtils.isFastDoubleClick()) return;

                    Intent intent = new Intent(context, CourseScanActivity.class);

                    // The listener reads the holder's option field at tap time, so it sends the
                    // bean bound at that moment under the key _model.
                    intent.putExtra("_model", option);

                    context.startActivity(intent);
                }
            });
        }

    }
}
