/*
 * Wraps any model object in a message tagged MODEL.
 */
package com.talvatia.pay.busiorder.message;

public class ModelMessage<T> extends BaseMessage {
    public T model;

    public ModelMessage(T model) {
        this.model = model;
        this.what = MessageType.MODEL;
    }
}
