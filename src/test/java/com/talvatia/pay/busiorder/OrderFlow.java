package com.talvatia.pay.busiorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.talvatia.pay.busiorder.model.OrderModel;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubserver.OrderEndpoints;
import stubserver.StubServer;

/** The order-module tests' steps: a tapped order push into the module, orders placed, the voice, tabs, rows and dialogs. */
final class OrderFlow {

    private OrderFlow() {
    }

    /** The merchant taps an order push on the main screen: the app opens the order module. */
    static MainActivity enter(Activity main, String orderNo) {
        Map<String, String> extras = new HashMap<>();
        extras.put("type", "SCTE");
        extras.put("orderNo", orderNo);
        PushServiceFactory.getCloudPushService().openNotification("新订单", "您有新的订单，请及时处理", extras, false);
        AppRun.advance(1000);
        AppRun.waitFor("the order module", () -> {
            android.content.Intent i = shadowOf(main).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        return AppRun.next(main);
    }

    /** A customer's order of goods [name, fen, count] at the shop. */
    static JsonObject placeOrder(StubServer server, String mchntCd, String shopId, String channel, String orderType, Object[]... goods) {
        JsonObject draft = new JsonObject();
        draft.addProperty("mchntCd", mchntCd);
        draft.addProperty("shopId", shopId);
        draft.addProperty("channelType", channel);
        draft.addProperty("orderType", orderType);
        draft.add("goods", new Gson().toJsonTree(goods));
        return OrderEndpoints.placeOrder(server.state(), draft);
    }

    /**
     * Records the sound pieces the voice plays (the placeholder files carry their names) into
     * spoken; for the test's setup.
     */
    static void recordVoice(List<String> spoken) {
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            ByteBuffer b = ByteBuffer.allocate(144);
            try {
                new FileInputStream(fd).getChannel().read(b, offset);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new String(b.array(), 14, 130, StandardCharsets.ISO_8859_1).trim();
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            synchronized (spoken) {
                spoken.add(ReflectionHelpers.getField(source, "dataSource").toString());
            }
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    /** Waits until the voice has played the piece, running the main looper's clock so each piece completes. */
    static void heard(List<String> spoken, String piece) {
        AppRun.waitFor("the voice: " + piece, () -> {
            AppRun.advance(200);
            return spoken.contains(piece);
        });
    }

    /**
     * A fresh start for the test: the screens earlier tests left behind no longer hear the app's
     * events, and the module's application reference is this test's application (Robolectric makes
     * one per test, while the module keeps the first one it saw, as it would in a fresh process).
     */
    static void reset() {
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Lets a voice still playing finish: its player runs on the main looper's clock. */
    static void drainVoice() {
        for (int i = 0; i < 20; i++) {
            AppRun.advance(500);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens a tab of the module (0 receive, 1 order list, 2 settings), as a swipe does, and lets it load. */
    static <T extends Fragment> T tab(MainActivity orders, int index, Class<T> type) {
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(index);
        AppRun.advance(700);
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The order numbers of the rows the fragment's list shows. */
    static List<Long> rows(Fragment f) {
        return rows(f.getView());
    }

    static List<Long> rows(View screen) {
        ListAdapter a = ((ListView) screen.findViewById(R.id.listView)).getAdapter();
        List<Long> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            out.add(((OrderModel) a.getItem(i)).getOrderNo());
        }
        return out;
    }

    /** The row of the order as the list draws it (its buttons act on that order). */
    static View row(Fragment f, long orderNo) {
        ListView list = f.getView().findViewById(R.id.listView);
        AppRun.waitFor("the row of " + orderNo, () -> rows(f).contains(orderNo));
        return list.getAdapter().getView(rows(f).indexOf(orderNo), null, list);
    }

    /** Confirms the dialog showing last that has a "确定" (its positive button, or the view reading so). */
    static void confirm() {
        AppRun.tap(shownDialog("确定").getWindow().getDecorView(), "确定");
        AppRun.advance(10);
    }

    /** The dialog showing last that holds a view reading text ("" for an input field), once it shows. */
    static Dialog shownDialog(String text) {
        Dialog[] found = new Dialog[1];
        AppRun.waitFor("a dialog with " + text, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && (text.isEmpty() ? AppRun.find(d.getWindow().getDecorView(), EditText.class) != null
                        : AppRun.find(d.getWindow().getDecorView(), text) != null)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String state(StubServer server, long orderNo) {
        return server.state().find("orders", "orderNo", String.valueOf(orderNo)).get("orderState").getAsString();
    }

    static void waitState(StubServer server, long orderNo, String state) {
        AppRun.waitFor("order " + orderNo + " in state " + state, () -> state.equals(state(server, orderNo)));
    }
}
