/*
 * Shows an app-update prompt with a version description, and a cancel button unless the update is
 * forced. The update button downloads an APK from the given URL into FULog.DOWN_APK_PATH. Progress
 * and failure callbacks are posted to a Handler that rewrites the button text. On success an
 * install intent for the downloaded package is launched. Create instances through newInstance so
 * the arguments bundle read in onCreateView exists.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FULog;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DownloadUtilManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;

import java.io.File;

public class VersionUpdateDialog extends DialogFragment {

    private TextView tvUpdate;
    private final String TAG = getClass().getName();

    /**
     * Created with no Looper argument, so it delivers on the thread that built the fragment.
     * Download callbacks go through it so that tvUpdate is only touched there.
     */
    Handler handler = new Handler() {//主线程里面的Handler

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what 1 carries progress in obj as an Integer. For example, 42 shows "正在升级 42%"
                // and 100 shows "下载完成". Either way the button is made unclickable, so a second
                // download cannot start while one is running.
                case 1:
                    int value = (int) msg.obj;
                    if (value == 100) {
                        tvUpdate.setText("下载完成");
                    } else {
                        tvUpdate.setText("正在升级 " + value + "%");
                    }
                    tvUpdate.setPressed(false);
                    tvUpdate.setClickable(false);
                    break;
                // what 2 is sent on failure. It restores the original label and makes the button
                // clickable again so the user can retry.
                case 2:
                    tvUpdate.setText("立即升级");
                    tvUpdate.setClickable(true);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_version_update, container, false);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvUpdate = view.findViewById(R.id.tvUpdate);
        TextView tvVersionDesc = view.findViewById(R.id.tvVersionDesc);

        // Relies on arguments set by newInstance; the defaults cover missing keys but not a
        // missing bundle.
        Bundle bundle = getArguments();
        boolean isForceUpdate = bundle.getBoolean("isForceUpdate", false);
        String url = bundle.getString("url", "");
        String versionDesc = bundle.getString("versionDesc", "");
        tvVersionDesc.setText(versionDesc);
        // A forced update hides cancel. Combined with setCancelable(false) in onStart, the dialog
        // then has no way to close except starting the download.
        tvCancel.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VersionUpdateDialog.this.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL makes the update button do nothing.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Creates the target directory first so the downloader can write the file into it.
                File file = new File(FULog.DOWN_APK_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The file is always saved as "fzg.apk" in that directory, so each download
                // targets the same file name.
                DownloadUtilManager.get().download(url, FULog.DOWN_APK_PATH, "fzg.apk", new DownloadUtilManager.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        XLog.i("版本更新下载成功:" + file.getAbsolutePath());
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Uri fileUri = FileProvider.getUriForFile(getContext(), "com.melvirex.aliyun.talvatia.mobilepush.fileProvider", file);
                            install.setDataAndType(fileUri, "application/vnd.android.package-archive");
                        } else {
                            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        }
                        // If no activity can handle the install intent, the exception is only
                        // printed and the dialog stays in its current state.
                        try {
                            startActivity(install);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDownloading(int progress) {
                        XLog.i("版本更新下载进度:" + progress);
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = progress;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        XLog.i("版本更新下载异常:" + e.getMessage());
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Packs the three values into the fragment arguments, which Android restores along with the
     * fragment.
     */
    public static VersionUpdateDialog newInstance(boolean isForceUpdate, String url, String versionDesc) {
        VersionUpdateDialog dialog = new VersionUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForceUpdate", isForceUpdate);
        bundle.putString("url", url);
        bundle.putString("versionDesc", versionDesc);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window screen width minus 26 dp on each side. For example, on a 1080 px screen
        // where 26 dp converts to 78 px, the width is 1080 - 156 = 924.
        int width = Tools.getScreenWidth();
        int horMargin = Tools.dipToPx(getContext(), 26);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = width - horMargin * 2;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs on every start, so back presses and outside touches never dismiss the dialog,
        // whether or not the update is forced.
        setCancelable(false);
    }
}
