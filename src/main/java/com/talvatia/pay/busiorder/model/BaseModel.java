/*
 * Common Serializable base for the app's model classes. It adds no members.
 */
package com.talvatia.pay.busiorder.model;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {
}
