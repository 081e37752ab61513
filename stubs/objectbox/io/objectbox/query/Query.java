// In-memory stand-in for ObjectBox (io.objectbox.query.Query), used on Arm where no native library is served.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Runs its conditions over the objects in the Box each time it is asked, in key order unless an
 * order was set.
 */
public class Query<T> {
    private final Box<T> box;
    private final Predicate<Map<Integer, Object>> condition;
    private final Comparator<Map<Integer, Object>> order;

    Query(Box<T> box, Predicate<Map<Integer, Object>> condition, Comparator<Map<Integer, Object>> order) {
        this.box = box;
        this.condition = condition;
        this.order = order;
    }

    private List<Map.Entry<Long, Map<Integer, Object>>> matching() {
        List<Map.Entry<Long, Map<Integer, Object>>> found = box.matching(condition);
        if (order != null) {
            found.sort((a, b) -> order.compare(a.getValue(), b.getValue()));
        }
        return found;
    }

    public List<T> find() {
        List<T> objects = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> found : matching()) {
            objects.add(box.read(found.getValue()));
        }
        return objects;
    }

    public T findFirst() {
        List<Map.Entry<Long, Map<Integer, Object>>> found = matching();
        return found.isEmpty() ? null : box.read(found.get(0).getValue());
    }

    public long[] findIds() {
        List<Map.Entry<Long, Map<Integer, Object>>> found = matching();
        long[] ids = new long[found.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = found.get(i).getKey();
        }
        return ids;
    }

    public long count() {
        return box.matching(condition).size();
    }
}
