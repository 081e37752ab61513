/*
 * Response codec: read turns an HttpResponse into a parsed DataInteract, and write builds a
 * multipart body from a model.
 */
package com.melvirex.aliyun.talvatia.mobilepush.network;

import org.apache.http.HttpResponse;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public interface DataInteract {
    public DataInteract read(HttpResponse response) throws Exception;
    public MultipartEntityBuilder write(Object model) throws Exception;
}
