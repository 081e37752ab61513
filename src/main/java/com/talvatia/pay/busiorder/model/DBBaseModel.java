/*
 * Base for stored models: subclasses supply an id, and parseWithJSON does nothing unless
 * overridden.
 */
package com.talvatia.pay.busiorder.model;

/**
 * 对应数据库操作的model
 */
public abstract class DBBaseModel extends BaseModel {

    public abstract long getId();

    public void parseWithJSON() {
    }
}
