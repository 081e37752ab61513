/*
 * Holds the app context and a Gson instance behind a synchronized lazy singleton, for ad data kept
 * in shared preferences under SP_KEY_AD_LIST. addAd reads that key and parses it into an
 * AdCacheModel while holding the instance lock.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;

import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.util.SPUtil;
import com.google.gson.Gson;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.AdCacheModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;

public class FyAdCacheManager {
    private static final String TAG = "FyAdCacheManager";
    private static volatile FyAdCacheManager mInstance;
    private Context mContext;
    private AdCacheModel adCacheModel;
    private static final String SP_KEY_AD_LIST = "SP_KEY_AD_LIST";
    private Gson gson;

    private FyAdCacheManager() {
        mContext = CustomApplicaiton.applicaiton;
        gson = new Gson();
    }

    public static synchronized FyAdCacheManager getIntance() {
        if (mInstance == null) {
            mInstance = new FyAdCacheManager();
        }
        return mInstance;
    }

    public synchronized void addAd(QueryAdvertRes res) {
        // When nothing is stored the default "" is parsed, and Gson returns null for empty input.
        String json = SPUtil.get(SP_KEY_AD_LIST, "");
        AdCacheModel adCacheModelTemp = gson.fromJson(json, AdCacheModel.class);
    }

    public void getStartUpAd(FyAdListener fyAdListener) {

    }

    public void getHomeAd(FyAdListener fyAdListener) {

    }

    public void getAd(FyAdListener fyAdListener) {
    }

    /**
     * Returns a fixed true regardless of any stored data.
     */
    public boolean isLoaded() {
        return true;
    }

    /**
     * Same shape as FyAdManager.FyAdListener but a separate type, so the two cannot be used in
     * place of each other.
     */
    public interface FyAdListener {
        /**
         * 去广告页
         */
        void goAdPage(QueryAdvertRes advertRes);

        /**
         * 去主页
         */
        void goMainPage();
    }
}
