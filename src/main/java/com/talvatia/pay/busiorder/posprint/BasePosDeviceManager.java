/*
 * Declares the contract for a point-of-sale printing device manager: setup with a context and two
 * version strings, access to the ticket task and a way to clear it, logo saving, device lock and
 * unlock, and a device support check.
 */
package com.talvatia.pay.busiorder.posprint;

import android.content.Context;

import com.talvatia.pay.busiorder.posprint.task.TicketTask;

public abstract class BasePosDeviceManager {

    public abstract void init(Context context, String version_name, String version_code);

    public abstract String getVersionName();

    public abstract String getVersionCode();

    public abstract TicketTask getTicketTask();

    public abstract void exit();

    public abstract void saveLogoBitmap(String path);

    public abstract void clearTicketTask();

    public abstract void lockDevice();

    public abstract void unLockDevice();

    public abstract boolean isSupportDevice();
}
