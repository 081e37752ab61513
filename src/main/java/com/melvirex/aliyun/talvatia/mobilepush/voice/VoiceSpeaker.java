/*
 * Plays a list of short voice clips for a notification, one announcement at a time, on a
 * background thread. The clips are asset MP3 files named sound/tran_<key>.mp3. speak checks a
 * preference switch and hands the list to a cached thread pool, whose task runs playListMerged.
 * That method concatenates the clips into one temporary file, with their ID3 tags stripped, and
 * plays it; if the merge fails it plays the clips one by one instead. Each play method holds the
 * instance monitor while it blocks on a CountDownLatch, which completion or error callbacks count
 * down, with a 30-second limit, so queued announcements never overlap.
 */
package com.melvirex.aliyun.talvatia.mobilepush.voice;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.FULog;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class VoiceSpeaker {

    private static final String TAG = VoiceSpeaker.class.getName();

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static VoiceSpeaker sInstance;

    /**
     * A cached pool starts a new thread per pending task when none is idle, but each playback task
     * takes the instance lock, so extra threads wait on the monitor instead of playing in
     * parallel.
     */
    private ExecutorService service = Executors.newCachedThreadPool();

    private VoiceSpeaker() {
    }

    /**
     * Synchronized so two concurrent first calls cannot build two instances, each with its own
     * pool and its own lock, which would let announcements overlap.
     */
    public static synchronized VoiceSpeaker getInstance() {
        if (sInstance == null) {
            sInstance = new VoiceSpeaker();
        }
        return sInstance;
    }

    /**
     * 配置 MediaPlayer（公共逻辑）
     */
    private void setupPlayer(MediaPlayer mediaPlayer, CountDownLatch latch) {
        // AudioAttributes exists only from Lollipop on; older devices keep the player's default
        // audio stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
            mediaPlayer.setAudioAttributes(audioAttributes);
        }
        // Shared error path for all play methods: it releases the player and counts down the
        // latch, so the waiting thread resumes without sitting out the 30-second timeout.
        // Returning true tells MediaPlayer the error is handled, so OnCompletionListener is not
        // also invoked.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                XLog.e(TAG + " 语音播放出错 what:" + what + ", extra:" + extra);
                try {
                    mp.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                latch.countDown();
                return true;
            }
        });
    }

    /**
     * 在线程池中播放语音（播报开关关闭时不播报）
     */
    public void speak(final List<String> list, final String divVoice) {
        // The preference defaults to true when it was never written, so announcements are on by
        // default. The check runs on the caller's thread, before any task is queued.
        if (!(boolean) SharedPreferencesUtil.get("openNotifyCb",true)){
            XLog.i(TAG +" 语音播报开关已关闭，本次不播报");
            return;
        }
        if (service != null) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    SharedPreferencesUtil.get("IS_VOICE_QUICK_SPEED", false);
                    // Runs on a pool thread and blocks it until playback finishes or times out.
                    playListMerged(list, divVoice);
                }
            });
        }
    }

    /**
     * 逐个播放 sound 目录下的 mp3 文件（逐个切换 AssetFileDescriptor）
     */
    private void playList(List<String> list) {
        // The monitor is held across setup, playback and the latch wait, which serializes whole
        // announcements rather than single clips.
        synchronized (this) {
            final CountDownLatch latch = new CountDownLatch(1);
            MediaPlayer mediaPlayer = new MediaPlayer();
            setupPlayer(mediaPlayer, latch);

            if (list != null && list.size() > 0) {
                // An array so the anonymous listener can advance it; i[0] is the index of the clip
                // currently loaded.
                final int[] i = {0, 1};
                // For list ["collection", "5"], the first clip is sound/tran_collection.mp3.
                String s = String.format("sound/tran_%s.mp3", list.get(0));

                AssetFileDescriptor afd = null;
                try {
                    afd = Tools.getAssetFileDescriptor(s);
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mediaPlayer.prepareAsync();
                    Log.e(TAG, "68行");
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            Log.e("MediaPlayer", "onPrepared-Start");
                            mp.start();
                            Log.e(TAG, "74行");
                        }
                    });
                    // Chains the clips: reset returns the player to idle, the index advances, and
                    // the next asset is set and prepared synchronously on the callback thread.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.e("MediaPlayer", "onCompletion-end");
                            mp.reset();
                            Log.e(TAG, "82行");
                            i[0]++;
                            if (i[0] < list.size()) {
                                AssetFileDescriptor afd = null;
                                try {
                                    afd = Tools.getAssetFileDescriptor(String.format("sound/tran_%s.mp3", list.get(i[0])));
                                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                                    mp.prepare();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    latch.countDown();
                                }
                            } else {
                                // After the last clip the player is released and the latch opens,
                                // letting playList return.
                                mp.release();
                                latch.countDown();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();
                } finally {
                    if (afd != null) {
                        try {
                            afd.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // 等待播放完毕，防止线程池线程立即返回
            try {
                // 播放完成后通知，在下次播放前锁住
                if (!latch.await(30, TimeUnit.SECONDS)) {
                    // 超时，强制释放
                    XLog.e(TAG + " 语音播放等待超时，强制释放播放器");
                    // Reached when nothing counted the latch down within 30 seconds. With a null
                    // or empty list no source is ever set, so no callback fires and the thread
                    // waits the full 30 seconds before releasing the unused player.
                    try {
                        mediaPlayer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.notifyAll();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将 list 中的 mp3 合并成一个临时文件（div 为 true 时跳过第一个）；发生 IO 异常时返回 false
     */
    public boolean mergeMP3Files(List<String> list, String outputPath, boolean div) {
        try {
            // Creates the output file or truncates an existing one, so earlier content never leaks
            // into the result.
            FileOutputStream out = new FileOutputStream(outputPath);
            for (int i = 0; i < list.size(); i++) {
                // With div true, index 0 is left out, because playWithDiv then plays a custom file
                // in place of the first key.
                if (!div || i != 0) {
                    InputStream in = null;
                    AssetFileDescriptor afd = Tools.getAssetFileDescriptor(String.format("sound/tran_%s.mp3", list.get(i)));
                    if (afd != null) {
                        in = afd.createInputStream();
                    }
                    // A clip with no descriptor or stream is skipped and the others are still
                    // joined; if every clip is skipped, the result is an empty file and the method
                    // still returns true.
                    if (in == null) {
                        continue;
                    }
                    byte[] buf = new byte[4096];
                    int len;
                    // Raw byte concatenation: each clip's ID3 tags end up in the middle of the
                    // joined stream.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    in.close();
                }
            }
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 批量 mp3 拼接方案 2：去 ID3v2 头部和 ID3v1 尾部（TAG）——仍为直接 byte 拼接，但去除元数据。
     */
    private boolean mergeMP3FilesForStart2(List<String> list, String outputPath, boolean div) {
        try {
            FileOutputStream out = new FileOutputStream(outputPath);
            for (int i = 0; i < list.size(); i++) {
                // Same skip rule as mergeMP3Files: div true drops the first key.
                if (div && i == 0)
                    continue;

                InputStream in = null;
                AssetFileDescriptor afd = Tools.getAssetFileDescriptor(String.format("sound/tran_%s.mp3", list.get(i)));
                if (afd != null) {
                    in = afd.createInputStream();
                }
                if (in == null) {
                    continue;
                }

                // The whole clip is read into memory so that both the head and the tail can be
                // inspected before anything is written.
                byte[] all = readFully(in);
                in.close();

                int start = 0;
                int end = all.length;

                // 检测 ID3v2（简单判断 "ID3"）并跳过（ID3 头部 size 在第 6..9 字节，使用 syncsafe）
                if (all.length >= 10 && all[0] == 'I' && all[1] == 'D' && all[2] == '3') {
                    // The ID3v2 size is syncsafe, using 7 bits of each of bytes 6 to 9. For
                    // example, bytes 00 00 02 01 give (2 << 7) | 1 = 257; adding the 10-byte
                    // header gives 267, so the audio starts at offset 267.
                    int tagSize = ((all[6] & 0x7F) << 21) | ((all[7] & 0x7F) << 14) | ((all[8] & 0x7F) << 7) | (all[9] & 0x7F);
                    tagSize += 10;
                    // A size that reaches or passes the end of the file is ignored and the whole
                    // clip is kept, so a corrupt header cannot produce an empty or negative range.
                    if (tagSize < all.length) {
                        start = tagSize;
                    }
                }

                // 检测 ID3v1 尾部 128 字节并去除（如果存在）
                if (all.length - start > 128) {
                    // ID3v1 is a fixed 128-byte trailer beginning with "TAG". It is looked for
                    // only when more than 128 bytes remain after the header, so the trailer never
                    // overlaps the stripped head.
                    int tagPos = all.length - 128;
                    if (all[tagPos] == 'T' && all[tagPos + 1] == 'A' && all[tagPos + 2] == 'G') {
                        end = tagPos;
                    }
                }

                // For example, a 10,000-byte clip with a 267-byte header and a TAG trailer has end
                // = 9,872, so bytes 267 to 9,871 (9,605 bytes) are written.
                out.write(all, start, end - start);
            }
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把 InputStream 全部读入 byte[]
     */
    private byte[] readFully(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        // Ends when read returns 0 or -1; the stream is closed by the caller, not here.
        while ((len = is.read(buf)) > 0) {
            bos.write(buf, 0, len);
        }
        return bos.toByteArray();
    }

    /**
     * 使用合并后的文件进行一次性播放（如果合并失败则退回逐个播放）
     */
    private void playListMerged(List<String> list, String divVoice) {
        synchronized (this) {
            final CountDownLatch latch = new CountDownLatch(1);
            MediaPlayer mp = new MediaPlayer();
            setupPlayer(mp, latch);

            if (list != null && list.size() > 0) {
                // idx[0] indexes trueList, not the original list.
                final int[] idx = {0, 1};
                String firstPath = String.format("sound/tran_%s.mp3", list.get(0));
                // Starts as the first asset path and is replaced by the merged file path when the
                // merge succeeds.
                String realPath = firstPath;

                // 是否合并为一个整体,false 不合成，逐一播放
                boolean ret = false;
                try {
                    // 目录不存在时则创建目录
                    File parentDir = new File(FULog.VOICE_PATH_FU); //父目录
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    File sdcardFile = new File(parentDir, "ready2.mp3");
                    // Removes a file left from an earlier announcement before the merge writes a
                    // new one.
                    if (sdcardFile.exists())
                        sdcardFile.delete();
                    // With div false, every key in the list goes into the merged file.
                    ret = mergeMP3FilesForStart2(list, FULog.VOICE_PATH_FU+"ready2.mp3", false);
                } catch (Exception e) {
                    e.printStackTrace();
                    ret = false;
                }
                XLog.d(TAG + " start2 merge ret:" + ret + ",div:false");

                // 构造最终播放列表
                List<String> trueList = new ArrayList<String>();
                // On success, trueList holds the one merged file path and the whole announcement
                // needs a single prepare and start. On failure, it holds the raw keys, which the
                // completion listener turns into asset paths.
                if (ret) {
                    trueList.add(FULog.VOICE_PATH_FU+"ready2.mp3");
                    realPath = FULog.VOICE_PATH_FU+"ready2.mp3";
                } else {
                    trueList.addAll(list);
                }

                AssetFileDescriptor afd = null;
                try {
                    afd = Tools.getAssetFileDescriptor(realPath);
                    // Entries under the voice directory are ordinary files and are opened by path;
                    // assets are packed inside the APK, so they need the descriptor's offset and
                    // length.
                    if (realPath.startsWith(FULog.VOICE_PATH_FU))
                        mp.setDataSource(realPath);
                    else
                        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mp.prepareAsync();
                    XLog.i(TAG,"136");
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            Log.e("MediaPlayer", "onPrepared-Start");
                            mp.start();
                            XLog.i(TAG,"143");
                        }
                    });
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The player must be back in the idle state before a new data source
                            // can be set.
                            mp.reset();
                            XLog.i(TAG,"150");
                            idx[0]++;
                            if (idx[0] < trueList.size()) {
                                try {
                                    String path = trueList.get(idx[0]);
                                    // The same path-or-key test as for the first item, because
                                    // trueList mixes file paths and keys only in the fallback
                                    // case.
                                    if (path.startsWith(FULog.VOICE_PATH_FU)) {
                                        mp.setDataSource(path);
                                    } else {
                                        AssetFileDescriptor a = Tools.getAssetFileDescriptor(String.format("sound/tran_%s.mp3", path));
                                        try {
                                            mp.setDataSource(a.getFileDescriptor(), a.getStartOffset(), a.getLength());
                                        } finally {
                                            a.close();
                                        }
                                    }
                                    mp.prepare();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mp.release();
                                    latch.countDown();
                                }
                            } else {
                                // The player is released and the waiting thread resumes before the
                                // temporary merged file is deleted.
                                mp.release();
                                latch.countDown();
                                //删除临时文件
                                try {
                                    File ready = new File(FULog.VOICE_PATH_FU+"ready2.mp3");
                                    if (ready.exists()) ready.delete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure while setting up the first item releases the player and opens the
                    // latch right away.
                    e.printStackTrace();
                    mp.release();
                    latch.countDown();
                } finally {
                    if (afd != null) {
                        try {
                            afd.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            try {
                // Same 30-second limit as in playList; on timeout the player is released from this
                // thread.
                if (!latch.await(30, TimeUnit.SECONDS)) {
                    XLog.e(TAG + " 语音播放等待超时，强制释放播放器");
                    try {
                        mp.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.notifyAll();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 收款或退款时，若存在 divVoice 对应的语音文件则先播放它，再播放其余内容的合并文件（合并失败则逐个播放）
     */
    private void playWithDiv(List<String> list, String divVoice) {
        synchronized (this) {
            final CountDownLatch latch = new CountDownLatch(1);
            MediaPlayer mp = new MediaPlayer();
            setupPlayer(mp, latch);

            if (list != null && list.size() > 0) {
                // idx[0] walks trueList, which is built below from the custom file, the merged
                // file or raw keys.
                final int[] idx = {0, 1};
                String firstPath = String.format("sound/tran_%s.mp3", list.get(0));
                String realPath = firstPath;
                boolean div = false;

                try {
                    // A custom clip is used only when the first key is "collection" or "refund",
                    // divVoice is non-empty and the file exists. For example, divVoice "shop1"
                    // with "collection" looks for VOICE_PATH_FU + "shop1sk.mp3"; with "refund" it
                    // looks for "shop1tk.mp3".
                    if ("collection".equals(list.get(idx[0])) && !TextUtils.isEmpty(divVoice)) {
                        String p = FULog.VOICE_PATH_FU + divVoice + "sk.mp3";
                        File f = new File(p);
                        if (f.exists()) {
                            realPath = p;
                            div = true;
                        }
                    } else if ("refund".equals(list.get(idx[0])) && !TextUtils.isEmpty(divVoice)) {
                        String p = FULog.VOICE_PATH_FU + divVoice + "tk.mp3";
                        File f = new File(p);
                        if (f.exists()) {
                            div = true;
                            realPath = p;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The concatenation target; it is deleted again once the last item has played.
                String mergeFile = FULog.VOICE_PATH_FU + "ready.mp3";
                try {
                    // 目录不存在时则创建目录
                    File parentDir = new File(FULog.VOICE_PATH_FU); //父目录
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    File sdcardFile = new File(parentDir, "ready.mp3");
                    if (sdcardFile.exists())
                        sdcardFile.delete();
                    // Leaves an empty file in place; mergeMP3Files truncates it anyway when it
                    // opens the output.
                    sdcardFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When div is true the first key is left out of the merge, because the custom clip
                // replaces it.
                boolean ret = mergeMP3Files(list, mergeFile, div);
                XLog.d("ret:" + ret + ",div:" + div);
                List<String> trueList = new ArrayList<String>();
                // Example: for ["collection", "5", "yuan"] with the custom file present, trueList
                // is [custom file, ready.mp3], or [custom file, "5", "yuan"] if the merge failed.
                if (div) {
                    trueList.add(realPath);
                    if (ret) {
                        trueList.add(mergeFile);
                    } else {
                        trueList.addAll(list.subList(1, list.size()));
                    }
                } else {
                    // Without a custom clip, trueList is either the merged file alone, which then
                    // also becomes the first item played, or all raw keys.
                    if (ret) {
                        trueList.add(mergeFile);
                        realPath = mergeFile;
                    } else {
                        trueList.addAll(list);
                    }
                }

                AssetFileDescriptor afd = null;
                try {
                    afd = Tools.getAssetFileDescriptor(realPath);
                    if (realPath.startsWith(FULog.VOICE_PATH_FU))
                        mp.setDataSource(realPath);
                    else
                        mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mp.prepareAsync();
                    mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            Log.e("MediaPlayer", "onPrepared-Start");
                            mp.start();
                        }
                    });
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            XLog.i(TAG, "onCompletion");
                            mp.reset();
                            idx[0]++;
                            if (idx[0] < trueList.size()) {
                                AssetFileDescriptor a = null;
                                try {
                                    // The asset descriptor is used only for key entries; entries
                                    // under the voice directory go to setDataSource by path.
                                    a = Tools.getAssetFileDescriptor(String.format("sound/tran_%s.mp3", trueList.get(idx[0])));
                                    if (trueList.get(idx[0]).startsWith(FULog.VOICE_PATH_FU))
                                        mp.setDataSource(trueList.get(idx[0]));
                                    else
                                        mp.setDataSource(a.getFileDescriptor(), a.getStartOffset(), a.getLength());
                                    mp.prepare();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    latch.countDown();
                                }
                            } else {
                                // After the last item, the player is released, the latch opens and
                                // ready.mp3 is removed.
                                mp.release();
                                latch.countDown();
                                //删除临时文件
                                try {
                                    File ready = new File(mergeFile);
                                    if (ready.exists())
                                        ready.delete();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // A setup failure opens the latch at once so the thread does not wait 30
                    // seconds.
                    latch.countDown();
                } finally {
                    if (afd != null) {
                        try {
                            afd.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            try {
                // Same timeout path as in the other play methods: if no callback opened the latch,
                // the player is released here.
                if (!latch.await(30, TimeUnit.SECONDS)) {
                    XLog.e(TAG + " 语音播放等待超时，强制释放播放器");
                    try {
                        mp.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                this.notifyAll();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
