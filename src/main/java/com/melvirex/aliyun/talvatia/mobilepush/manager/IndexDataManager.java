/*
 * Gates requests for the home-page data. request() proceeds only after setCanData(true) and only
 * while no request is in flight. doRequestMainData then sets isRequesting, asks DataManager for
 * the main data, and in the callback clears the flag and passes the HttpStatus result to the one
 * registered listener. The singleton is created eagerly when the class loads.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.MainDataModel;

public class IndexDataManager {
    //静态变量
    private static final String TAG = "IndexDataManager";
    //boolean值
    boolean isCanData;
    /**
     * Cleared only by the callback or by setRequesting. If the callback never arrives, every later
     * request() is refused until setRequesting(false) is called.
     */
    boolean isRequesting;
    //获取数据之后，进行更新UI的接口
    private OnIndexDataListener listener;

    public void setListener(OnIndexDataListener listener) {
        this.listener = listener;
    }

    public interface OnIndexDataListener{
        void onIndexDataNotify(HttpStatus<MainDataModel> dataModel);
    }

    private static IndexDataManager instance = new IndexDataManager();
    private IndexDataManager(){}
    public static IndexDataManager getInstance(){
        return instance;
    }

    public void setCanData(boolean canData) {
        isCanData = canData;
        XLog.d("IndexDataManager 设置是否可以请求的标志："+isCanData);
    }

    public void setRequesting(boolean requesting) {
        isRequesting = requesting;
    }

    public void request(){
        if(!isCanData){
            XLog.d("IndexDataManager 暂时不可请求");
            return;
        }
        if(isRequesting){
            XLog.d("IndexDataManager 正在请求中，请稍后");
            return;
        }
        doRequestMainData();
    }


    private void doRequestMainData(){
        isRequesting = true;
        XLog.d("IndexDataManager 开始查询busiOverview首页接口");
        DataManager.getInstance().getMainData(new OnDataListener<MainDataModel>() {
            @Override
            public void callBack(HttpStatus<MainDataModel> dataModel) {
                // The flag is cleared before the listener runs, so the listener may call request()
                // again from inside its callback.
                isRequesting = false;
                if(listener!=null){
                    listener.onIndexDataNotify(dataModel);
                }
            }
        });
    }
}
