/*
 * Lights the screen if it is off and then dismisses the keyguard, using the platform PowerManager
 * and KeyguardManager services obtained from the given Context.
 */
package com.talvatia.pay.busiorder.help;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public class ZhuoTaiMqttHelp {

    /**
     * 唤醒手机屏幕并解锁
     */
    public static void wakeUpAndUnlock(Context context){
        // 获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean screenOn = pm.isScreenOn();
        if (!screenOn) {
            // 获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是LogCat里用的Tag
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            // The wakeup flag turns the screen on when the lock is acquired. The 10-second timeout
            // caps the lock, but the next line releases it at once.
            wl.acquire(10000); // 点亮屏幕
            wl.release(); // 任务结束后释放
        }
        // 屏幕解锁
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("unLock");
        keyguardLock.reenableKeyguard();
        keyguardLock.disableKeyguard(); // 解锁
    }
}
