/*
 * Plays order announcements by chaining short MP3 clips from the app's assets under sound/.
 * Callers build a list of clip names, mostly with VoiceTemplate, and a speak overload hands it to
 * a thread pool. A worker then calls one of the start methods, which holds this instance's
 * monitor, plays the clips through one MediaPlayer and blocks on a latch until playback ends or
 * fails. Because both start methods lock the same singleton, announcements queued from different
 * threads play one after another instead of overlapping. An on/off flag, loaded from and saved to
 * shared preferences, gates most entry points.
 */
package com.talvatia.pay.busiorder.voice;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.data.DataConstants;
import com.talvatia.pay.busiorder.login.LoginCtrl;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.model.OrderProductModel;
import com.talvatia.pay.busiorder.util.SharedPreferencesUtil;
import com.talvatia.pay.busiorder.util.StringHelp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VoiceSpeaker {
    private static final String TAG = "VoiceSpeaker";
    private static VoiceSpeaker sInstance;
    /**
     * A cached pool adds threads on demand, but every task ends up in a synchronized start, so
     * extra workers just wait for the lock in turn.
     */
    private ExecutorService service = Executors.newCachedThreadPool();

    private boolean enableSpeaker = true;

    private VoiceSpeaker() {

        // Reads the same "order_play_sound" key that setEnableSpeaker writes, so the user's choice
        // survives restarts; it is true when nothing was saved yet.
        enableSpeaker = SharedPreferencesUtil.get("order_play_sound", true);
    }

    /**
     * Synchronized so two threads calling this for the first time cannot each build an instance.
     */
    public static synchronized VoiceSpeaker getInstance() {
        if (sInstance == null) {
            sInstance = new VoiceSpeaker();
        }
        return sInstance;
    }

    /**
     * Defaults to announcing the pickup number three times.
     */
    public void orderDoneSpeaker(OrderModel orderModel) {
        orderDoneSpeaker(orderModel, 3);
    }

    /**
     * speakTime is how many times the whole announcement repeats; values below 1 queue nothing. A
     * gas order handled by gasSpeaker wins; otherwise the meal code is spoken between the "please"
     * and "number_get_goods" clips. Each name is loaded as sound/tran_<name>.mp3 because
     * PREFIX_AMT is passed as the prefix.
     */
    public void orderDoneSpeaker(OrderModel orderModel, int speakTime) {
        if (speakTime < 1) {
            return;
        }

        //加油枪订单播报
        if (gasSpeaker(orderModel)) {
            return ;
        }
        //取货号播报
        String meal = orderModel.getMealCodeStr();
        speak(VoiceSpeaker.PREFIX_AMT, new VoiceTemplate().prefix("please").numString(meal)
                .suffix("number_get_goods").gen(), speakTime);

    }

    /**
     * Returns true only when a gas announcement was queued, which tells orderDoneSpeaker to skip
     * the pickup number. It requires a gas-business user, channel type "00" and a detail item
     * named like a pump. The clip list is the pump number, "gas_hao" and "gas_qiang", an optional
     * payment-method clip, then the amount. Every number clip already carries the "tran_" prefix,
     * so the list is spoken with an empty prefix and played once.
     */
    public boolean gasSpeaker(OrderModel data) {
        if (!LoginCtrl.getInstance().getUserModel().isBusiGas()) return false;
        String payType = data.getChannelType();
        if (!"00".equals(payType)) return false;
        OrderProductModel productModel = null;
        for (OrderProductModel item : data.getDetailList()) {
            // No break here, so when several items match, the last one is the pump that gets
            // announced.
            if (item.getGoodsName().endsWith("号油枪") || item.getGoodsName().endsWith("号枪")) {
                productModel = item;
            }
        }
        if (productModel != null) {
            String goodsName = productModel.getGoodsName();
            // Both suffixes are stripped so only the pump number is read out, e.g. "3号油枪" becomes
            // "3" and then becomes clip names through genReadableMoney.
            goodsName = goodsName.replace("号油枪", "");
            goodsName = goodsName.replace("号枪", "");


            VoiceTemplate template = new VoiceTemplate();
            List<String> list = new ArrayList<>();
            List<String> nums = template.genReadableMoney(goodsName);
            for (int i = 0; i < nums.size(); i++) {
                list.add(PREFIX_AMT + "_" + nums.get(i));
            }
            list.add("gas_hao");
            list.add("gas_qiang");
            //支付方式
            String paytype = null;
            // Pay types not listed here add no payment clip, and the amount is still spoken.
            switch (data.getPayType()) {
                case "LETPAY":
                case "WXTSLET":
                case "WXWMLET":
                case "WECHAT":
                case "JSAPI":
                    paytype = "paytype_wx";
                    break;
                case "FWC":
                case "ALIPAY":
                    paytype = "paytype_alipay";
                    break;
                case "UNIONPAY":
                    paytype = "paytype_unpay";
                    break;
                case "CASH":
                    paytype = "paytype_cash";
                    break;
            }
            if (paytype != null) {
                list.add(paytype);
            }

            template = new VoiceTemplate();
            // The amount is converted from fen by formatMoneyFen before being turned into clips,
            // followed by "yuan".
            List<String> amtList = template.prefix("")
                    .numString(StringHelp.formatMoneyFen(data.getPayAmt()) + "")
                    .suffix("yuan").gen();
            for (int i = 0; i < amtList.size(); i++) {
                String item = amtList.get(i);
                // Blank entries are skipped so that no file named sound/tran_.mp3 is ever
                // requested.
                if (!TextUtils.isEmpty(item))
                    list.add(PREFIX_AMT + "_" + item);
            }
            speak("", list);
            return true;

        }
        return false;
    }

    /**
     * For each item with a positive count and a name, the first AdmissionTicketType whose
     * ticketName appears in the name adds its voice clip, then the count as tran_ number clips,
     * then "ticket". Items matching no type add nothing. Returns whether any clip was queued; an
     * empty list is dropped by speak(prefix, list).
     */
    public boolean playTicketVoice(OrderModel order) {
        if (order == null) {
            return false;
        }

        List<String> list = new ArrayList<>();

        VoiceTemplate template = new VoiceTemplate();
        for (OrderProductModel item : order.getDetailList()) {
            boolean notPlay = true;
            String productName = item.getGoodsName();
            if (item.getGoodsNumber() <= 0 || TextUtils.isEmpty(productName)) {
                continue;
            }
            DataConstants.AdmissionTicketType[] ticketTypes = DataConstants.AdmissionTicketType.values();
            for (DataConstants.AdmissionTicketType tmpTicketType : ticketTypes) {
                if (productName.contains(tmpTicketType.ticketName)) {
                    notPlay = false;
                    list.add(tmpTicketType.voiceName);

                    double amount = item.getGoodsNumber();
                    // The count is formatted by formatDoubleCount before genReadableMoney splits
                    // it into clips.
                    List<String> nums = template.genReadableMoney(StringHelp.formatDoubleCount(amount));
                    for (int i = 0; i < nums.size(); i++) {
                        list.add(PREFIX_AMT + "_" + nums.get(i));
                    }
                    list.add("ticket");
                    break;
                }
            }
            // notPlay stays true when no ticket type matched the item, so the log shows which
            // items were silent.
            XLog.i(" OrderNo : " + order.getOrderNoStr() + "  商品 ： " + item.getGoodsName() + "  播报 ： " + notPlay);
        }
        speak("", list);
        return list.size() > 0;
    }

    /**
     * Runs start(list) on the pool, which plays only the first name in the list as
     * sound/<name>.mp3 and respects the on/off flag.
     */
    public void speak(final List<String> numList) {
        if (service != null) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    start(numList);
                }
            });
        }
    }

    /**
     * Only list.get(0) is played. The latch is released when playback completes or when the asset
     * cannot be opened. Holding the monitor while awaiting keeps other announcements from starting
     * until this clip is done.
     */
    private void start(List<String> list) {
        if (!isEnableSpeaker()) {
            return;
        }
        synchronized (this) {
            final CountDownLatch latch = new CountDownLatch(1);
            final MediaPlayer mediaPlayer = new MediaPlayer();
            if (list != null && list.size() > 0) {
                String fileName = String.format("sound/%s.mp3", list.get(0));
                AssetFileDescriptor fd = null;
                try {
                    fd = getAssetFileDescriptor(fileName);
                    if (fd == null) {
                        throw new IOException("asset not found: " + fileName);
                    }
                    mediaPlayer.setDataSource(fd.getFileDescriptor(),
                            fd.getStartOffset(), fd.getLength());
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.release();
                            latch.countDown();
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.release();
                    latch.countDown();
                } finally {
                    if (fd != null) {
                        try {
                            // The descriptor is closed once setDataSource has returned, because
                            // the player does not depend on the caller's copy.
                            fd.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // nothing to play, do not wait
                mediaPlayer.release();
                latch.countDown();
            }
            try {
                latch.await();
                notifyAll();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    //顾客申请退款，请及时处理
    public void speakRefundConfirmOrder() {
        // The flag is checked here because this path reaches start(prefix, list), which does not
        // check it itself.
        if (!isEnableSpeaker()) {
            return;
        }
        speak(PREFIX_ORDER, new VoiceTemplate().prefix("refund_confirm").gen());
    }

    //语音播报语音列表数据
    public void speak(final String prefix, final List<String> numList, final int speakTime) {
        if (service != null) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    int count = 0;
                    while (count < speakTime) {
                        start(prefix, numList);
                        count++;
                    }
                }
            });
        }
    }

    public void speak(final String prefix, final List<String> numList) {
        // An empty list queues nothing. A null list is still passed on, and start then releases
        // its player and returns at once.
        if (numList != null && numList.isEmpty()) {
            return;
        }

        if (service != null) {
            service.execute(new Runnable() {
                @Override
                public void run() {
                    start(prefix, numList);
                }
            });
        }
    }


    //新订单播报：只播报判定为新订单的订单，播报一次
    public void speak(OrderModel data) {
        // Clearing newOrderVoice before queueing means the same order object is announced only
        // once, even if it is passed in again.
        if (data == null || !data.newOrderVoice || !isEnableSpeaker()) {
            return;
        }
        data.newOrderVoice = false;
        speak(PREFIX_ORDER, new VoiceTemplate().prefix("new").gen());
    }

    //骑手长时间未接单
    public void speakExpressNotOrder() {
        if (!isEnableSpeaker()) {
            return;
        }
        speak(PREFIX_ORDER, new VoiceTemplate().prefix("express_not_order").gen());
    }

    //按顺序播放语音列表，播放完毕前阻塞当前线程
    private void start(final String prefix, final List<String> numList) {
        synchronized (this) {
            XLog.i(TAG + " 开始播放声音：" + prefix + " " + numList);
            final CountDownLatch latch = new CountDownLatch(1);
            final MediaPlayer mediaPlayer = new MediaPlayer();
            if (numList != null && numList.size() > 0) {
                final int[] counter = {0, 1};
                String fileName;
                if (TextUtils.isEmpty(prefix)) {
                    fileName = String.format("sound/%s.mp3", numList.get(counter[0]));
                } else {
                    fileName = String.format("sound/%s_%s.mp3", prefix, numList.get(counter[0]));
                }
                try {
                    AssetFileDescriptor fd = getAssetFileDescriptor(fileName);
                    // If the first clip is missing, the method returns straight away without
                    // awaiting the latch.
                    if (fd == null) {
                        mediaPlayer.release();
                        return;
                    }

                    try {
                        mediaPlayer.setDataSource(fd.getFileDescriptor(),
                                fd.getStartOffset(), fd.getLength());
                    } finally {
                        fd.close();
                    }
                    mediaPlayer.prepareAsync();

                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });

                    // Releasing the player and opening the latch lets the blocked worker, and any
                    // announcements waiting for the lock, move on after a playback error.
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            try {
                                //防止播报异常
                                mp.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                latch.countDown();
                            }

                            XLog.e(TAG + " 播放异常了 " + what + " " + extra);
                            return false;
                        }
                    });

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // reset puts the player back in its idle state so setDataSource can be
                            // called again for the next clip.
                            mp.reset();

                            // For the list [a, b, c], counter[0] goes 1 (plays b), then 2 (plays
                            // c), then 3, which equals the size, so the player is released and the
                            // latch opened.
                            counter[0]++;
                            if (counter[0] < numList.size()) {
                                //同步加载下一段播放内容
                                try {
                                    AssetFileDescriptor fd2 ;
                                    if (TextUtils.isEmpty(prefix)) {
                                        fd2 = getAssetFileDescriptor(String.format("sound/%s.mp3", numList.get(counter[0])));
                                    } else {
                                        fd2 = getAssetFileDescriptor(String.format("sound/%s_%s.mp3", prefix, numList.get(counter[0])));
                                    }

                                    if (fd2 != null) {
                                        try {
                                            mp.setDataSource(fd2.getFileDescriptor(),
                                                    fd2.getStartOffset(), fd2.getLength());
                                        } finally {
                                            fd2.close();
                                        }
                                        // No explicit start() follows this synchronous prepare;
                                        // playing the next clip relies on the prepared listener
                                        // registered above.
                                        mp.prepare();
                                    } else {
                                        // A missing later clip ends the whole announcement, and
                                        // the clips after it are skipped.
                                        mp.release();
                                        latch.countDown();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    mp.release();
                                    latch.countDown();
                                }
                            } else {
                                mp.release();
                                latch.countDown();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.release();
                    latch.countDown();
                }
            } else {
                // nothing to play, do not wait
                mediaPlayer.release();
                latch.countDown();
            }
            try {
                XLog.i(TAG + " 开始执行语音播报");
                // Blocks this worker, while it still holds the monitor, until one of the release
                // paths above counts the latch down.
                latch.await();
                notifyAll();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * PREFIX_AMT names number and amount clips (sound/tran_*.mp3); PREFIX_ORDER names order event
     * clips (sound/order_*.mp3).
     */
    public static final String PREFIX_AMT = "tran";
    public static final String PREFIX_ORDER = "order";

    private static final String TICKET = "ticket";

    public boolean isEnableSpeaker() {
        return enableSpeaker;
    }

    /**
     * Updates the in-memory flag and persists it under the key the constructor reads.
     */
    public void setEnableSpeaker(boolean enableSpeaker) {
        this.enableSpeaker = enableSpeaker;
        SharedPreferencesUtil.put("order_play_sound", enableSpeaker);
    }


    /**
     * Opens a clip through the application's AssetManager and turns an IOException into null, so a
     * missing clip is handled as null rather than as an exception.
     */
    private static AssetFileDescriptor getAssetFileDescriptor(String fileName) {
        AssetManager assetManager = CustomApplicaiton.applicaiton.getAssets();
        try {
            return assetManager.openFd(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


}
