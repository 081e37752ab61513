/*
 * Holds one action entry: an id, a title, an optional message, an icon given either as a resource
 * id or as a Drawable, a status, a visibility and a callback with the data it works on. The
 * constructors decide which icon form is used. The Drawable constructors store -1 as the resource
 * id, so hasResId reports false for them. Every constructor starts the status at STATUS_NOMAL. The
 * callback and its data are stored side by side, and nothing here invokes the callback.
 */
package com.melvirex.aliyun.talvatia.mobilepush.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 事件对象
 * 
 */
public class ActionItem {
    /**
     * Id given to the placeholder item that getEmptyAction builds.
     */
    public static final int FLAG_EMPTY_ITEM = -1;
    public static final int STATUS_NOMAL = 0xE0000001;
    public static final int STATUS_IN_MAIN_SETTING = 0xE0000002; // 在主面设置的位置上

    // Action Id：每个事件拥有唯一的id
    private int actionId;

    // Action标题
    private String actionName;

    // Action消息 数字或者NEW
    private String actionMsg;

    // Action图标
    private int actionRes;
    // Action图标
    private Drawable actionResDrawable;

    // Action对应状态,是否在主设置的图标
    private int actionStatus;

    /**
     * Android View visibility value; the three-argument constructors default it to View.VISIBLE.
     */
    private int actionVisibility;

    // Action事件
    private ActionEvent itemEvent = new ActionEvent() {
        @Override
        public boolean onActionDone(Object data) {
            return false;
        }
    };

    // Action事件需要操作的数据对象
    private Object data;

    /**
     * Returns false only while actionRes is -1, which the Drawable constructors set; setActionRes
     * can change the result afterwards.
     */
    public boolean hasResId() {
        return (actionRes != -1);
    }

    public int getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(int actionStatus) {
        this.actionStatus = actionStatus;
    }

    /**
     * @param actionId
     *            --每个事件拥有唯一的id
     * @param actionName
     *            --事件显示的标题
     * @param actionRes
     *            --事件对应的图标
     */
    public ActionItem(int actionId, String actionName, int actionRes) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.actionRes = actionRes;
        this.actionVisibility = View.VISIBLE;
        this.actionStatus = STATUS_NOMAL;
        // No Drawable is stored here, so only the resource id supplies the icon.
        this.actionResDrawable = null;
    }

    // / 全参数初始化
    public ActionItem(int actionId, String actionName, int actionRes, int actionVisibility,
            ActionEvent itemEvent) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.actionRes = actionRes;
        this.actionVisibility = actionVisibility;
        this.itemEvent = itemEvent;
        // actionResDrawable is not assigned here and keeps its default null.
        this.actionStatus = STATUS_NOMAL;
    }

    // drawable 初始化
    public ActionItem(int actionId, String actionName, Drawable drawable) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.actionResDrawable = drawable;
        this.actionVisibility = View.VISIBLE;
        this.actionStatus = STATUS_NOMAL;
        // -1 marks the resource id as absent, which is the value hasResId checks.
        this.actionRes = -1;
    }

    // drawable 初始化
    public ActionItem(int actionId, String actionName, Drawable drawable, int actionVisibility,
            ActionEvent itemEvent) {
        this.actionId = actionId;
        this.actionName = actionName;
        this.actionResDrawable = drawable;
        this.actionVisibility = actionVisibility;
        this.itemEvent = itemEvent;
        this.actionStatus = STATUS_NOMAL;
        this.actionRes = -1;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getActionRes() {
        return actionRes;
    }

    public void setActionRes(int actionRes) {
        this.actionRes = actionRes;
    }

    public void setActionVisibility(int actionVisibility) {
        this.actionVisibility = actionVisibility;
    }

    public int getActionVisibility() {
        return actionVisibility;
    }

    public void setItemEvent(ActionEvent itemEvent) {
        this.itemEvent = itemEvent;
    }

    public ActionEvent getItemEvent() {
        return itemEvent;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public static ActionItem getEmptyAction() {
        // Placeholder with id FLAG_EMPTY_ITEM, an empty title and resource 0; because 0 is not -1,
        // hasResId still returns true for it.
        ActionItem emptyAction = new ActionItem(FLAG_EMPTY_ITEM, "", 0);
        return emptyAction;
    }

    public void setActionResDrawable(Drawable actionResDrawable) {
        this.actionResDrawable = actionResDrawable;
    }

    public Drawable getActionResDrawable() {
        return actionResDrawable;
    }

    public void setActionMsg(String actionMsg) {
        this.actionMsg = actionMsg;
    }

    public String getActionMsg() {
        return actionMsg;
    }
}
