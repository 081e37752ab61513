/*
 * Base for order screens that adds an MQTT reconnect banner and a search button. initView finds
 * both optional views. The banner starts hidden, then follows MQTTManager's connection state
 * whenever onResumeCommon runs or an event with what == 4 arrives. Tapping the banner asks
 * MainActivity to reconnect. The search icon opens SearchOrderActivity carrying the queryShop
 * flag, which setQueryShop and onShopQueryChange update.
 */
package com.talvatia.pay.busiorder.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.activity.SearchOrderActivity;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MqttStatusMessage;
import com.talvatia.pay.busiorder.mqtt.MQTTManager;
import com.talvatia.pay.busiorder.util.ClickUtils;

/**
 * 订单列表页
 */
public abstract class OrderBaseFragment extends BaseFragment {

    View reconnectLayout;
    TextView connetTv;
    ImageView searchIv;

    @Override
    protected void initView() {
        reconnectLayout = findViewById(R.id.reconnectLayout);
        // Layouts without the banner skip all of this; when the banner exists, connectTv is
        // assumed to be present too.
        if (reconnectLayout != null) {
            reconnectLayout.setVisibility(View.GONE);
            connetTv = findViewById(R.id.connectTv);
            connetTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            reconnectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMainActivity().connectMqtt();
                }
            });
        }
        // The explicit ImageView cast throws if the view has another type; the exception is
        // caught, so the screen still opens without a search listener.
        try {
            searchIv = (ImageView) findViewById(R.id.searchIv);
            if (searchIv != null) {
                searchIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ignores rapid repeated taps so that one tap opens only one search
                        // screen.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        Intent intent = new Intent(getContext(), SearchOrderActivity.class);
                        // queryShop is read at tap time, so the latest value set through
                        // setQueryShop or onShopQueryChange is sent.
                        intent.putExtra("queryShop", queryShop);
                        startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Defaults to true until a caller changes it.
     */
    protected boolean queryShop = true;

    public void setQueryShop(boolean query) {
        queryShop = query;
    }

    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        if (reconnectLayout != null) {
            // Hidden while connected and visible otherwise, so a dropped connection seen on resume
            // shows the reconnect link.
            reconnectLayout.setVisibility(MQTTManager.getInstance().isConnected() ? View.GONE : View.VISIBLE);
        }
    }

    public void onShopQueryChange(boolean queryChange) {
        // Same effect as setQueryShop: true sets the flag, false clears it.
        if (queryChange) {
            queryShop = true;
        } else {
            queryShop = false;
        }
    }

    @Override
    public void onEventMainThread(BaseMessage baseMessage) {
        super.onEventMainThread(baseMessage);
        switch (baseMessage.what) {
            case 4:
                MqttStatusMessage mqttStatusMessage = (MqttStatusMessage) baseMessage;
                if (reconnectLayout != null) {
                    // The state is re-read from MQTTManager rather than from the message.
                    reconnectLayout.setVisibility(MQTTManager.getInstance().isConnected() ? View.GONE : View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
