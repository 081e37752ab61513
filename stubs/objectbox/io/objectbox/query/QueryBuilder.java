// In-memory stand-in for ObjectBox (io.objectbox.query.QueryBuilder), used on Arm where no native library is served.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Conditions are joined with AND; or() joins the last condition and the next one with OR. A null
 * (missing) value matches no condition. Values are compared as the cursor stored them: dates as
 * epoch milliseconds, booleans as 1 or 0.
 */
public class QueryBuilder<T> {

    public enum StringOrder {
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions = new ArrayList<>();
    private Comparator<Map<Integer, Object>> order;
    private boolean orNext;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> or() {
        if (conditions.isEmpty()) {
            throw new IllegalStateException("or() needs a condition before it");
        }
        orNext = true;
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return add(property, stored -> stored.equals(value));
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return add(property, stored -> !stored.equals(value));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return add(property, stored -> ((Number) stored).longValue() == (value ? 1 : 0));
    }

    public QueryBuilder<T> less(Property<T> property, Date value) {
        return add(property, stored -> ((Number) stored).longValue() < value.getTime());
    }

    public QueryBuilder<T> between(Property<T> property, Date value1, Date value2) {
        return add(property, stored -> ((Number) stored).longValue() >= value1.getTime()
                && ((Number) stored).longValue() <= value2.getTime());
    }

    /**
     * Descending by the property, text ignoring case. A null text comes first, a null number or
     * date last.
     */
    public QueryBuilder<T> orderDesc(Property<T> property) {
        Comparator<Map<Integer, Object>> next = (a, b) -> {
            Object x = a.get(property.id);
            Object y = b.get(property.id);
            if (x == null || y == null) {
                if (x == y) {
                    return 0;
                }
                boolean text = (x == null ? y : x) instanceof String;
                return (x == null) == text ? -1 : 1;
            }
            if (x instanceof String) {
                return String.CASE_INSENSITIVE_ORDER.compare((String) y, (String) x);
            }
            return Long.compare(((Number) y).longValue(), ((Number) x).longValue());
        };
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public Query<T> build() {
        Predicate<Map<Integer, Object>> all = values -> true;
        for (Predicate<Map<Integer, Object>> condition : conditions) {
            all = all.and(condition);
        }
        return new Query<>(box, all, order);
    }

    private QueryBuilder<T> add(Property<T> property, Predicate<Object> test) {
        Predicate<Map<Integer, Object>> condition = values -> {
            Object stored = values.get(property.id);
            return stored != null && test.test(stored);
        };
        if (orNext) {
            condition = conditions.remove(conditions.size() - 1).or(condition);
            orNext = false;
        }
        conditions.add(condition);
        return this;
    }
}
