package com.talvatia.pay.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.util.MqttDateFormatUtils;
import com.talvatia.pay.busiorder.util.SPUtil;

import java.text.SimpleDateFormat;

import org.junit.After;
import org.junit.Test;

/** The rules of the shared packages that every request and pushed order rests on. */
public class SharedRulesTest {

    @After
    public void noServer() {
        System.clearProperty(LMAppConfig.SERVER_PROPERTY);
        LMAppConfig.setEnvironment(SPUtil.PRO);
    }

    @Test
    public void macSignCoversTheSortedSignParams() {
        HttpParams params = new HttpParams();
        params.putSignParam("mchntCd", "0001000F0001001");
        params.putSignParam("amt", "100");
        params.calcMacSign("0123456789ABCDEF");
        // DES ECB MAC of "amt=100&mchntCd=0001000F0001001", worked out with openssl
        assertEquals("31885446", params.get("sign"));
        assertEquals("100", params.get("amt"));
    }

    @Test
    public void addressesFollowTheEnvironmentOrTheServerSetting() {
        LMAppConfig.setEnvironment(SPUtil.TEST);
        String test = LMAppConfig.MAIN_URL;
        LMAppConfig.setEnvironment(SPUtil.UAT);
        assertTrue(!test.equals(LMAppConfig.MAIN_URL));
        LMAppConfig.setEnvironment(99);
        String pro = LMAppConfig.MAIN_URL;
        LMAppConfig.setEnvironment(SPUtil.PRO);
        assertEquals(pro, LMAppConfig.MAIN_URL);

        System.setProperty(LMAppConfig.SERVER_PROPERTY, "http://127.0.0.1:8089/");
        LMAppConfig.setEnvironment(SPUtil.TEST);
        assertEquals("http://127.0.0.1:8089/app/", LMAppConfig.MAIN_URL);
        assertEquals("http://127.0.0.1:8089/cloud/main/getUserInf", LMAppConfig.MAIN_URL_CLOUD + "main/getUserInf");
    }

    @Test
    public void pushedOrderTimesParseOrCountAsLongAgo() throws Exception {
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-06 07:08:09").getTime(),
                MqttDateFormatUtils.str2Long("2024-05-06 07:08:09", true));
        assertEquals(0, MqttDateFormatUtils.str2Long("", true));
        assertEquals(0, MqttDateFormatUtils.str2Long("06/05/2024", true));
    }
}
