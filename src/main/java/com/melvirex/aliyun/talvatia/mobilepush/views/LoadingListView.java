package com.melvirex.aliyun.talvatia.mobilepush.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melvirex.aliyun.talvatia.mobilepush.databinding.ListviewFooterBinding;

/**
 * ListView that asks for the next page when it is scrolled to its last row. While a page loads
 * the footer (listview_footer) shows; loadComplete hides it again. setLoadEnable(false), e.g. when
 * the server says there is no next page, stops further requests.
 */
public class LoadingListView extends ListView implements AbsListView.OnScrollListener {

    private ListviewFooterBinding footer;
    private OnLoadListener onLoadListener;
    private boolean isLoading;
    private boolean loadEnable = true;

    public LoadingListView(Context context) {
        super(context);
        init(context);
    }

    public LoadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        footer = ListviewFooterBinding.inflate(LayoutInflater.from(context));
        footer.footerLayout.setVisibility(View.GONE);
        // Not selectable, so a tap on the footer is not an item click.
        addFooterView(footer.getRoot(), null, false);
        setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only once scrolling stops on the last row (the footer counts as a row).
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void startLoad() {
        if (isLoading || !loadEnable || onLoadListener == null) {
            return;
        }
        isLoading = true;
        footer.footerLayout.setVisibility(View.VISIBLE);
        onLoadListener.onLoad();
    }

    /**
     * Ends a load started by scrolling: hides the footer and allows the next one.
     */
    public void loadComplete() {
        isLoading = false;
        footer.footerLayout.setVisibility(View.GONE);
    }

    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
