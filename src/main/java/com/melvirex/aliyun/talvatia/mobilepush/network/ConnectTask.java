/*
 * Runs one HTTP request and reports its outcome to a Handler as a Message whose what is a
 * ConnectionConfig code and whose obj is a text or the parsed entity. start queues the task with
 * ConnectionLogic; runTask checks the network, doConnect builds a client with timeouts,
 * createHttpRequest posts the request bean as JSON with the saved cookie, and onResponse parses a
 * 200 reply through the subclass's DataInteract before onResponseFilter splits it by retCode.
 * Subclasses supply the URL and the response parser. cancel only silences later callbacks.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.MainApplication;
import com.melvirex.aliyun.talvatia.mobilepush.bean.BaseEntity;
import com.melvirex.aliyun.talvatia.mobilepush.threadpool.TaskObject;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FyLog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;

import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public abstract class ConnectTask implements TaskObject, IStatusListener {
    protected DefaultHttpClient httpClient;
    /**
     * Target of every outcome Message; each callback posts to it without a null check, so it must
     * be non-null.
     */
    private Handler handler;
    private Object mRequestBean;
    /**
     * Volatile so a cancel set on one thread is seen by the thread running the request; it is set
     * once and never cleared.
     */
    private volatile boolean isCancel = false;

    public ConnectTask(Object parsedata, Handler handler) {
        this.mRequestBean = parsedata;
        this.handler = handler;
    }

    @Override
    public void onTimeOut(String obj) {
        if (!isCancel) {
            Message msg = new Message();
            msg.obj = obj;
            msg.what = ConnectionConfig.CONNECT_TIME_OUT;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onConnError(String obj) {
        if (!isCancel) {
            Message msg = new Message();
            msg.obj = obj;
            msg.what = ConnectionConfig.CONNECT_FAILURE;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onGetData(Object obj) {
        if (!isCancel) {
            Message msg = new Message();
            msg.obj = obj;
            msg.what = ConnectionConfig.RETURN_SUCCESS;
            // Success is posted one second later when Tools.isMoblieNetwork reports false, and at
            // once otherwise.
            if (!Tools.isMoblieNetwork(MainApplication.getInstance())) {
                handler.sendMessageDelayed(msg, 1000);
            } else {
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onGetDataError(String obj) {
        // The interface form always uses RETURN_FAILURE; subclasses can call the two-argument form
        // with another what code.
        onGetDataError(ConnectionConfig.RETURN_FAILURE, obj);
    }

    protected void onGetDataError(int what, String obj) {
        if (!isCancel) {
            Message msg = new Message();
            msg.obj = obj;
            msg.what = what;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onCancelTask() {

    }

    @Override
    public void onLoginTimeOut(String obj) {
        if (!isCancel) {
            Message msg = new Message();
            msg.obj = obj;
            msg.what = ConnectionConfig.LOGIN_TIMEOUT;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void runTask() throws InterruptedException {
        // With no network the thrown Exception falls into the generic catch, so the handler gets
        // CONNECT_FAILURE; SocketTimeoutException is caught first so it becomes CONNECT_TIME_OUT
        // instead.
        try {
            if (Tools.isNetworkAvailable(MainApplication.getInstance())) {
                doConnect();

            } else {
                throw new Exception("当前网络不可用。");
            }

        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            onTimeOut("连接超时，请尝试重新连接！");
        } catch (Exception e) {
            e.printStackTrace();
            onConnError("连接异常，请检测网络连接！");
        }
    }

    private void doGetConnect() throws Exception {
        HttpGet getRequest = new HttpGet(getRequestUrl());

        DefaultHttpClient client = new DefaultHttpClient();
        HttpResponse response = client.execute(getRequest);

        onResponse(response);
    }

    private void doConnect() throws Exception {
        // Connect timeout comes from the overridable getTimeOut, read timeout is fixed at
        // SOCKET_TIMEOUT (60000 ms), and redirects are followed.
        HttpParams httpParameters = new BasicHttpParams();
        int timeoutConnection = getTimeOut();
        HttpConnectionParams.setConnectionTimeout(httpParameters,
                timeoutConnection);
        int timeoutSocket = ConnectionConfig.SOCKET_TIMEOUT;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

        HttpClientParams.setRedirecting(httpParameters, true);
        httpClient = new DefaultHttpClient(httpParameters);

        // onResponse reads the body inside the try, before the finally shuts the connection
        // manager down; shutdown runs even if parsing throws.
        try {
            HttpResponse response = httpClient.execute(createHttpRequest());

            onResponse(response);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    protected HttpUriRequest createHttpRequest() throws Exception {
        HttpPost postRequest = new HttpPost(getRequestUrl());
        FyLog.i("Request", "RequestUrl: " + getRequestUrl());

        postRequest.setHeader("Content-Type",
                "application/json;charset=UTF-8");

        HttpEntity requestEntity = createRequestEntity();
        if (requestEntity != null) {
            postRequest.setEntity(requestEntity);
        }

        // The cookie header is added whenever savedCookie is non-null, which includes its initial
        // empty string.
        if (null != ConnectionConfig.savedCookie) {
            postRequest.addHeader("cookie", ConnectionConfig.savedCookie);
        }

        return postRequest;
    }

    protected abstract String getRequestUrl();

    protected HttpEntity createRequestEntity() throws Exception {
        HttpEntity requestEntity = null;
        String requestInfo;
        // With no request bean the entity stays null and the POST goes out without a body.
        if (null != mRequestBean) {
            Gson gson = new Gson();
            requestInfo = gson.toJson(mRequestBean);
            requestEntity = new StringEntity(requestInfo, "UTF-8");
            FyLog.i("Request", "[" + "bean: " + mRequestBean.getClass().getSimpleName() + "] " + requestInfo);
        }
        return requestEntity;
    }

    protected void onResponse(HttpResponse response) throws Exception {
        if (null == response) {
            onConnError("服务器没有响应，请尝试重新连接！");
        } else {
            /**
             * 应答码为200时，数据结构转换为对象
             */
            DataInteract entity = createEmptyResponseEntity();

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                DataInteract info = entity.read(response);
                // read must return a BaseEntity; any other result, including null, is reported as
                // a parse error with RETURN_FAILURE.
                if (info instanceof BaseEntity) {
                    onResponseFilter((BaseEntity) info);
                } else {
                    onGetDataError("响应报文解析错误");
                }
            } else {
                onConnError("服务器没有响应，请尝试重新连接！");
            }
        }
    }

    protected abstract DataInteract createEmptyResponseEntity();

    protected void onResponseFilter(BaseEntity retEntity) {
        // Only retCode 0000 counts as success; a reply with any other code, e.g. 0001, posts its
        // retMsg as RETURN_FAILURE.
        if ("0000".equals(retEntity.getRetCode())) {
            onGetData(retEntity);
        } else {
            onGetDataError(retEntity.getRetMsg());
        }
    }

    /**
     * Subclasses can override this to change the connect timeout, which defaults to
     * CONNECTION_TIMEOUT, 60000 ms.
     */
    public int getTimeOut() {
        return ConnectionConfig.CONNECTION_TIMEOUT;
    }

    /**
     * Only suppresses later Handler messages; the request already in flight is not aborted.
     */
    public void cancel() {
        isCancel = true;
    }

    /**
     * Hands this task to the shared ConnectionLogic request queue.
     */
    public void start() {
        ConnectionLogic.getInstance().addRequest(this);
    }
}
