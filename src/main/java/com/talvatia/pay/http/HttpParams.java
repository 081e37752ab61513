/*
 * Holds request parameters in an insertion-ordered map that skips null values, beside a separate
 * map of parameters that take part in signing. Each calc*Sign method joins key=value pairs with
 * '&', hashes the text and stores the result under "sign". getJSON caches the serialised body, so
 * call it only after all puts and signing, since only clear() or setJson changes the cache.
 */
package com.talvatia.pay.http;

import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.http.utils.MacEcbUtils;
import com.talvatia.pay.http.utils.MapUtiils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HttpParams extends LinkedHashMap<String, Object> {
    private static final String TAG = "HttpParams";

    /**
     * Defaults to the creation time in milliseconds as text, so instances made in different
     * milliseconds get different tags.
     */
    public String tag = "" + System.currentTimeMillis();
    public boolean showDialog = true;//是否显示加载框
    public boolean enableSign = true;//是否加签
    public boolean offlineRequest = false;//是否可以离线(没有网络)请求

    /**
     * Parameters fed into calcMd5Sign and calcMacSign; they are copied into the body only when one
     * of those methods signs.
     */
    public HashMap<String, String> signHashMap = new HashMap<>();
    /**
     * Merged into signHashMap by calcMd5Sign, where they then stay until clear().
     */
    public HashMap<String, String> tempSignHashMap = new HashMap<>();

    public boolean isLogRequest = true;
    public boolean isLogResponse = true;
    public boolean isResponseJson = true;
    public List<HttpFile> httpFiles;

    public HttpFile picFile;

    @Override
    public void clear() {
        super.clear();

        signHashMap.clear();
        tempSignHashMap.clear();
        json = null;
    }

    /**
     * 参数过滤
     */
    public void put(Object obj) {
        if (obj == null)
            return;
        Map<String, Object> map = MapUtiils.getFiledInfo(obj);
        putAll(map);
    }

    //参数过滤
    public Object put(String key, Object value) {
        // A null value is skipped rather than stored, and any existing entry under the key is left
        // as it was.
        if (value == null)
            return null;
        return super.put(key, value);
    }

    public void put(String key, int value) {
        // Stored as text, e.g. 5 becomes "5".
        super.put(key, value + "");
    }

    //参数过滤
    @Override
    public void putAll(Map<? extends String, ? extends Object> m) {
        if (m != null && !m.isEmpty()) {
            super.putAll(m);
        }
    }

    /**
     * 参与签名的参数
     */
    public void putSignParam(String key, String value) {
        if (value == null) {
            return;
        }
        signHashMap.put(key, value);
    }

    /**
     * 参与签名的参数
     */
    public void putSignParams(Map<? extends String, ? extends String> m) {
        if (m == null) {
            return;
        }
        signHashMap.putAll(m);
    }

    /**
     * 临时参与签名的参数
     */
    public void putTempSignParam(String key, String value) {
        if (value == null) {
            return;
        }
        tempSignHashMap.put(key, value);
    }

    private String json;

    public String getJSON() {
        if (json == null) {
            json = new JSONObject(this).toString();
        }
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    /*
    md5签名
     */
    public void calcMd5Sign(String secret) {
        // Checked before the temporary parameters are merged, so temporary parameters alone never
        // trigger signing; on an early return no sign is added.
        if (secret == null || signHashMap.size() < 1) return;

        /*键值对需要生成的临时key/value*/
        if (tempSignHashMap != null && !tempSignHashMap.isEmpty()) {
            signHashMap.putAll(tempSignHashMap);
        }

        int size = signHashMap.size();
        String[] arrayKeys = new String[size];
        signHashMap.keySet().toArray(arrayKeys);
        // Keys sort in String natural order; e.g. {b=2, a=1} with secret "s" gives "a=1&b=2s"
        // before MD5.
        Arrays.sort(arrayKeys);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            String key = arrayKeys[i];
            String value = signHashMap.get(key);
            sb.append(key).append("=").append(value);
            if (i != size - 1) sb.append("&");
        }
        sb.append(secret);
        put("sign", Convert.MD5EncodeToHex(sb.toString()));
        // Copied after the sign is stored, so signing parameters overwrite any body entries with
        // the same keys.
        putAll(signHashMap);
    }

    public void calcMacSign(String secret) {

        // Unlike calcMd5Sign, temporary parameters are not merged and the secret is not appended;
        // it is passed to MacEcbUtils.getMac as the key instead.
        if (secret == null || signHashMap.size() < 1) return;

        int size = signHashMap.size();
        String[] arrayKeys = new String[size];
        signHashMap.keySet().toArray(arrayKeys);
        Arrays.sort(arrayKeys);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            String key = arrayKeys[i];
            String value = signHashMap.get(key);
            sb.append(key).append("=").append(value);
            if (i != size - 1) sb.append("&");
        }
        put("sign", MacEcbUtils.getMac(secret, sb.toString(), "utf-8"));
        putAll(signHashMap);
    }

    public void calcSign(String secret) {
        // Signs the body itself in insertion order, unsorted, so the digest depends on the order
        // of the put calls; a sign entry already present is included and then replaced.
        int size = size();
        String[] arrayKeys = new String[size];
        this.keySet().toArray(arrayKeys);

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            String key = arrayKeys[i];
            sb.append(key).append("=").append(this.get(key));
            if (i != size - 1) sb.append("&");
        }

        sb.append(secret);
        put("sign", Convert.MD5EncodeToHex(sb.toString()));
    }

}
