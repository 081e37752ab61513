package com.talvatia.pay.http;

/**
 * How HttpManager sends the params: GET as query parameters, POST as a form, POST_JSON as a JSON
 * body, POST_CHECK as the AES/RSA-wrapped JSON body of the send-check service.
 */
public enum HttpMethod {
    GET,
    POST,
    POST_JSON,
    POST_CHECK
}
