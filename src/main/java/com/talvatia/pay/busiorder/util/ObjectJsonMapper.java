package com.talvatia.pay.busiorder.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 获取json 和 json 转对象工具
 */
public final class ObjectJsonMapper {


    private static Gson gson;

    /**
     * 获取Gson
     *
     * @return
     */
    public static Gson getGson() {
        // Built on first use and then shared by every call.
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            // Date fields are written in this pattern and must arrive in it to parse.
            builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
            gson = builder.create();
        }
        return gson;
    }

    /**
     * 解析json 对象
     *
     * @param json  json字符串
     * @param clazz 对象类
     * @return
     */
    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        return getGson().fromJson(json, clazz);
    }

    /**
     * 解析json 数组
     *
     * @param json  json字符串
     * @param clazz 数组类型
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJsonList(String json, TypeToken clazz) {
        // Pass the concrete list type, e.g. new TypeToken<List<Foo>>(){}, so the element type is
        // known when parsing.
        return (List<T>) getGson().fromJson(json, clazz.getType());
    }

    /**
     * 解析json 数组
     *
     * @param json  json字符串
     * @param clazz 数组类型
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        return (List<T>) getGson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * 把对象转成json
     *
     * @param object
     * @return
     */
    public static <T> String toJson(T object) {
        return getGson().toJson(object);
    }
}
