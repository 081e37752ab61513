package com.melvirex.aliyun.talvatia.mobilepush.listener;

/**
 * Selected positions of a picker, one per level; levels the picker does not show are -1.
 */
public interface OnPositionSelectListener {
    void onPosotionSelect(int options1, int options2, int options3);
}
