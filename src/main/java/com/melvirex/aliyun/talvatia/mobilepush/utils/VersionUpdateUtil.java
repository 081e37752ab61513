/*
 * Asks the server whether a newer app version exists and reacts on the given activity. checkUpdate
 * hands an OnDataListener to DataManager. When the reply succeeds and carries updateFlag and url,
 * the decoded url is joined to LMAppConfig.MAIN_URL and a VersionUpdateDialog is shown: optional
 * for flag "1", forced for "2". Outside the home screen, a "no update" toast appears for flag "0"
 * or for a failed reply.
 */
package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.VersionUpdateDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

public class VersionUpdateUtil {

    /**
     * isHome false means the user asked for the check directly, so cases with nothing to offer get
     * a toast; with isHome true those cases stay silent.
     */
    public static void checkUpdate(FragmentActivity mContext, boolean isHome){
        DataManager.getInstance().versionUpdate(mContext, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    JSONObject object = status.rspJSONObject;
                    // A successful reply that lacks updateFlag, or lacks url, ends here with no
                    // dialog and no toast, whatever isHome is.
                    if (object != null && object.has("updateFlag")) {
                        String updateFlag = object.optString("updateFlag");
                        if (object.has("url")) {
                            try {
                                // The url field is decoded before it is appended to the main
                                // address to form the download link.
                                String path = URLDecoder.decode(object.optString("url"), "UTF-8");
                                XLog.i("版本更新Url:" + path
                                        + "----updateFlag:" + updateFlag);
                                final String url = LMAppConfig.MAIN_URL + path;
                                XLog.i("拼接过后的下载链接:" + url);
                                String versionDesc = object.optString("versionDesc");
                                VersionUpdateDialog updateDialog = null;

                                // Only "1" and "2" build a dialog, and the Boolean passed to
                                // newInstance marks the update as forced; "0" or any other flag
                                // leaves updateDialog null.
                                if ("1".equals(updateFlag)) {
                                    //不需要强制更新
                                    updateDialog = VersionUpdateDialog.newInstance(false, url, versionDesc);
                                } else if ("2".equals(updateFlag)) {
                                    //强制更新
                                    updateDialog = VersionUpdateDialog.newInstance(true, url, versionDesc);
                                }
                                if (updateDialog != null) {
                                    if (!updateDialog.isAdded()) {
                                        updateDialog.show(mContext.getSupportFragmentManager(), "VersionUpdateDialog");
                                    }
                                }
                                if (!isHome) {
                                    if ("0".equals(updateFlag)) {
                                        Toast.makeText(mContext, "暂无更新", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                // If decoding fails, only the stack trace is printed, and neither
                                // a dialog nor a toast follows.
                                e.printStackTrace();
                            }

                        }
                    }
                } else {
                    // A failed request is shown to the user the same way as "no update", and only
                    // outside the home screen.
                    if (!isHome) {
                        Toast.makeText(mContext, "暂无更新", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
