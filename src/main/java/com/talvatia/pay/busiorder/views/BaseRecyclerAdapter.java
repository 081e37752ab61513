package com.talvatia.pay.busiorder.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models. Subclasses give the layout of each view type, the
 * holder that finds its views, and the binding of a model to a holder.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.MyViewHolder> {

    protected Context mContext;
    private final List<Object> mModels = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the models and redraws the list.
     */
    public void setModels(List<?> models) {
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getRootViewLayoutId(viewType), parent, false);
        return newViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        initViewHolder(holder, position, getItem(position));
    }

    protected abstract int getRootViewLayoutId(int viewType);

    protected abstract MyViewHolder newViewHolder(View itemView, int viewType);

    protected abstract void initViewHolder(MyViewHolder holder, int position, Object object);

    /**
     * Finds its views in initView, which the constructor calls.
     */
    public abstract static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            initView();
        }

        protected abstract void initView();

        protected <T extends View> T findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
