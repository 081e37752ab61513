package com.talvatia.pay.http.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a request object into request params.
 */
public class MapUtiils {

    /**
     * The object's instance fields (its own first, then those of its superclasses) as name to
     * value. Static, synthetic and null fields are left out. Nested beans become maps and lists of
     * them lists of maps, so that org.json writes them as JSON (it writes a bean as null).
     */
    public static Map<String, Object> getFiledInfo(Object obj) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (obj == null) {
            return map;
        }
        for (Class<?> cls = obj.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value != null) {
                        map.put(field.getName(), toJsonValue(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(toJsonValue(item));
            }
            return list;
        }
        if (value == null || value instanceof Map || value.getClass().isArray() || value.getClass().isEnum()
                || value.getClass().getName().startsWith("java") || value.getClass().getName().startsWith("org.json")) {
            return value;
        }
        return getFiledInfo(value);
    }
}
