/*
 * Row data for a list: a key, title and value, plus flags for a group header and an arrow. The
 * constructors differ only in which of these they set, and every row starts as TYPE_TEXT.
 */
package com.talvatia.pay.busiorder.model;

public class ListItemModel {
    public final static int TYPE_TEXT = 1;
    public final static int TYPE_CHECK = 2;

    public int type = TYPE_TEXT;
    public String title;
    public String key;
    public String value;
    public boolean group;
    public boolean arrow;
    public boolean check;

    public ListItemModel() {
    }

    public ListItemModel(String key, String title, String value) {
        this.title = title;
        this.value = value;
        this.key = key;
    }

    public ListItemModel(String key, String title, String value, boolean group) {
        this.title = title;
        this.value = value;
        this.group = group;
        this.key = key;
    }

    public ListItemModel(String key, String title, String value, boolean group, boolean hasArrow) {
        this.title = title;
        this.value = value;
        this.group = group;
        this.arrow = hasArrow;
        this.key = key;
    }

    /**
     * Switches the row to TYPE_CHECK as well as setting its checked state. It returns this so it
     * can be chained after a constructor.
     */
    public ListItemModel setCheck(boolean check) {
        this.type = TYPE_CHECK;
        this.check = check;
        return this;
    }
}
