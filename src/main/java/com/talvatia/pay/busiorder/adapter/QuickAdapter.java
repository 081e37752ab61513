/*
 * Generic RecyclerView adapter base: a subclass supplies a layout id per view type and a convert
 * method that binds one item. The shared VH holder looks up child views by id on first use and
 * caches them. The adapter keeps the list given to its constructor and reads it for every count
 * and bind.
 */
package com.talvatia.pay.busiorder.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {

    private List<T> mDatas;

    public QuickAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return VH.get(parent, getLayoutId(viewType));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Hands the item and its position to the subclass's convert.
        convert(holder, mDatas.get(position),position);
    }

    public abstract void convert(VH holder, T data,int position);

    public abstract int getLayoutId(int viewType);

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return mDatas.size();
    }

    public static class VH extends RecyclerView.ViewHolder{

        private View mConvertView;
        private SparseArray<View> mViews;

        private VH(View itemView) {
            super(itemView);
            mConvertView = itemView;
            mViews = new SparseArray<>();
        }

        public static VH get(ViewGroup parent,int layoutId){
            // attachToRoot false applies the parent's layout params but leaves attaching the view
            // to RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
            return new VH(itemView);
        }

        public  <T extends View> T getView(int viewId){
            // The first lookup of an id searches the item view and later ones hit the SparseArray;
            // an id not found caches null and is searched again on the next call.
            View view = mViews.get(viewId);
            if(view==null){
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId,view);
            }
            // Unchecked cast: the caller's expected type decides, so a wrong type fails with
            // ClassCastException where the result is used.
            return (T) view;
        }

        public void setText(int viewId,String text){
            TextView tv = getView(viewId);
            tv.setText(text);
        }
    }
}
