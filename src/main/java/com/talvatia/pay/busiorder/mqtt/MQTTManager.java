/*
 * Keeps one Paho MQTT connection for the app and reports results to an OnConnectListener. connect
 * builds the client once, and Paho's async callbacks post connect results to an Android Handler,
 * which delivers them to the listener. A lost connection schedules a single delayed reconnect
 * through the same Handler. Incoming messages are decoded as GBK, passed to the
 * MessageHandlerCallBack, then parsed as JSON and routed to OrderManager by order number. The
 * instance is a static singleton that disconnect and release clear, so the next getInstance builds
 * a fresh manager.
 */
package com.talvatia.pay.busiorder.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.data.OrderManager;
import com.talvatia.pay.busiorder.util.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

public class MQTTManager {
   private MqttAsyncClient client;
   private MqttConnectOptions options;

   /**
    * mqtt服务地址
    */
   public static final String SERVER_HOST = LMAppConfig.getMqttUrl();
   public static final String CLIENT_PREFIX = "talvatia-scte@";//客户端ID前缀
   public static final String TOPIC_PREFIX = "talvatia-scte@";//订阅消息前缀

   /**
    * Computed once when the class loads, so LMAppConfig.appSn must already be set by then; the
    * same string is the client ID and, through subscribeShop, the subscribed topic.
    */
   private static final String clientid = CLIENT_PREFIX + LMAppConfig.appSn;

   private static final int MSG_CONNECT = 1;
   private static final int MSG_SUBCIBE = 2;
   private static final int MSG_RECONNECT = 3;

   /**
    * Budget of automatic reconnect attempts: each connect result sets it to 1, and each scheduled
    * reconnect spends one. It starts at 0, so nothing is retried before the first connect result.
    */
   private int reconnectCount = 0;

   /**
    * Built with the callback-only constructor, so it runs on the Looper of the thread that first
    * creates the manager; connect results from Paho threads reach the listener on that thread.
    */
   private Handler handler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
         switch (msg.what) {
            case MSG_CONNECT:
               // Any connect result, success or failure, restores one reconnect attempt; a failed
               // connect does not itself schedule a retry, only connectionLost does.
               reconnectCount = 1;
               if (onConnectListener != null) {
                  boolean success = msg.arg1 == 1;
                  String str = msg.obj.toString();
                  onConnectListener.onMqttConnect(success, str);
               }
               break;

            case MSG_SUBCIBE:
               if (onConnectListener != null) {
                  boolean success = msg.arg1 == 1;
                  String str = msg.obj.toString();
                  onConnectListener.onMqttSubscribe(success, str);
               }
               break;

            // Example: connection lost, count 1, reconnect fires and count becomes 0; that
            // attempt's result sets it back to 1, ready for the next loss.
            case MSG_RECONNECT:
               if (reconnectCount > 0) {
                  reconnectCount--;
                  connect();
               }
               break;
         }
         return false;
      }
   });

   private MessageHandlerCallBack callBack;
   private OnConnectListener onConnectListener;

   private MQTTManager() {
   }

   public void setOnConnectListener(OnConnectListener l) {
      onConnectListener = l;
   }

   private static MQTTManager mqttManager = null;

   /**
    * 初始化
    *
    * @return
    */
   public static MQTTManager getInstance() {
      Logger.d("mqttManager=" + mqttManager);
      if (mqttManager == null) {
         mqttManager = new MQTTManager();
         synchronized (Object.class) {
            Logger.d("synchronized mqttManager=" + mqttManager);
            if (mqttManager == null) {
               mqttManager = null;
            } else {
               return mqttManager;
            }
         }
      } else {
         Logger.d("else mqttManager=" + mqttManager);
         return mqttManager;
      }
      return null;
   }
   public void init(Context context) {
   }

   public void connect() {
      // When isConnected is true, success is reported straight away through the Handler and no
      // client call is made.
      if (isConnected()) {
         Logger.d("MQTT已经正常连接，不需再次连接");
         sendConnectMessage(true, "连接服务器成功");
         return;
      }
      Logger.d("开始连接MQtt");
      try {
         Logger.d("MQTT clientId:" + clientid);
         // The client, options and PushCallback are created once and reused for every later
         // connect; options set a 5-second connection timeout and a 30-second keep-alive, and
         // MemoryPersistence keeps in-flight state in memory only.
         if (client == null) {
            client = new MqttAsyncClient(SERVER_HOST, clientid, new MemoryPersistence());
            options = new MqttConnectOptions();
            options.setConnectionTimeout(5);
            options.setKeepAliveInterval(30);
            client.setCallback(new PushCallback());
         }

         // Connecting is asynchronous: this returns at once, and the result arrives later on a
         // Paho thread via the listener below.
         client.connect(options, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken arg0) {
               Logger.d("连接服务器成功，");
               sendConnectMessage(true, "连接服务器成功");
            }

            @Override
            public void onFailure(IMqttToken arg0, Throwable arg1) {
               arg1.printStackTrace();
               Logger.d("onFailure");
               Logger.d("连接服务器失败，失败原因：" + arg1.getMessage());
               sendConnectMessage(false, arg1.getMessage());

            }
         });
         Logger.d("ClientId=" + client.getClientId());
      } catch (MqttException e) {
         Logger.d("MqttManager connect");
         e.printStackTrace();
         sendConnectMessage(false, e.getMessage());
      }
   }

   /**
    * Returns true without checking the client when LMAppConfig.isNotificationOrder is set, so
    * connect then reports success without opening an MQTT connection.
    */
   public boolean isConnected() {
      if (LMAppConfig.isNotificationOrder)
         return true;
      return client != null && client.isConnected();
   }

   /**
    * 发送连接消息
    *
    * @param b
    * @param str
    */
   private void sendConnectMessage(boolean b, String str) {
      // Posts the result through the Handler instead of calling the listener directly, so Paho
      // callback threads do not call the listener; arg1 carries success as 1 or 0.
      Message msg = Message.obtain();
      msg.what = MSG_CONNECT;
      msg.arg1 = b ? 1 : 0;
      msg.obj = str;
      handler.sendMessage(msg);
   }

   /**
    * 订阅门店信息
    */
   public void subscribeShop() {
      subscribeMsg(clientid, 1);
   }

   /**
    * 订阅消息
    *
    * @param topic
    * @param qos
    */
   public void subscribeMsg(String topic, int qos) {
      if (client != null) {
         int[] Qos = {qos};
         String[] topic1 = {topic};
         boolean success = true;
         String str = "订阅消息成功";
         try {
            Logger.d("订阅消息：" + topic + "  qos=" + qos);
            // The async client only queues the subscription here, so reported success means the
            // call did not throw, not that the broker confirmed it; the listener is called
            // directly on the caller's thread.
            client.subscribe(topic1, Qos);
         } catch (MqttException e) {
            Logger.error("订阅失败：" + e.getMessage());
            e.printStackTrace();
            success = false;
            str = e.getMessage();
         }
         Logger.d("订阅结果:" + success + " 描述：" + str);

         if (onConnectListener != null)
            onConnectListener.onMqttSubscribe(success, str);

      } else {
         Logger.d("订阅结果:flase 描述：服务器未连接");
         if (onConnectListener != null)
            onConnectListener.onMqttSubscribe(false, "服务器未连接");

      }
   }

   /**
    * 发布消息
    *
    * @param topic
    * @param msg
    * @param isRetained
    * @param qos
    */
   public void publish(String topic, String msg, boolean isRetained, int qos) {
      // With no client nothing is sent and nothing is reported; the payload uses the platform
      // default charset, and exceptions are only printed, so callers get no result either way.
      try {
         if (client != null) {
            MqttMessage mqttMessage = new MqttMessage();
            mqttMessage.setQos(qos);
            mqttMessage.setRetained(isRetained);
            mqttMessage.setPayload(msg.getBytes());
            client.publish(topic, mqttMessage);
            Logger.d("topic=" + topic + "--msg=" + msg + "--isRetained" + isRetained);
         }
      } catch (MqttPersistenceException e) {
         e.printStackTrace();
      } catch (MqttException e) {
         e.printStackTrace();
      }


   }

   /**
    * MQTT消息监听机制
    */
   public class PushCallback implements MqttCallback {

      @Override
      public void connectionLost(Throwable arg0) {
         Logger.d("connectionLost");
         arg0.printStackTrace();

         // Reports the loss as a failed connect, which also restores the reconnect budget to 1
         // before the delayed reconnect runs.
         sendConnectMessage(false, arg0.getMessage());

         // The reconnect waits one second and goes through the Handler, so it runs on the
         // Handler's thread, not on the Paho thread that reported the loss.
         handler.sendEmptyMessageDelayed(MSG_RECONNECT, 1000);// 断线重连

      }

      @Override
      public void deliveryComplete(IMqttDeliveryToken arg0) {
         Logger.d("发布消息成功的回调" + arg0.isComplete());
      }

      @Override
      public void messageArrived(String arg0, MqttMessage arg1) throws Exception {
         // The callback gets the raw text even when it is not valid JSON; parsing comes after it.
         String msg = new String(arg1.getPayload(), "gbk");
         Logger.d("接收消息==" + msg);
         if (callBack != null)
           callBack.messageSuccess(arg0,msg);
         // Invalid JSON throws here and the exception leaves messageArrived; optString gives an
         // empty string, not null, for a missing key, so messages without orderNo are still handed
         // to OrderManager.
         JSONObject jsonObject = new JSONObject(msg);
         String orderNo = jsonObject.optString("orderNo");
         if(orderNo!=null)
             OrderManager.getInstance().handler(orderNo,jsonObject);
      }
   }

   public void setMessageHandlerCallBack(MessageHandlerCallBack cd) {
      callBack = cd;
   }

   public MessageHandlerCallBack getMessageHandlerCallBack() {
      if (callBack != null)
         return callBack;
      return null;
   }

   /**
    * 关闭连接
    */

   public void disconnect() {
      // Acts only on a connected client; on success the static instance is cleared, so the next
      // getInstance builds a new manager with a new client, while a disconnected client leaves
      // everything as is.
      if (client != null && client.isConnected()) {
         try {
            client.disconnect();
            client.close();
            mqttManager = null;
         } catch (MqttException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Drops the static instance without disconnecting or closing its client.
    */
   public void release() {
      if (mqttManager != null) {
         mqttManager = null;
      }
   }


}
