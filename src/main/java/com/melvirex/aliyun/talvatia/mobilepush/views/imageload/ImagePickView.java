package com.melvirex.aliyun.talvatia.mobilepush.views.imageload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.busiorder.model.ImageBean;
import com.talvatia.pay.busiorder.model.ImagePickBean;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemImagePickBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures with an add cell after them while there is room. Each picture cell has
 * a delete icon and, until the picture is uploaded, an upload hint. The view keeps its own list:
 * setNewData, addData and updateData copy from the lists given, getDataList returns the shown one.
 */
public class ImagePickView extends RecyclerView {

    private static final int SPAN_COUNT = 4;
    private static final int MAX_NUM = 10;

    private List<ImageBean> dataList = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private ImagePickListener pickerListener;
    private PickAdapter adapter;

    public ImagePickView(@NonNull Context context) {
        this(context, null);
    }

    public ImagePickView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setItemAnimator(null);
    }

    public void setImageLoaderInterface(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setPickerListener(ImagePickListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    /**
     * true animates cells coming and going.
     */
    public void setShowAnim(boolean showAnim) {
        setItemAnimator(showAnim ? new DefaultItemAnimator() : null);
    }

    public void setNewData(List<ImageBean> list) {
        if (list != dataList) {
            dataList.clear();
            dataList.addAll(list);
        }
        refresh();
    }

    /**
     * Appends pictures. Those past the maximum are dropped.
     */
    public void addData(List<ImageBean> list) {
        for (ImageBean bean : list) {
            if (dataList.size() < MAX_NUM) {
                dataList.add(bean);
            }
        }
        refresh();
    }

    /**
     * Replaces the pictures, e.g. after an upload flag changed or the order changed.
     */
    public void updateData(List<ImageBean> list) {
        setNewData(list);
    }

    public List<ImageBean> getDataList() {
        return dataList;
    }

    /**
     * Puts the grid on screen; call after the loader and listener are set.
     */
    public void show() {
        if (adapter == null) {
            adapter = new PickAdapter();
            setAdapter(adapter);
        }
        setVisibility(VISIBLE);
        refresh();
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private int getRemainNum() {
        return MAX_NUM - dataList.size();
    }

    private class PickAdapter extends RecyclerView.Adapter<PickHolder> {

        @NonNull
        @Override
        public PickHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemImagePickBinding vb = ItemImagePickBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PickHolder(vb);
        }

        @Override
        public void onBindViewHolder(@NonNull PickHolder holder, int position) {
            holder.bind(position);
        }

        /**
         * The pictures plus one add cell while there is room.
         */
        @Override
        public int getItemCount() {
            return dataList.size() < MAX_NUM ? dataList.size() + 1 : dataList.size();
        }
    }

    private class PickHolder extends RecyclerView.ViewHolder {
        private ItemImagePickBinding vb;

        PickHolder(ItemImagePickBinding vb) {
            super(vb.getRoot());
            this.vb = vb;
            vb.addPicLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == NO_POSITION || pickerListener == null) {
                        return;
                    }
                    if (position >= dataList.size()) {
                        pickerListener.clickAddListener(getRemainNum());
                    } else {
                        pickerListener.clickPicListener(new ArrayList<ImagePickBean>(dataList), position, getRemainNum());
                    }
                }
            });
            vb.deletePicIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == NO_POSITION || position >= dataList.size()) {
                        return;
                    }
                    dataList.remove(position);
                    refresh();
                    if (pickerListener != null) {
                        pickerListener.clickDeleteListener(position, getRemainNum());
                    }
                }
            });
        }

        void bind(int position) {
            if (position >= dataList.size()) {
                // The add cell: the add icon, no delete icon or upload hint.
                vb.showPicRl.setVisibility(GONE);
                vb.addPicIv.setImageResource(R.mipmap.pic_add_zfx);
                return;
            }
            ImageBean bean = dataList.get(position);
            vb.showPicRl.setVisibility(VISIBLE);
            vb.uploadTv.setText("未上传");
            vb.uploadTv.setVisibility(bean.getUploadFlag() ? GONE : VISIBLE);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), bean.getImagePickUrl(), vb.addPicIv);
            }
        }
    }

    /**
     * Loads one picture into a cell.
     */
    public interface ImageLoaderInterface {
        void displayImage(Context context, String path, ImageView imageView);
    }
}
