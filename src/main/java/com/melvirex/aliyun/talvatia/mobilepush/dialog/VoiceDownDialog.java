/*
 * Downloads a list of voice files one after another while showing per-file progress, and closes
 * itself when all are done or when the user taps close. Each file is fetched on a new background
 * thread. That thread advances the shared index and signals the main-thread Handler, which starts
 * the next download after a one-second delay or shows a final toast. The canceled and failed flags
 * are shared between the threads and the handler. Together with index, they decide whether the
 * chain continues and which toast appears at the end.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.model.VoiceModel;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 语音文件下载
 */
public class VoiceDownDialog  extends Dialog {

    private ProgressBar progressBar;
    private TextView tipsTv;
    private ImageView circleIv;
    private Handler mHandler;
   /**
    * Supplied by the list constructor; onCreate starts downloading it immediately, so it must be
    * set before the dialog is shown.
    */
   private List<VoiceModel> list;
    private Context context;
    /**
     * Position of the file currently being downloaded. It is advanced on the download thread and
     * read by the handler to pick the next file or finish.
     */
    private int index = 0;
    /**
     * Set by the close button; the download loop checks it after each written chunk.
     */
    private boolean canceled = false;
    /**
     * Becomes true after any file throws and is never reset, so one failure makes the final toast
     * report failure.
     */
    private boolean failed = false;
    public VoiceDownDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected VoiceDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public VoiceDownDialog(Context context, List<VoiceModel> list){
        this(context, R.style.Dialog);
        this.list = list;
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View uploadDialogLayout = View.inflate(context, R.layout.dialog_voice_down, null);
        setContentView(uploadDialogLayout);

        // Outside touches and back presses both leave the dialog open, so the close button is the
        // only user way out.
        final boolean setCanceledOnTouchOutside = false;
        this.setCanceledOnTouchOutside(setCanceledOnTouchOutside); //布局外是否取消
        this.setCancelable(false);
        progressBar = uploadDialogLayout.findViewById(R.id.progressBar);
        tipsTv = uploadDialogLayout.findViewById(R.id.tipsTv);
        circleIv =uploadDialogLayout.findViewById(R.id.circleIv);

        uploadDialogLayout.findViewById(R.id.closeImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Sets the flag before closing so the running download thread stops at its next
              // chunk and deletes its partial file. No message 0 is sent after a cancel, so no
              // further file is started.
              canceled = true;
              closeDialog();
            }
        });

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Message 0 means one file has finished, either fully or with an exception.
                    // The handler either schedules the next download one second later or, once
                    // index reaches list.size(), shows the result toast and closes.
                    case 0:
                        XLog.d("下载下一个：" + index);
                        if(index < list.size()) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    downloadVoiceFile(list);
                                }
                            }, 1000);
                        }else{
                            AppInfoUtils.toast(failed ? "下载失败" : "下载完成");
                            closeDialog();
                        }
                        break;
                    // Message 1 carries a percentage in arg1. The label numbers files from 1, so
                    // index 0 shows as the first file.
                    case 1:
                        int rate = msg.arg1;
                        XLog.d("下载中：" + rate + ",index:" + index);
                        tipsTv.setText("第"+(index+1)+"个语音文件 "+rate + "%");
                        progressBar.setProgress(rate);
                        break;
                }
            }
        };


        Animation circle_anim = AnimationUtils.loadAnimation(context, R.anim.rotatle);  //设置动画
        circleIv.startAnimation(circle_anim);
        // Resets the counters so the first download starts at the head of the list.
        index = 0;
        canceled = false;
        downloadVoiceFile(list);
    }

    /**
     * 获取语音文件
     * @param list
     */
    private void downloadVoiceFile(final List<VoiceModel> list) {

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpConn = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    int filesize = 0;
                    // Reads index when the thread runs, so the handler's increment must happen
                    // before the next thread starts. The one-second delay and the
                    // increment-then-signal order keep it that way.
                    URL url  = new URL(list.get(index).fileUrl);
                    // The name suffix depends on voiceType: "3" gives "sk.mp3", "4" gives
                    // "tk.mp3", and anything else gives ".mp3". For example, mchntCd "M1", termId
                    // "T1" and type "3" are saved as "M1T1sk.mp3".
                    String suffix = ".mp3";
                    if("3".equals(list.get(index).voiceType)){
                        suffix = "sk.mp3";
                    }else if("4".equals(list.get(index).voiceType)){
                        suffix = "tk.mp3";
                    }
                    String saveFileName = list.get(index).mchntCd+list.get(index).termId+suffix;
                    httpConn = (HttpURLConnection)url.openConnection();
                    httpConn.connect();
                    // 获取音频总长度
                    int totalSize = httpConn.getContentLength();
                    inputStream = httpConn.getInputStream();
                    File dir = new File(FULog.VOICE_PATH_FU);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File audioFile = new File(dir, saveFileName);
                    // Deletes any earlier file with the same name so the new download replaces it
                    // rather than appending.
                    if (dir.exists()) {
                        audioFile.delete();
                    }
                    audioFile.createNewFile();
                    XLog.d("语音下载路径： " + url+",saveFileName = "+saveFileName);
                    fileOutputStream = new FileOutputStream(audioFile);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while (true) {
                        len = inputStream.read(buffer);
                        if (len > 0) {
                            filesize += len;
                        }
                        if (totalSize > 0) {
                            Message msg = mHandler.obtainMessage();
                            msg.what = 1;
                            // Computes the share of bytes read so far as a whole percent. For
                            // example, 512 of 2048 bytes gives (512/2048)*100 = 25. The message is
                            // also sent on the final read, so a complete file reports 100.
                            msg.arg1 = (int) (((float) filesize / totalSize) * 100);
                            mHandler.sendMessage(msg);
                        }
                        // A read of -1 marks end of stream. The index is advanced and message 0
                        // sent only here, before the chunk would have been written.
                        if (len <= 0) {
                            // 当前文件下载完毕，继续下一个
                            index ++;
                            mHandler.sendEmptyMessage(0);
                            break;
                        }
                        fileOutputStream.write(buffer, 0, len);
                        if(canceled){
                            break;
                        }
                    }
                    // A canceled download leaves no partial file behind.
                    if(canceled && dir.exists()){
                        audioFile.delete();
                    }
                    fileOutputStream.close();
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                    index ++;
                    mHandler.sendEmptyMessage(0);
                } finally {
                    FileUtils.closeQuietly(fileOutputStream);
                    FileUtils.closeQuietly(inputStream);
                    if (httpConn != null) {
                        httpConn.disconnect();
                    }
                }

            }

        });
        thread.start();
    }


    /**
     * Stops the spinner and swallows any exception from dismiss.
     */
    private void closeDialog() {
        try {
            circleIv.clearAnimation();
            this.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        try {
            super.show();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Window attributes are applied after super.show, so the dialog is laid out full width and
        // centred.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = -1; //LayoutParams.MATCH_PARENT
        params.height = -2; //LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
    }
}
