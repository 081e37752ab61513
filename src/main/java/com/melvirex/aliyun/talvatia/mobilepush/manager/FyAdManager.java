/*
 * Fetches the advertisement configuration with DataManager.marketQueryAdvert, keeps a successful
 * result in advertRes, and sends the caller to the ad page or the main page through FyAdListener.
 * getAd always fetches again; getStartUpAd and getHomeAd answer from advertRes when it is set and
 * otherwise go through getAd. A failed request, a null result or an exception in the callback
 * leads to goMainPage. A later successful fetch replaces advertRes, and nothing shown sets it back
 * to null.
 */
package com.melvirex.aliyun.talvatia.mobilepush.manager;

import android.content.Context;

import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.QueryAdvertRes;

public class FyAdManager {
    private static final String TAG = "FyAdManager";
    private static volatile FyAdManager mInstance;
    private Context mContext;
    /**
     * Last successful fetch result; null until the first success, which is what isLoaded reports.
     */
    private QueryAdvertRes advertRes;

    private FyAdManager() {
        mContext = CustomApplicaiton.applicaiton;
    }

    public static synchronized FyAdManager getIntance() {
        if (mInstance == null) {
            mInstance = new FyAdManager();
        }
        return mInstance;
    }

    public boolean isLoaded() {
        return advertRes != null;
    }

    public void getAd(final FyAdListener fyAdListener) {
        DataManager.getInstance().marketQueryAdvert(new OnDataListener<QueryAdvertRes>() {
            @Override
            public void callBack(HttpStatus<QueryAdvertRes> status) {
                try {
                    // A failed status or a null body goes to the main page and leaves any earlier
                    // advertRes in place.
                    if (status.success && status.obj != null) {
                        advertRes = status.obj;
                        if (fyAdListener != null) {
                            // Either flag is enough here; getStartUpAd narrows this to its own
                            // flag by wrapping the listener.
                            if (advertRes.isShowStartUpAd() || advertRes.isShowHomeAd()) {
                                fyAdListener.goAdPage(advertRes);
                            } else {
                                fyAdListener.goMainPage();
                            }
                        }
                    } else {
                        if (fyAdListener != null) {
                            fyAdListener.goMainPage();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                    // The try also covers the listener calls, so if goAdPage throws, the same
                    // listener then receives goMainPage.
                    if (fyAdListener != null) {
                        fyAdListener.goMainPage();
                    }
                }
            }
        });
    }

    public void getStartUpAd(final FyAdListener fyAdListener) {
        if (advertRes == null) {
            // The wrapper re-checks the start-up flag: with start-up false and home true, getAd
            // calls goAdPage and the wrapper turns it into goMainPage. A null listener still
            // triggers the fetch, which fills advertRes.
            getAd(fyAdListener == null ? null : new FyAdListener() {
                @Override
                public void goAdPage(QueryAdvertRes res) {
                    if (res.isShowStartUpAd()) {
                        fyAdListener.goAdPage(res);
                    } else {
                        fyAdListener.goMainPage();
                    }
                }

                @Override
                public void goMainPage() {
                    fyAdListener.goMainPage();
                }
            });
        } else {
            if (fyAdListener != null) {
                if (advertRes.isShowStartUpAd()) {
                    fyAdListener.goAdPage(advertRes);
                } else {
                    fyAdListener.goMainPage();
                }
            }
        }
    }

    public void getHomeAd(FyAdListener fyAdListener) {
        if (advertRes == null) {
            // On the first call the listener reaches getAd unwrapped, so goAdPage fires when
            // either flag is set; once advertRes is stored, only isShowHomeAd decides.
            getAd(fyAdListener);
        } else {
            if (fyAdListener != null) {
                if (advertRes.isShowHomeAd()) {
                    fyAdListener.goAdPage(advertRes);
                } else {
                    fyAdListener.goMainPage();
                }
            }
        }
    }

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
