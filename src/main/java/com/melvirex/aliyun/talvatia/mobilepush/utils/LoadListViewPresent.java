package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.views.LoadingListView;

import java.util.List;

/**
 * Paging of a LoadingListView. init() asks for page 1; scrolling to the end asks for the next page
 * while the last reply said there is one. getHttpData sends each reply to the given handler as
 * what 3 (first page) or 4 (next page) with the HttpStatus as obj; obj of a successful status is
 * the page's List.
 */
public abstract class LoadListViewPresent<T> {
    private static final int FIRST_PAGE = 1;
    private static final int PAGE_SIZE = 10;
    protected static final int MSG_FIRST_PAGE = 3;
    protected static final int MSG_NEXT_PAGE = 4;

    private final LoadingListView listView;
    private final Context context;
    private int page = FIRST_PAGE;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            HttpStatus status = (HttpStatus) msg.obj;
            if (msg.what == MSG_FIRST_PAGE) {
                onFirstPage(status);
            } else if (msg.what == MSG_NEXT_PAGE) {
                onNextPage(status);
            }
        }
    };

    public LoadListViewPresent(LoadingListView listView, Context context) {
        this.listView = listView;
        this.context = context;
        listView.setOnLoadListener(new LoadingListView.OnLoadListener() {
            @Override
            public void onLoad() {
                getHttpData(false, page + 1, PAGE_SIZE, handler);
            }
        });
    }

    /**
     * Starts again from the first page.
     */
    public void init() {
        page = FIRST_PAGE;
        listView.setLoadEnable(false);
        getHttpData(true, page, PAGE_SIZE, handler);
    }

    @SuppressWarnings("unchecked")
    private void onFirstPage(HttpStatus status) {
        List<T> list = status != null && status.success ? (List<T>) status.obj : null;
        if (status != null && !status.success) {
            AppInfoUtils.toast(status.msg, context);
        }
        if (list == null || list.isEmpty()) {
            listView.setLoadEnable(false);
            hideListView();
            return;
        }
        setAdapterList(list);
        listView.setLoadEnable(status.hasNext);
    }

    @SuppressWarnings("unchecked")
    private void onNextPage(HttpStatus status) {
        listView.loadComplete();
        if (status == null || !status.success) {
            if (status != null) {
                AppInfoUtils.toast(status.msg, context);
            }
            return;
        }
        List<T> list = (List<T>) status.obj;
        if (list != null && !list.isEmpty()) {
            page++;
            addAdapterList(list);
        }
        listView.setLoadEnable(status.hasNext && list != null && !list.isEmpty());
    }

    /** a later page, to add below the rows shown */
    public abstract void addAdapterList(List<T> list);

    /** asks for a page; the reply goes to handler (what 3 first page, 4 next page) */
    public abstract void getHttpData(boolean isFirst, int page, int pageSize, Handler handler);

    /** the first page, replacing the rows shown */
    public abstract void setAdapterList(List<T> list);

    /** the first page is empty or failed */
    public abstract void hideListView();
}
