/*
 * Wraps an ObjectBox store of OrderModel records behind a singleton. init must run first, because
 * it creates the store, the box and the Handler, and it prunes stale orders; the other methods
 * read orderModelBox and would fail before that. Queries narrow by creation day and orderState
 * codes, and, when a cashier id is set, by cashier. findOrderList runs on a thread pool and hands
 * its result back through mHandler, while every other method runs on the caller's thread.
 * findOrder and findOrderList call parseWithJSON on each order, but findSimpleOrder returns the
 * stored record unparsed.
 */
package com.talvatia.pay.busiorder.db;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.talvatia.pay.busiorder.data.DataConstants;
import com.talvatia.pay.busiorder.model.MyObjectBox;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.model.OrderModel_;
import com.talvatia.pay.busiorder.util.DateFormatCacher;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地数据库
 */

public class SqliteManager {

    /**
     * 5小时
     */
    public static final long DELETE_ORDER_TIME = 1000 * 60 * 60 * 5;

    private static SqliteManager instance;

    private BoxStore boxStore;

    private Box<OrderModel> orderModelBox;

    /**
     * Created in init with no Looper argument, so it binds to the Looper of the thread calling
     * init, and findOrderList callbacks run on that thread.
     */
    private Handler mHandler;



    /**
     * Used only by findOrderList; a cached pool creates threads on demand and reuses idle ones.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Null or empty turns the cashier filter off in addOrderCashierId.
     */
    private String cashierId = null;


    private SqliteManager() {
    }

    public static synchronized SqliteManager getInstance() {
        if (instance == null) {
            instance = new SqliteManager();
        }
        return instance;
    }

    /**
     * A second call returns early, so stale orders are pruned only once per process.
     */
    public void init(Context context) {
        if (boxStore != null) {
            return;
        }
        mHandler = new Handler();
        boxStore = MyObjectBox.builder().androidContext(context).build();
        orderModelBox = boxStore.boxFor(OrderModel.class);

        deleteOldData();
    }

    public void clearData() {
        orderModelBox.removeAll();
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }


    /**
     * 删除数据库中过期的订单
     */
    public void deleteOldData() {
        // Any failure here, including a date parse error, is swallowed and leaves the data
        // untouched.
        try {
            // The newest order is fetched only to return early when the box is empty.
            OrderModel latest = orderModelBox.query().orderDesc(OrderModel_.recUpdTmDate).build().findFirst();
            if (latest == null) {
                return;
            } else {
                Date now = new Date();
                // The cutoff starts at today 05:00. After 10:00 it stays at 05:00; between 05:00
                // and 10:00 it moves back 5 h to today 00:00; before 05:00 it becomes now minus 5
                // h. So at 03:00 the cutoff is yesterday 22:00.
                String start = DateFormatCacher.getSDF10().format(new Date()) + " " + "05:00:00";
                Date datetime = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(start);
                long deff = now.getTime() - datetime.getTime();
                if (deff < DELETE_ORDER_TIME) {
                    if (deff > 0) {
                        deff = datetime.getTime();
                    } else {
                        deff = now.getTime();
                    }
                    deff = deff - DELETE_ORDER_TIME;
                    datetime.setTime(deff);
                }

                // Orders whose last update is strictly before the cutoff are removed in one batch
                // by id.
                long[] ids = orderModelBox.query().less(OrderModel_.recUpdTmDate, datetime).build().findIds();
                if (ids != null && ids.length > 0) {
                    orderModelBox.remove(ids);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveOrUpdateOrder(OrderModel order) {
        saveOrUpdateOrder(order, false);
    }


    /**
     * ObjectBox put inserts when the id is 0 and assigns a new id; otherwise it overwrites the
     * record with that id.
     */
    public void saveOrUpdateOrder(OrderModel order, boolean notify) {
        orderModelBox.put(order);
    }

    public void saveOrUpdateOrder(List<OrderModel> orders) {
        orderModelBox.put(orders);
    }

    /**
     * When a cashier is set, this matches orders whose cashierId equals it or is empty, so orders
     * without a cashier appear for every cashier.
     */
    private void addOrderCashierId(QueryBuilder<OrderModel> builder) {
        if (!TextUtils.isEmpty(cashierId)) {
            builder.equal(OrderModel_.cashierId, cashierId, QueryBuilder.StringOrder.CASE_SENSITIVE).or().equal(OrderModel_.cashierId, "", QueryBuilder.StringOrder.CASE_SENSITIVE);
        }
    }


    /**
     * 获取当天进行中订单数量
     * @return
     */
    public long getCurOrderProgressCount() {
        return getCurOrderProgressCount(null);
    }

    /**
     * 获取指定订单类型的当天进行中订单数量
     * @param orderType
     * @return
     */
    public long getCurOrderProgressCount(String orderType) {
        long count = 0;

        // Today's date gives a window from 00:00:00 to 23:59:59 on crtTm, the creation time.
        String dayEnd = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        String start = dayEnd + " " + "00:00:00";
        String end = dayEnd + " " + "23:59:59";

        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        addOrderCashierId(queryBuilder);

        // A null orderType counts all order types.
        if (orderType != null) {
            queryBuilder.equal(OrderModel_.orderType, orderType, QueryBuilder.StringOrder.CASE_SENSITIVE);
        }
        String[] orderState = {"01", "02", "03", "04"};
        try {
            queryBuilder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(start), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(end));
            // The loop puts or() between consecutive codes, giving 01 or 02 or 03 or 04 with no
            // or() after the last one.
            for (int i = 0; i < orderState.length; i++) {
                queryBuilder.equal(OrderModel_.orderState, orderState[i], QueryBuilder.StringOrder.CASE_SENSITIVE);
                if (i != orderState.length - 1) {
                    queryBuilder.or();
                }
            }
            Query<OrderModel> query = queryBuilder.build();
            count = query.count();
        } catch (Exception e) {
            // A parse or query failure is swallowed and the count stays 0.
            e.printStackTrace();
        }

        return count;
    }


    /**
     * 查询订单，不解析完整订单数据
     * @param id
     * @return
     */
    public OrderModel findSimpleOrder(long id) {
        // Ids below 1 return null without reading the store, since ObjectBox ids start at 1.
        if (id < 1) {
            return null;
        }
        return orderModelBox.get(id);
    }

    /**
     * 根据 objectbox 数据库的id 查询完整订单
     * @param id
     * @return
     */

    public OrderModel findOrder(long id) {
        if (id < 1) {
            return null;
        }
        OrderModel order = orderModelBox.get(id);
        if (order != null) {//解析相关的参数
            // Fills the fields derived from the stored JSON; findSimpleOrder skips this step to
            // stay cheap.
            order.parseWithJSON();
        }
        return order;
    }


    /**
     * 获取待确认退款的订单ID
     * @return
     */
    public long[] getRefundOrderConfirmIds() {
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        addOrderCashierId(queryBuilder);
        // Returns only ids for orders whose state is neither "99" nor "00" and whose expressState
        // is "8"; callers load each one with findOrder.
        return queryBuilder.notEqual(OrderModel_.orderState, "99", QueryBuilder.StringOrder.CASE_SENSITIVE).
                notEqual(OrderModel_.orderState, "00", QueryBuilder.StringOrder.CASE_SENSITIVE).
                equal(OrderModel_.expressState, "8", QueryBuilder.StringOrder.CASE_SENSITIVE).build().findIds();
    }

    /**
     * 根据订单状态查询当天订单
     * @param dataType
     * @param onResultListener
     */
    public void findOrderList(DataConstants.OrderReceiveType dataType, final OnDBDataListener< List<OrderModel> > onResultListener) {
        // Passes isAction false, so results are filtered by cashier.
        findOrderList(false, dataType, onResultListener);
    }

    /**
     * 根据订单状态查询当天订单
     * @param isAction 为 true 时查询全店订单，不按收银员过滤
     * @param dataType
     * @param onResultListener
     */
    public void findOrderList(final boolean isAction, final DataConstants.OrderReceiveType dataType, final OnDBDataListener<List<OrderModel>> onResultListener) {
        // The query and parsing run on a pool thread, and only the callback is posted back through
        // mHandler.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                String dayEnd = DateFormatCacher.getSDF10().format(new Date());
                String start = dayEnd + " " + "00:00:00";
                String end = dayEnd + " " + "23:59:59";
                QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();

                // If parsing fails, no day window is added and orders from every day can match.
                try {
                    queryBuilder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(start), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(end));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 添加订单状态条件
                List<String> orderStates = new ArrayList<>();
                // dataType must be non-null, since switching on null throws on the pool thread and
                // the listener is never called. WAIT_PAY and PENDING_ORDER both map to "01", and
                // PENDING_ORDER is narrowed further by the pendingOrder flag below.
                switch (dataType) {
                    case NEW_ORDER:
                        orderStates.add("01");
                        orderStates.add("02");
                        orderStates.add("03");
                        orderStates.add("04");
                        break;
                    case WAIT_PAY://等待付款

                        orderStates.add("01");
                        break;
                    case PENDING_ORDER://挂单
                        orderStates.add("01");
                        break;
                    case EXPRESS_NOT_ORDER://物流未接单
                        // The express cases also need state "04" and add an expressState condition
                        // ahead of the state codes.
                        queryBuilder.equal(OrderModel_.expressState, "1", QueryBuilder.StringOrder.CASE_SENSITIVE);
                        orderStates.add("04");
                        break;
                    case EXPRESS_SENDING://物流配送中
                        queryBuilder.equal(OrderModel_.expressState, "2", QueryBuilder.StringOrder.CASE_SENSITIVE).or().
                                equal(OrderModel_.expressState, "3", QueryBuilder.StringOrder.CASE_SENSITIVE).or().
                                equal(OrderModel_.expressState, "9", QueryBuilder.StringOrder.CASE_SENSITIVE);
                        orderStates.add("04");
                        break;
                    case FINISH://交易成功
                        orderStates.add("05");
                        orderStates.add("06");
                        break;
                    case CANCEL://交易取消
                        orderStates.add("00");
                        orderStates.add("99");
                        break;
                }
                // The codes are joined with or() as in getCurOrderProgressCount. A type with no
                // case above leaves the list empty and adds no state condition.
                if (!orderStates.isEmpty()) {
                    for (int i = 0; i < orderStates.size(); i++) {
                        queryBuilder.equal(OrderModel_.orderState, orderStates.get(i), QueryBuilder.StringOrder.CASE_SENSITIVE);
                        if (i != orderStates.size() - 1) {
                            queryBuilder.or();
                        }
                    }
                }
                if (dataType == DataConstants.OrderReceiveType.PENDING_ORDER) {
                    queryBuilder.equal(OrderModel_.pendingOrder, true);
                }
                // isAction true skips the cashier filter and lists the whole store's orders.
                if (!isAction) {
                    addOrderCashierId(queryBuilder);
                }

                // The most recently paid orders come first.
                queryBuilder.orderDesc(OrderModel_.payTm);
                Query<OrderModel> query = queryBuilder.build();
                final List<OrderModel> orders = query.find();
                // Parsing happens here on the worker thread, so the callback receives fully parsed
                // orders.
                for (OrderModel order : orders) {
                    order.parseWithJSON();
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener always receives true; the result list can be empty.
                        onResultListener.onDbResult(true, orders);
                    }
                });
            }
        });
    }

}
