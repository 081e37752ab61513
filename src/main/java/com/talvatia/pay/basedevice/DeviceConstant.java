/*
 * Integer constants for printer font size, alignment and status codes.
 */
package com.talvatia.pay.basedevice;

public interface DeviceConstant
{
	interface PrinterConstans
	{
		int FONT_SMALL = 0;
		int FONT_NORMAL = 1;
		int FONT_LARGE = 2;

		int ALIGN_LEFT = 0;
		int ALIGN_CENTER = 1;
		int ALIGN_RIGHT = 2;

		/**
		 * Every status value below has a matching case in PrinterErrorMsg.getErrorMsgA8, which
		 * turns it into a readable message; STATUS_NORMAL = 0 is the only non-error value.
		 */
		int ERROR_UNKOWN = -10;
		int STATUS_ERROR_REMOTE = -1;
		int STATUS_ERROR_LIFTHEAD = 224;
		int STATUS_ERROR_LOWVOL = 225;
		int STATUS_ERROR_CUTPOSITIONERR = 226;
		int STATUS_ERROR_LOWTEMP = 227;
		int STATUS_ERROR_WORKON = 230;
		int STATUS_ERROR_PAPERJAM = 238;
		int STATUS_NORMAL = 0;
		int STATUS_ERROR_PAPERENDED = 240;
		int STATUS_ERROR_HARDERR = 242;
		int STATUS_ERROR_OVERHEAT = 243;
		int STATUS_ERROR_PAPERENDING = 244;
		int STATUS_ERROR_BUFOVERFLOW = 245;
		int STATUS_ERROR_NOBM = 246;
		int STATUS_ERROR_BUSY = 247;
		int STATUS_ERROR_BMBLACK = 248;
		int STATUS_ERROR_MOTORERR = 251;
		int STATUS_ERROR_PENOFOUND = 252;
		int STATUS_ERROR_CUTERROR = 176;
		int STATUS_ERROR_OPENCOVER = 177;
		int STATUS_ERROR_CUTCLEAN = 178;
		int STATUS_ERROR_CUTFAULT = 179;
	}
}
