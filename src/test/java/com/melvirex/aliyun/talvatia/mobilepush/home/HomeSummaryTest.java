package com.melvirex.aliyun.talvatia.mobilepush.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirex.aliyun.talvatia.mobilepush.AppRun;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.Main2020Activity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MainNewActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home figures from the server's trades, the switch between the new and the old home. */
@RunWith(RobolectricTestRunner.class)
public class HomeSummaryTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newHomeShowsTodaysFiguresTwoWeekChartAndLastFiveTrades() {
        AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        assertEquals(MainNewActivity.class, main.getClass());
        AppRun.waitFor("today's summary", () -> text(main, R.id.todayTxnAmtTv).length() > 0);
        // today: 32.00 + 128.00 + 56.00 paid, fees 1.00, 32.00 refunded; the failed and older trades don't count
        assertEquals("183.18", text(main, R.id.todayTxnAmtTv));
        assertEquals("交易笔数：3笔", text(main, R.id.todayTxnCountTv));
        assertEquals("笔均价：72.00元", text(main, R.id.acntBalanceTotalTv));
        assertEquals("滨江小馆", text(main, R.id.nameTv));

        RecyclerView rows = main.findViewById(R.id.acountRv);
        AppRun.waitFor("the last trades", () -> rows.getAdapter() != null);
        assertEquals(5, rows.getAdapter().getItemCount());
        // newest first: the refund, then the union payment less its fee
        assertTrue(AppRun.texts(rows.getChildAt(0)).containsAll(List.of("-32.00", "退款")));
        assertTrue(AppRun.texts(rows.getChildAt(1)).containsAll(List.of("+55.79", "收款成功")));
        AppRun.waitFor("the two-week chart", () -> main.findViewById(R.id.chart1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.chartEmptyLv).getVisibility());
    }

    @Test
    public void oldHomeIsKeptForTheNextStartUntilSwitchedBack() {
        AppRun.server();
        Activity main = AppRun.login("bjxg001", "Abc12345");
        Activity old = AppRun.oldHome(main);
        assertEquals(Main2020Activity.class, old.getClass());
        AppRun.waitFor("the old home's summary", () -> text(old, R.id.todayTxnAmtTv).length() > 0);
        assertEquals("183.18", text(old, R.id.todayTxnAmtTv));
        assertEquals("3", text(old, R.id.todayTxnCountTv));

        // the next start opens the old home
        Activity again = HomeFlow.open(HomeFlow.restart(), Main2020Activity.class);

        AppRun.tap(again.findViewById(R.id.changeNewLl));
        AppRun.dialog().findViewById(R.id.confirmTV).performClick();
        assertEquals(MainNewActivity.class, AppRun.next(again).getClass());
        HomeFlow.open(HomeFlow.restart(), MainNewActivity.class);
    }

    @Test
    public void merchantWithoutTradesSeesZeroFiguresAnEmptyListAndNoProductMenus() {
        AppRun.server();
        Activity main = AppRun.login("cnbl001", "12345678");
        AppRun.waitFor("today's summary", () -> text(main, R.id.todayTxnAmtTv).length() > 0);
        assertEquals("0.00", text(main, R.id.todayTxnAmtTv));
        assertEquals("交易笔数：0笔", text(main, R.id.todayTxnCountTv));
        assertEquals("笔均价：0.00元", text(main, R.id.acntBalanceTotalTv));
        AppRun.waitFor("the empty last-trades note", () -> main.findViewById(R.id.acountEmptyTv).getVisibility() == View.VISIBLE);
        List<String> menu = AppRun.texts(main.findViewById(R.id.meunGv));
        assertTrue(menu.contains("国补商品"));
        assertFalse(menu.contains("缴费通") || menu.contains("贷款"));   // the merchant's flags are off
    }
}
