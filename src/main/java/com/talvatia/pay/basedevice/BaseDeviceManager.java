/*
 * Shares the device-support check and device type across device managers by delegating to
 * SystemUtil.
 */
package com.talvatia.pay.basedevice;

import com.talvatia.pay.basedevice.util.SystemUtil;

public abstract class BaseDeviceManager implements DeviceManagerInterface
{
	@Override
	public boolean isSupportDevice() {
		return SystemUtil.isSupportDevice();
	}

	@Override
	public String getDeviceType() {
		return SystemUtil.getManufacturer();
	}
}
