// In-memory stand-in for ObjectBox (io.objectbox.Box), used on Arm where no native library is served.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * The objects of one entity class, kept in memory as their stored property values (by property
 * id) under their key, in key order. Reads build a new object each time, as ObjectBox does.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Field[] fields;
    private final TreeMap<Long, Map<Integer, Object>> objects = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        Property<T>[] properties = info.getAllProperties();
        fields = new Field[properties.length];
        for (int i = 0; i < properties.length; i++) {
            fields[i] = field(info.getEntityClass(), properties[i].name);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no field " + name);
    }

    /** Stores the object through its generated cursor, which writes the key back into it. */
    public synchronized long put(T entity) {
        return info.getCursorFactory().createCursor(null, 0, store).put(entity);
    }

    public synchronized void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public synchronized T get(long id) {
        Map<Integer, Object> values = objects.get(id);
        return values == null ? null : read(values);
    }

    public synchronized void remove(long... ids) {
        for (long id : ids) {
            objects.remove(id);
        }
    }

    public synchronized void removeAll() {
        objects.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Called by Cursor: key 0 takes the next free key, any other key replaces what it holds. */
    synchronized long store(long key, Map<Integer, Object> values) {
        if (key == 0) {
            key = lastId + 1;
        }
        lastId = Math.max(lastId, key);
        values.put(info.getIdProperty().id, key);
        objects.put(key, values);
        return key;
    }

    /** For Query: the stored values matching the condition, with their keys, in key order. */
    public synchronized List<Map.Entry<Long, Map<Integer, Object>>> matching(
            Predicate<Map<Integer, Object>> condition) {
        List<Map.Entry<Long, Map<Integer, Object>>> found = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> object : objects.entrySet()) {
            if (condition.test(object.getValue())) {
                found.add(new AbstractMap.SimpleImmutableEntry<>(object));
            }
        }
        return found;
    }

    /** A new object holding the stored values: a missing (null) value reads back as null. */
    public T read(Map<Integer, Object> values) {
        try {
            T entity = info.getEntityClass().getDeclaredConstructor().newInstance();
            Property<T>[] properties = info.getAllProperties();
            for (int i = 0; i < properties.length; i++) {
                Object value = values.get(properties[i].id);
                Class<?> type = fields[i].getType();
                if (value == null) {
                    if (!type.isPrimitive()) {
                        fields[i].set(entity, null);
                    }
                } else if (type == Date.class) {
                    fields[i].set(entity, new Date(((Number) value).longValue()));
                } else if (type == boolean.class || type == Boolean.class) {
                    fields[i].set(entity, ((Number) value).longValue() != 0);
                } else if (type == long.class || type == Long.class) {
                    fields[i].set(entity, ((Number) value).longValue());
                } else {
                    fields[i].set(entity, value);
                }
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + info.getEntityName(), e);
        }
    }
}
