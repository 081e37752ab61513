/*
 * Response base for a remote service with a response code, message, signature and ids; getEncrypt
 * decrypts the encrypted payload to a JSON string through RSAUtils using the public key given in
 * the call.
 */
package com.melvirex.aliyun.talvatia.mobilepush.model.res;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.union.RSAUtils;

public class UnionBaseRes{
    private static final String TAG = UnionBaseRes.class.getSimpleName();
    public String respCode;
    public String respMsg;
    public String sign;
    public String encrypt;
    public String channelId;
    public String reqId;

    public boolean isSuc(){
        // Success only when respCode equals the ten-zero string exactly; null or any other code is
        // failure.
        return "0000000000".equals(respCode);
    }

    public String getRespMsg(){
        // Null or empty respMsg yields the text null, so callers can concatenate it without a
        // check.
        return TextUtils.isEmpty(respMsg) ? "null" : respMsg;
    }

    public String getEncrypt(){
        // Stays empty when encrypt is null or empty; otherwise holds the decrypted text.
        String jsonStr = "";
        if(!TextUtils.isEmpty(encrypt)){
            XLog.i(TAG + " encryptStr: " + encrypt);
            jsonStr = RSAUtils.decryptByRsaPub(encrypt,
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlhE775uwcDKSb18ryh78YFgBxyF4s9e7HtCK/0J9mr529NPmTeqRM8CHgPYo/b4b/LxQEiYhnkmPBTNziEaSYir5Ih8kXqmQiwsih+XmcH2PhFJz2k/41NLoPK1IO2XEx2SzavFxRC+1yjHLVh80+ClWMRM9hMn12HoArELc2YIgLnxwaOdKcSUnQtdFU+Q4vHlvEEJBERtWK1Ld/yYofZz9IBmX5qqA2jTVSoIqJpBgMQN1GqEMog4GYnJqlWT1CgeW/WrH8Ax9QG4Hx5DlkSterq95AALroqUDJLFZT5bkcphh/mrVhqwoiLOWEGUQAHfBvmf9Bzs75W/USWQ9bQIDAQAB");
            XLog.i(TAG + " jsonStr: " + jsonStr);
        }
        return jsonStr;
    }
}
