/*
 * Holds the string keys used to name parameters and results, grouped by comment: printing and
 * transaction options, access card, check-card data, image, scanner and camera. Callers must use
 * the exact value, which often differs from the constant name. Input-style keys are lowerCamel
 * strings, while result keys such as TLV blocks and track data are uppercase strings.
 */
package com.peldarex.deviceservice.aidl.constant

object ParamKey {

    const val OFFSET = "offset"
    const val UNDERLINE = "underline"
    const val AMOUNT = "amount"
    const val AUTH_AMOUNT = "authAmount"
    const val BARCODE = "barcode"
    const val AUTO_TRUNC = "autoTrunc"
    const val TIMEOUT = "timeout"
    const val SLOT = "slot"
    const val KEY_ID = "keyId"
    const val AUTHORIZATION_FLAG = "authorizationFlag"
    /**
     * The value carries an "is" prefix ("isForceOnline") that the constant name lacks;
     * `SUPPORT_EC`, `SUPPORT_SM` and `SUPPORT_Q` follow the same pattern.
     */
    const val FORCE_ONLINE = "isForceOnline"
    const val OUTPUT_EMV_LOG = "outputEmvLog"
    const val SUPPORT_EC = "isSupportEC"
    const val SUPPORT_SM = "isSupportSM"
    const val SUPPORT_Q = "isSupportQ"
    /**
     * From here to `TIME`, the values are uppercase and equal to the constant names, unlike the
     * lowerCamel keys above.
     */
    const val REVERSAL_TLV = "REVERSAL_TLV"
    const val ARQC_TLV = "ARQC_TLV"
    const val RESULT_TLV = "RESULT_TLV"
    const val EC_BALANCE = "EC_BALANCE"
    const val DATE = "DATE"
    const val TIME = "TIME"
    const val ALIGN = "align"
    const val FONT = "font"
    const val HEIGHT = "height"

    // access card
    const val CARD_NO = "cardNo"
    const val CARD_TYPE = "cardType"
    const val IS_ONLINE = "isOnline"
    const val RESP_CODE = "respCode"
    const val AUTH_CODE = "authCode"
    const val FIELD_55 = "field55"
    const val PIN_LIMIT = "pinLimit"

    // CHECK CARD
    const val TRACK1 = "TRACK1"
    const val TRACK2 = "TRACK2"
    const val TRACK3 = "TRACK3"
    const val PAN = "PAN"
    const val CARD_HOLDER_NAME = "CARD_HOLDER_NAME"
    const val SERVICE_CODE = "SERVICE_CODE"
    const val EXPIRED_DATE = "EXPIRED_DATE"
    const val CARD_SN = "CARD_SN"

    //image
    const val EXPECTED_HEIGHT = "expectedHeight"

    //scanner
    const val DEVICE_NAME = "deviceName"

    const val TITLE = "title"

    const val SUPPORT_MAG_CARD = "supportMagCard"
    const val SUPPORT_IC_CARD = "supportICCard"
    const val SUPPORT_RF_CARD = "supportRFCard"

    const val NEED_CDCVM = "needCDCVM"

    /**
     * Uppercase value, matching the result-style keys.
     */
    const val ERROR_MSG = "ERROR_MSG"

    //camera
    const val CAMERA_ID = "cameraId"




    /**
     * A separate key from `DEVICE_NAME` ("deviceName"), so the two cannot be swapped.
     */
    const val INSERT_DEVICE_NAME = "insertDeviceName"

}
