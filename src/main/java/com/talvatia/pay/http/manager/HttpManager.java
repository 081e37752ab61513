/*
 * Sends the app's HTTP requests through OkHttp. It picks a long-timeout or a short-timeout client,
 * or, once Wi-Fi switching is active, a second pair whose sockets and DNS are bound to a Wi-Fi
 * network. init must run before any async call, because it creates the Handler that later posts
 * onHttpStart and onResponse. requestBuilder turns url, method, headers and HttpParams into a
 * request; reqSync and reqAsync execute it, and reqAsync resends a failed call until three
 * attempts have run. The fy* wrappers pass the body through handleResponse, which maps several
 * server JSON envelopes onto HttpStatus, and downloadFile streams a body to disk with progress.
 */
package com.talvatia.pay.http.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpMethod;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.NetworkDns;
import com.talvatia.pay.http.OnDownloadListener;
import com.talvatia.pay.http.OnNetworkChangeListener;
import com.talvatia.pay.http.decryption.AESUtils;
import com.talvatia.pay.http.decryption.EncryptConstant;
import com.talvatia.pay.http.decryption.RSAUtils;
import com.talvatia.pay.http.listener.HttpCallback;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton: every caller shares the same clients, network flags and handler, so a
 * change made by init or setWifiClient affects all later requests.
 */
public class HttpManager {

    public static final String TAG = "HttpManager";

    private static final int MSG_START_REQUEST = 1;

    private static final String WARN_URL = "http://merchant-api.example/warning";

    /**
     * Passed to retryOnConnectionFailure on every client; with it false, OkHttp makes no silent
     * retry, and the only resends are the three-attempt loop in the private reqAsync.
     */
    public static final boolean httpRetry = false;//http重试


    public static final long LONG_TIME_OUT = 45 * 1000L;

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    private static volatile HttpManager manager;


    /**
     * Connect, read and write timeouts for the long clients (10 s, 35 s, 10 s); the short clients
     * use a fixed 3 s for all three.
     */
    private long connectTimeSecond = 10L;

    private long readTimeSecond = 35L;

    private long writeTimeSecond = 10L;


    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static SimpleDateFormat formatYYYY_MM_DD_HHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Null until setWifiClient first runs; getOkHttpClient only returns the Wi-Fi clients after
     * that has happened, because it also needs supportNetChange, which is set in the same method.
     */
    OkHttpClient longWifiHttpClient;

    OkHttpClient shortWifiHttpClient;


    /**
     * Set only from outside through setWifi; it is one of the three flags that useWifiNetwork
     * needs before the Wi-Fi clients are chosen.
     */
    private boolean wifi;//当前网络是否有wifi

    //以下属性初始化相关
    private ConnectivityManager connectivityManager;

    private OnNetworkChangeListener onNetworkChangeListener;

    /**
     * When false, init creates the handler and returns without registering any network callbacks,
     * so the Wi-Fi clients are never built and hasETH stays false.
     */
    private boolean useNetChange = false;

    /**
     * Becomes true in setWifiClient, after both Wi-Fi clients have been built with the network's
     * socket factory and DNS.
     */
    private boolean supportNetChange;//标记是否支持网络切换 当且仅当有自定义dns的 socketFactory对象时，才可以支持

    /**
     * Written from the ConnectivityManager callbacks and read by isHasETH and the listener
     * notifications.
     */
    private boolean hasETH;//当前是否有有线网络

    /**
     * Created in init with the no-argument constructor, so it runs posted work on the Looper of
     * the thread that called init; reqAsync and notifyCallback both post to it.
     */
    private Handler handler;

    Gson gson = new Gson();

    /**
     * Double-checked locking: the unsynchronized null check keeps the common path lock-free, and
     * the second check inside the lock stops two threads from each creating an instance.
     */
    public static HttpManager getInstance() {
        if (manager == null) {
            synchronized (HttpManager.class) {
                if (manager == null) {
                    manager = new HttpManager();
                }
            }
        }
        return manager;
    }

    public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
        this.onNetworkChangeListener = onNetworkChangeListener;
    }


    /**
     * Builds the default clients, which use whatever network the process is on. Both get the same
     * IPv6-first DNS and HTTP/1.1 only; they differ only in their timeouts.
     */
    private HttpManager() {
        //默认
        OkHttpClient.Builder longHttpClientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(httpRetry)
                .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)
                .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)
                .readTimeout(readTimeSecond, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .dns(new Dns() {
                    @Override
                    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                        // Resolves through the system resolver, then reorders the result: for [a4,
                        // b6, c4] the two lists become [b6] and [a4, c4], giving [b6, a4, c4].
                        List<InetAddress> inetAddresses= Dns.SYSTEM.lookup(hostname);
                        List<InetAddress> inetAddresses4= new ArrayList<>();
                        List<InetAddress> inetAddresses6= new ArrayList<>();
                        for (InetAddress inetAddress: inetAddresses){
                            if (inetAddress instanceof Inet6Address){
                                inetAddresses6.add(inetAddress);
                            }else if (inetAddress instanceof Inet4Address){
                                inetAddresses4.add(inetAddress);
                            }
                        }
                        List<InetAddress> newInetAddresses = new ArrayList<>();
                        newInetAddresses.addAll(inetAddresses6);
                        newInetAddresses.addAll(inetAddresses4);
                        // If no address was IPv4 or IPv6, the reordered list is empty, so the
                        // system resolver's list is returned unchanged rather than an empty one.
                        return newInetAddresses.isEmpty()?inetAddresses:newInetAddresses;
                    }
                }).protocols(Collections.singletonList(Protocol.HTTP_1_1));

        // longHttpClient and shortHttpClient are declared further down the class; the constructor
        // fills them before getInstance returns.
        longHttpClient = longHttpClientBuilder.build();


        OkHttpClient.Builder shortHttpClientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(httpRetry)
                .connectTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .dns(new Dns() {
                    @Override
                    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                        List<InetAddress> inetAddresses= Dns.SYSTEM.lookup(hostname);
                        List<InetAddress> inetAddresses4= new ArrayList<>();
                        List<InetAddress> inetAddresses6= new ArrayList<>();
                        for (InetAddress inetAddress: inetAddresses){
                            if (inetAddress instanceof Inet6Address){
                                inetAddresses6.add(inetAddress);
                            }else if (inetAddress instanceof Inet4Address){
                                inetAddresses4.add(inetAddress);
                            }
                        }
                        List<InetAddress> newInetAddresses = new ArrayList<>();
                        newInetAddresses.addAll(inetAddresses6);
                        newInetAddresses.addAll(inetAddresses4);
                        return newInetAddresses.isEmpty()?inetAddresses:newInetAddresses;
                    }
                }).protocols(Collections.singletonList(Protocol.HTTP_1_1));


        shortHttpClient = shortHttpClientBuilder.build();
    }


    public void init(Context context) {
        // Created before the early return, so it exists even when network switching is off;
        // reqAsync needs it in either case.
        handler = new Handler();
        if (!useNetChange) {
            return;
        }
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // NetworkRequest and NetworkCallback need API 21, so on older devices only the handler is
        // set up. Any exception during registration is printed and leaves the clients unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                NetworkRequest requestWifi = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();


                // Each time a Wi-Fi network with internet capability becomes available, both Wi-Fi
                // clients are rebuilt against that network.
                ConnectivityManager.NetworkCallback networkCallbackWifi = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        XLog.i("ConnectivityManager NetworkCallback onAvailable wifi");
                        setWifiClient(network);
                    }
                };
                connectivityManager.requestNetwork(requestWifi, networkCallbackWifi);



                NetworkRequest requestETH= new NetworkRequest.Builder()
                        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)// TRANSPORT_ETHERNET---以太网
                        .build();
                // Binds the whole process to Ethernet when a wired network appears, then reports
                // the change through the listener.
                ConnectivityManager.NetworkCallback networkCallbackEth= new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        XLog.i("ConnectivityManager NetworkCallback onAvailable eth");
                        // bindProcessToNetwork exists from API 23; before that, the static
                        // setProcessDefaultNetwork does the same. The logged boolean is the result
                        // of the bind.
                        XLog.i("设置默认网络为有线网络 " +
                                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                        ? connectivityManager.bindProcessToNetwork(network)
                                        : ConnectivityManager.setProcessDefaultNetwork(network)));
                        hasETH =true;
                        if (onNetworkChangeListener!=null){
                            onNetworkChangeListener.onNetworkEthChange(hasETH);
                        }
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        hasETH =false;
                        XLog.i("ConnectivityManager NetworkCallback onLost eth");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // On losing Ethernet, the process is rebound to the current active
                            // network (on older APIs the default is cleared), so sockets stop
                            // going to the network that is gone.
                            Network activeNetwork = connectivityManager.getActiveNetwork();
                            connectivityManager.bindProcessToNetwork(activeNetwork);
                        }else {
                            ConnectivityManager.setProcessDefaultNetwork(null);
                        }

                        XLog.i("网线断开，设置最佳网络模式");
                        if (onNetworkChangeListener!=null){
                            onNetworkChangeListener.onNetworkEthChange(hasETH);
                        }
                    }
                };
                connectivityManager.requestNetwork(requestETH , networkCallbackEth);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the long and short Wi-Fi clients for the given network. A client built earlier is
     * reused through newBuilder, so only the socket factory and DNS change; otherwise a fresh
     * builder with the same settings as the default clients is made.
     */
    private void setWifiClient(Network network){
        // Sockets from this factory are bound to the Wi-Fi network, so requests use Wi-Fi even
        // after the process has been bound to Ethernet.
        SocketFactory socketFactory= network.getSocketFactory();

        OkHttpClient.Builder longHttpClientBuilderTmp;

        if (longWifiHttpClient==null){
            longHttpClientBuilderTmp = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(httpRetry)
                    .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)
                    .readTimeout(readTimeSecond, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .dns(new Dns() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                            List<InetAddress> inetAddresses= Dns.SYSTEM.lookup(hostname);
                            List<InetAddress> inetAddresses4= new ArrayList<>();
                            List<InetAddress> inetAddresses6= new ArrayList<>();
                            for (InetAddress inetAddress: inetAddresses){
                                if (inetAddress instanceof Inet6Address){
                                    inetAddresses6.add(inetAddress);
                                }else if (inetAddress instanceof Inet4Address){
                                    inetAddresses4.add(inetAddress);
                                }
                            }
                            List<InetAddress> newInetAddresses = new ArrayList<>();
                            newInetAddresses.addAll(inetAddresses6);
                            newInetAddresses.addAll(inetAddresses4);
                            return newInetAddresses.isEmpty()?inetAddresses:newInetAddresses;
                        }
                    }).protocols(Collections.singletonList(Protocol.HTTP_1_1));

        }else {
            longHttpClientBuilderTmp = longWifiHttpClient.newBuilder();
        }

        OkHttpClient.Builder shortHttpClientBuilderTmp;

        if (shortWifiHttpClient==null){
            //默认
                shortHttpClientBuilderTmp = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(httpRetry)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .dns(new Dns() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                            List<InetAddress> inetAddresses= Dns.SYSTEM.lookup(hostname);
                            List<InetAddress> inetAddresses4= new ArrayList<>();
                            List<InetAddress> inetAddresses6= new ArrayList<>();
                            for (InetAddress inetAddress: inetAddresses){
                                if (inetAddress instanceof Inet6Address){
                                    inetAddresses6.add(inetAddress);
                                }else if (inetAddress instanceof Inet4Address){
                                    inetAddresses4.add(inetAddress);
                                }
                            }
                            List<InetAddress> newInetAddresses = new ArrayList<>();
                            newInetAddresses.addAll(inetAddresses6);
                            newInetAddresses.addAll(inetAddresses4);
                            return newInetAddresses.isEmpty()?inetAddresses:newInetAddresses;
                        }
                    }).protocols(Collections.singletonList(Protocol.HTTP_1_1));
        }else {
            shortHttpClientBuilderTmp = shortWifiHttpClient.newBuilder();
        }

        // The shared NetworkDns instance is pointed at the same network. It replaces the
        // IPv6-first resolver set a few lines above, so host lookups also go through Wi-Fi.
        NetworkDns networkDns = NetworkDns.getInstance();
        networkDns.setNetwork(network);

        longHttpClientBuilderTmp
                .socketFactory(socketFactory)
                .dns(networkDns);


        shortHttpClientBuilderTmp
                .socketFactory(socketFactory)
                .dns(networkDns);


        // Both clients are replaced together, so getOkHttpClient never returns one client bound to
        // the old network and one bound to the new.
        longWifiHttpClient= longHttpClientBuilderTmp.build();
        shortWifiHttpClient= shortHttpClientBuilderTmp.build();

        XLog.i("初始化wifiOkHttpCLient "+true);
        // Set only after both clients exist, so useWifiNetwork cannot pick a Wi-Fi client that is
        // still null.
        supportNetChange =true;
        if (onNetworkChangeListener!=null){
            onNetworkChangeListener.onNetworkHttpWifi(hasETH);
        }
    }

    /**
     * Default clients built in the constructor; getOkHttpClient uses them whenever useWifiNetwork
     * is false.
     */
    OkHttpClient longHttpClient;
    OkHttpClient shortHttpClient;


    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    /**
     * All three must hold: switching enabled, the Wi-Fi clients built, and the caller reporting
     * Wi-Fi through setWifi.
     */
    public boolean useWifiNetwork(){
        return useNetChange && supportNetChange && wifi;
    }

    public boolean isHasETH() {
        return hasETH;
    }

    /**
     * longRequest picks the client with the 10/35/10 s timeouts; otherwise the one with 3 s for
     * every phase. The Wi-Fi pair is used only when useWifiNetwork is true.
     */
    public OkHttpClient getOkHttpClient(boolean longRequest) {
        if (useWifiNetwork()) {
            XLog.i("使用WifiHttpClient wifi："+wifi);
            return longRequest
                    ? longWifiHttpClient
                    : shortWifiHttpClient;
        } else {
            XLog.i("使用默认HttpClient wifi:  "+wifi);
            return longRequest
                    ? longHttpClient
                    : shortHttpClient;
        }
    }


    /**
     * Returns 16 characters, each drawn by SecureRandom from 62 letters and digits, used as the
     * per-request AES key in POST_CHECK.
     */
    private static String randomAesKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * A null params is replaced by an empty HttpParams, so the method branches and the final
     * logging never see null. picFile takes precedence over httpFiles; only when both are null
     * does method decide the body.
     */
    private Request.Builder requestBuilder(String url, HttpMethod method, Map<String, String> header, final HttpParams params) {
        HttpParams httpParams = params;
        if (params == null) {
            httpParams = new HttpParams();
        }
        Request.Builder build = new Request.Builder();

        if (header != null) {
            // Headers are set before the url and before any body, and the GET branch later only
            // replaces the url, so they carry over to every request type.
            build.headers(Headers.of(header));
        }

        build.url(url);

        // Every value taken from httpParams.get(key) has toString called on it, so the GET, POST
        // and multipart branches need non-null values.
        if (httpParams.httpFiles == null && httpParams.picFile == null) {

            switch (method) {

                case GET: {
                    String httpUrl = url;
                    // The query is built on the parsed url, so parameters already in the url are
                    // kept: url "…/q?a=1" with key b = 2 becomes "…/q?a=1&b=2".
                    HttpUrl.Builder urlBuilder = HttpUrl.parse(httpUrl).newBuilder();
                    Set<String> keySet = httpParams.keySet();
                    for (String key : keySet) {
                        String value = httpParams.get(key).toString();
                        urlBuilder.addQueryParameter(key, value);
                    }
                    build.url(urlBuilder.build());
                }
                break;
                case POST: {
                    FormBody.Builder builder = new FormBody.Builder();
                    Set<String> keySet = httpParams.keySet();
                    for (String key : keySet) {
                        String value = httpParams.get(key).toString();
                        builder.add(key, value);
                    }
                    build.post(builder.build());
                }
                break;
                // The body is the JSON string from HttpParams.getJSON, sent as application/json;
                // charset=utf-8.
                case POST_JSON: {
                    build.post(RequestBody.create(JSON, httpParams.getJSON()));
                }
                break;
                case POST_CHECK: {
                    // 参数用AES加密，AES密钥用RSA公钥加密
                    String reqData = httpParams.getJSON();
                    Log.d("PostCheck", "送检请求参数：" + reqData);
                    // A new key is made for every request, and only its RSA-encrypted form leaves
                    // the device, next to the data encrypted with it.
                    String aesKey = randomAesKey();
                    String encryptedParams = AESUtils.encrypt(reqData, aesKey);
                    String encryptedKey = RSAUtils.encrypt(aesKey, EncryptConstant.RSA_PUB_KEY);
                    // If either encryption yields an empty string, no body is attached and the
                    // builder keeps OkHttp's default GET method.
                    if (!TextUtils.isEmpty(encryptedKey) && !TextUtils.isEmpty(encryptedParams)) {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("data1", encryptedKey);
                            json.put("data2", encryptedParams);
                            // The body is {"data1": encrypted key, "data2": encrypted params};
                            // unescapeJava turns backslash escape sequences in the serialized JSON
                            // back into the characters they stand for before sending.
                            build.post(RequestBody.create(JSON, StringEscapeUtils.unescapeJava(json.toString())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            }
        } else if (httpParams.picFile != null) {
            try {
                // Sends one picture as a form part named by the file's key, with a random UUID
                // name ending in .png, followed by every plain parameter as a text part. Any
                // exception is printed and leaves the request without a body.
                HttpFile httpFile = httpParams.picFile;
                MultipartBody.Builder fileBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                File file = new File(httpFile.getFilePath());//填写要上传的文件名称
                XLog.d("pic path:" + httpFile.getFilePath());
                // These are added as ordinary form fields named "Content-Type" and "type", not as
                // headers; the picture part carries its own image/png type.
                fileBuilder.addFormDataPart("Content-Type", "multipart/form-data");
                fileBuilder.addFormDataPart("type", "image/png");//有的是"image/jpg"
                fileBuilder.addFormDataPart(httpFile.getKey(), UUID.randomUUID().toString() + ".png", RequestBody.create(MediaType.parse("image/png"), file));  // 上传1个文件


                Set<String> keySet = httpParams.keySet();
                for (String key : keySet) {
                    String value = httpParams.get(key).toString();
                    fileBuilder.addFormDataPart(key, value);
                }


                build.post(fileBuilder.build());
                XLog.d("fileBuilder url2=" + fileBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//Files
            // Each HttpFile becomes one part, named by its key and keeping the file's own name on
            // disk; the plain parameters follow as text parts.
            List<HttpFile> pathList = httpParams.httpFiles;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (HttpFile httpFile : pathList) {
                File file = new File(httpFile.getFilePath());//填写要上传的文件名称
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart(httpFile.getKey(), file.getName(), requestFile);
            }

            Set<String> keySet = httpParams.keySet();
            for (String key : keySet) {
                String value = httpParams.get(key).toString();
                builder.addFormDataPart(key, value);
            }
            build.post(builder.build());
        }
        // Headers are joined as "key:value" lines only for the debug log. Params are logged only
        // when isLogRequest is set, so callers can keep sensitive bodies out of logs.
        StringBuilder headBuilder = new StringBuilder();
        if (header != null) {
            Set<Map.Entry<String, String>> entrySet = header.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                headBuilder.append(key);
                headBuilder.append(":");
                headBuilder.append(value);
                headBuilder.append("\n");
            }
        }
        XLog.d("request url=" + url);
        XLog.d("request method=" + method.toString());
        XLog.d("request header" + "\n" + headBuilder);
        if (httpParams.isLogRequest) {
            XLog.d("request params" + "\n" + httpParams.getJSON());
        }

        return build;
    }

    /**
     * Shorthand that always uses the long-timeout client.
     */
    public HttpStatus reqSync(String url, HttpMethod method, Map<String, String> header, HttpParams httpParams) {
        return reqSync(url, true, method, header, httpParams);
    }

    /**
     * Blocks the calling thread until the call finishes. success here only means a body was read:
     * a 404 or 500 still sets success true, with the code in httpCode.
     */
    public HttpStatus reqSync(String url, boolean longRequest, HttpMethod method, Map<String, String> header, HttpParams httpParams) {
        HttpStatus<String> status = new HttpStatus<>();
        OkHttpClient okHttpClient = getOkHttpClient(longRequest);
        Call call = okHttpClient.newCall(requestBuilder(url, method, header, httpParams).build());
        try {
            Response response = call.execute();
            status.httpCode = response.code();
            // string() reads the whole body into memory and closes the response, so nothing else
            // needs to close it here.
            status.obj = response.body().string();
            status.success = true;
            status.msg = "成功";
        } catch (IOException e) {
            // On IOException only msg is set, so obj keeps its initial value and httpCode is not
            // filled in.
            status.msg = "网络请求失败,请检查网络";
            XLog.e("网络请求失败：");
        }
        XLog.d("rsp url=" + url);
        XLog.d("rsp:" + "\n" + status.obj);
        return status;
    }

    //错误重发次数
    private int requestTime = 0;

    public void reqAsync(String url, HttpMethod method, Map<String, String> header, HttpParams params, final HttpCallback callback) {
        // Writes the field that counts resends, but the retry count itself travels as the last
        // argument of the private overload, which starts at 0.
        requestTime = 0;
        reqAsync(url, true, method, header, params, callback);
    }

    /**
     * Runs on any thread and returns at once. Every re-send goes back through the overload below, so onHttpStart
     * can be posted up to three times for one logical request, and each attempt gets a new status
     * carrying params.tag.
     */
    public void reqAsync(final String url, final boolean longRequest, final HttpMethod method, final Map<String, String> header, final HttpParams params, final HttpCallback callback) {
        reqAsync(url, longRequest, method, header, params, callback, 0);
    }

    /**
     * requestTime counts attempts made before this one (0, 1 or 2). Every attempt builds a new
     * request and a new status, so a retry never sees fields written by an earlier try.
     */
    private void reqAsync(final String url, final boolean longRequest, final HttpMethod method, final Map<String, String> header, final HttpParams params, final HttpCallback callback, final int requestTime) {

        // onHttpStart is posted to the handler thread, so it may run after the network call has
        // already started on OkHttp's threads.
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpStart();
                }
            });
        }

        final HttpStatus status = new HttpStatus<String>();
        if (params != null) {
            status.tag = params.tag;
        }

        // The client is chosen again on each attempt, so a retry may go over a different network
        // if the Wi-Fi flags changed in between.
        final OkHttpClient okHttpClient = getOkHttpClient(longRequest);
        final Call call = okHttpClient.newCall(requestBuilder(url, method, header, params).build());
        final long start = System.currentTimeMillis();
        // Both callback methods run on an OkHttp worker thread; only onHttpStart and onResponse
        // are moved to the handler thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XLog.d("url=" + url + ",requestTime:" + requestTime);
                XLog.d("rsp:" + "请求失败" + " " + "耗时：" + (System.currentTimeMillis() - start));
                // Attempts 0 and 1 resend; after attempt 2 fails, nextTime is 3 and the failure is
                // delivered. Three attempts in total.
                final int nextTime = requestTime + 1;
                //重发
                if (nextTime < 3) {
                    reqAsync(url, longRequest, method, header, params, callback, nextTime);
                } else {
                    //超时
                    if (e instanceof SocketTimeoutException) {
                        // Only the last attempt's exception decides the timeout flag; earlier
                        // timeouts are not recorded.
                        status.setTimeOut(true);
                    }
                    if (callback != null) {
                        status.msg = "网络请求失败,请检查网络";
                        notifyCallback(callback, status);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status counts as a transport success here; codes such as 404 or 400 are
                // judged later in handleResponse.
                XLog.e("HTTP:" + "状态码:" + response.code());

                status.success = true;
                status.httpCode = response.code();
                status.msg = "成功";
                try {
                    // If reading the body fails, the call is treated like a network failure and
                    // goes through the same retry count as a connection error.
                    status.obj = response.body().string();
                } catch (IOException e) {
                    status.success = false;
                    onFailure(call, e);
                    return;
                }

                XLog.d("url=" + url);
                XLog.d("httpCode=" + response.code() + " " + "耗时：" + (System.currentTimeMillis() - start));
                XLog.d("rsp:" + "\n" + status.obj);
                if (callback != null) {
                    // onParseRspData runs synchronously on the OkHttp thread before onResponse is
                    // posted, so parsing and any status changes it makes are done before the
                    // caller is notified on the handler thread.
                    callback.onParseRspData(status);
                    notifyCallback(callback, status);
                }

            }
        });
    }

    /****
     * 下载文件到指定目录
     * @param downloadUrl
     * @param savePath
     * @param fileName
     * @param onDownloadListener
     */
    public void downloadFile(String downloadUrl, final String savePath, final String fileName, final OnDownloadListener onDownloadListener) {
        //创建一个Request
        final Request request = new Request.Builder()
                .url(downloadUrl)
                .build();

        // Always uses the long-timeout client, so a download can read for up to 35 s without data
        // before it times out.
        OkHttpClient okHttpClient = getOkHttpClient(true);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                XLog.e("下载失败：");
                if (onDownloadListener != null) {
                    onDownloadListener.onDownloadCallback(false, (e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // The target directory is created if missing, and an existing file of the same
                    // name is deleted before writing.
                    File dir = new File(savePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of contentLength: 1024 of 4096 bytes gives (1024 / 4096) * 100 =
                        // 25. It is reported after every buffer of up to 2048 bytes.
                        int progress = (int) (sum * 1.0f / total * 100);
                        //下载中更新进度条
                        onDownloadListener.onDownloadProgress(progress);
                    }
                    // Success is reported only after the whole stream has been copied and flushed;
                    // any exception in the loop is reported as a failure with its localized
                    // message instead.
                    fos.flush();
                    //下载完成
                    onDownloadListener.onDownloadCallback(true, "下载文件成功");
                } catch (Exception e) {
                    onDownloadListener.onDownloadCallback(false, e.getLocalizedMessage());
                } finally {

                    // Both streams are closed in finally on success and failure alike; errors
                    // while closing are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    //**********************************以下是对上面协议的基础封装********************************************

    //表单 key =value 形式
    public void fyPostAsync(String url, HttpParams params, final HttpCallback callback) {
        // Form-encoded POST through the four-argument fyPostAsync, which sends no headers.
        fyPostAsync(url, HttpMethod.POST, params, callback);
    }

    public void fyPostJsonAsync(String url, HttpParams params, final HttpCallback callback) {
        fyPostAsync(url, HttpMethod.POST_JSON, params, callback);
    }

    public void fyPostJsonAsync(String url, Map<String, String> headers, HttpParams params, final HttpCallback callback) {
        fyPostAsync(url, HttpMethod.POST_JSON, headers, params, callback);
    }
    /**
     * Goes through the same envelope handling as the POST variants, but the parameters travel as a
     * query string.
     */
    public void fyPostJsonAsyncWithGet(String url, Map<String, String> headers, HttpParams params, final HttpCallback callback) {
        fyPostAsync(url, HttpMethod.GET, headers, params, callback);
    }
    /**
     * Sends the parameters AES-encrypted with an RSA-wrapped key, as built in the POST_CHECK
     * branch of requestBuilder.
     */
    public void fyPostJsonAsyncWithPostCheck(String url, Map<String, String> headers, HttpParams params, final HttpCallback callback) {
        fyPostAsync(url, HttpMethod.POST_CHECK, headers, params, callback);
    }
        /**
         * Wraps the caller's callback. onParseRspData applies handleResponse only when
         * params.isResponseJson is set, so params must be non-null here. onResponse is passed on
         * as is.
         */
        public void fyPostAsync(final String url, final HttpMethod method, final Map<String, String> header, final HttpParams params, final HttpCallback callback) {



        reqAsync(url, method, header, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (callback != null) {
                    callback.onHttpStart();
                }
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                // When isResponseJson is false, the caller's onParseRspData is never invoked and
                // onResponse delivers the raw body string in obj.
                if (params.isResponseJson) {
                    handleResponse(status, true, callback, url);
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (callback != null) {
                    callback.onResponse(status);
                }
            }
        });
    }


    /**
     * Like the five-argument version but without headers, and it always runs handleResponse on the
     * body, whatever isResponseJson says.
     */
    public void fyPostAsync(final String url, final HttpMethod method, final HttpParams params, final HttpCallback callback) {
        reqAsync(url, method, null, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (callback != null) {
                    callback.onHttpStart();
                }
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                handleResponse(status, true, callback, url);
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (callback != null) {
                    callback.onResponse(status);
                }
            }
        });
    }

    /***
     * 处理返回JSON数据
     *
     * @param status
     *
     * @param isAppRequest
     */
    private void handleResponse(HttpStatus status, boolean isAppRequest, HttpCallback callback, String url) {

        // Envelope keys are checked in order resultCode, respCode, retCode, code, and the first
        // one present wins. If none is present, status is left as it was: success stays true and
        // obj stays the raw body string.
        if (status.success) {
            try {
                JSONObject json = new JSONObject(status.obj.toString());
                // {"resultCode":"000000","resultMsg":"ok","data":{…}} gives success true, msg "ok"
                // and obj set to the data value; any other code gives success false.
                if (json.has("resultCode")) {
                    status.code = json.optString("resultCode");
                    status.success = "000000".equals(status.code);
                    status.msg = json.optString("resultMsg");
                    status.obj = json.opt("data");
                    status.rspJSONObject = json;
                } else if (json.has("respCode")) {
                    status.code = json.optString("respCode");
                    status.success = "000000".equals(status.code);
                    // This branch does not replace obj, so it keeps the raw body string. msg falls
                    // back from respDesc to respMsg.
                    status.msg = json.optString("respDesc", json.optString("respMsg"));
                    status.rspJSONObject = json;
                } else if (json.has("retCode")) {
                    status.code = json.optString("retCode");
                    // Accepts either "0000" or "000000"; the plain "code" branch below accepts
                    // only "0000".
                    status.success = "0000".equals(status.code) || "000000".equals(status.code);
                    status.msg = json.optString("retMsg");
                    status.obj = json.opt("data");
                    status.rspJSONObject = json;
                } else if (json.has("code")) {
                    status.code = json.optString("code");
                    status.success = "0000".equals(status.code);
                    status.msg = json.optString("msg");
                    // If msg is absent or empty, message is used instead.
                    if (TextUtils.isEmpty(status.msg)) {
                        status.msg = json.optString("message");
                    }
                    status.obj = json.opt("data");
                    status.rspJSONObject = json;
                }

                // The caller's onParseRspData is reached only with a success envelope and an HTTP
                // code other than 400 or 404; those two codes override a success envelope with an
                // error message.
                if (status.success && callback != null) {
                    if (404 == status.httpCode || 400 == status.httpCode) {
                        status.success = false;
                        if (isAppRequest) {
                            status.msg = "请求数据错误，请稍后再试";
                        } else {
                            status.msg = "[-2]请求数据错误，请稍后再试";//未知类型错误
                        }
                    } else {
                        callback.onParseRspData(status);
                    }
                }

            } catch (Exception e) {
                // Invalid JSON, or a null obj, ends here: success becomes false and the caller's
                // onParseRspData is not called, but onResponse is still posted with this status.
                e.printStackTrace();
                status.success = false;
                if (isAppRequest) {
                    status.msg = "请求数据错误，请稍后再试";
                } else {
                    status.msg = "[-2]请求数据错误，请稍后再试";//未知类型错误
                }
            }
        } else {
            // Prefixes the existing code in brackets: code "E1" with msg "timeout" becomes
            // "[E1]timeout".
            status.msg = "[" + status.code + "]" + status.msg;
        }
    }

    /**
     * Synchronous counterpart of the envelope handling, but it knows only the resultCode form and
     * always uses the long-timeout client with no headers.
     */
    public HttpStatus fyPostSync(String url, HttpMethod method, HttpParams params) {
        HttpStatus status = reqSync(url, method, null, params);
        if (status.success) {
            try {
                JSONObject json = new JSONObject(status.obj.toString());
                // optString returns "" when the key is missing, so a body without resultCode gives
                // code "" and success false.
                status.code = json.optString("resultCode");
                status.success = "000000".equals(status.code);
                status.msg = json.optString("resultMsg");
                status.obj = json.opt("data");
                status.rspJSONObject = json;
            } catch (JSONException e) {
                e.printStackTrace();
                status.success = false;
                status.msg = "[-2]请求数据错误，请稍后再试";
            }
        } else {
            status.msg = "[" + status.code + "]" + status.msg;
        }
        return status;
    }

    // 回调
    private void notifyCallback(final HttpCallback httpCallback, final HttpStatus httpStatus) {
        // Moves onResponse onto the handler's thread; httpCallback must be non-null, and callers
        // check that before calling.
        handler.post(new Runnable() {
            @Override
            public void run() {
                httpCallback.onResponse(httpStatus);
            }
        });
    }

    /**
     * Fire-and-forget form POST to WARN_URL over the short-timeout client. The null callback means
     * nothing is posted back, but a failure is still resent until three attempts have run.
     */
    public static void sendWarn(String warnType, String content) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("action", "warning");
        httpParams.put("platId", "saasapp");
        httpParams.put("content", content);
        httpParams.put("warnType", warnType);
        HttpManager.getInstance().reqAsync(WARN_URL, false, HttpMethod.POST, null, httpParams, null);
    }

}
