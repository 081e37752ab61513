/*
 * Holds device identifiers as nested objects, so callers write `Constant.RFReader.INNER` and
 * similar. Readers, pinpads and serial ports use string names; cameras, PSAM slots and LEDs use
 * numbers. `ICReader.DEFAULT` and `RFReader.INNER` share the value "USERCARD", so that string
 * alone does not tell which reader type is meant.
 */
package com.peldarex.deviceservice.aidl.constant

object Constant {
    object ICReader {
        /**
         * 机器默认 IC 卡槽
         */
        const val DEFAULT = "USERCARD"

        /**
         * Second IC slot name, alongside the default "USERCARD".
         */
        const val MASTER = "MASTERCARD"
    }

    object RFReader {
        /**
         * 机器内置RF卡槽
         */
        const val INNER = "USERCARD"

        /**
         * 外置 RF 卡槽
         */
        const val EXTERNAL = "EXTRFCARD"

    }

    object Pinpad {
        /**
         * 机器内置密码键盘
         */
        const val INNER = "IPP"
        /**
         * 外置密码键盘
         */
        const val EXTERNAL = "COM_EPP"
    }

    object SerialPort {
        /**
         * COM 1

         */
        const val COM1 = "COM1"

        /**
         * COM 2
         */
        const val COM2 = "COM2"

        /**
         * COM 3
         */
        const val COM3 = "COM3"

        /**
         * COM 4
         */
        const val COM4 = "COM4"

        /**
         * USBD
         */
        const val USBD = "USBD"

        /**
         * USBH
         */
        const val USBH = "USBH"
    }
    /**
     * Camera ids start at 1, with front 1 and back 2, rather than at 0.
     */
    object CameraID {
        /**
         *开启后置摄像头
         */
        const val BACK = 2
        /**
         *开启前置摄像头
         */
        const val FRONT = 1
    }


    /**
     * PSAM slots are numbered from 1 to 4.
     */
    object PsamSlot {
        const val SLOT1 = 1
        const val SLOT2 = 2
        const val SLOT3 = 3
        const val SLOT4 = 4
    }
    /**
     * Each LED color has a distinct value from 0x1 to 0x4.
     */
    object LED {
        const val RED = 0x4
        const val GREEN = 0x3
        const val YELLOW = 0x2
        const val BLUE = 0x1
    }
}
