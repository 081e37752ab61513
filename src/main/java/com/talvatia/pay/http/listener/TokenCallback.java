package com.talvatia.pay.http.listener;

/**
 * Told by the HTTP managers when a reply carries code "0007" (token no longer valid).
 */
public interface TokenCallback {
    void tokenInvalid();
}
