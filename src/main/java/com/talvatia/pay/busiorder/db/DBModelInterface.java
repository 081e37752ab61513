/*
 * Contract for a model that builds and returns a T through jsonParse().
 */
package com.talvatia.pay.busiorder.db;

public interface DBModelInterface<T> {
    T jsonParse();
}
