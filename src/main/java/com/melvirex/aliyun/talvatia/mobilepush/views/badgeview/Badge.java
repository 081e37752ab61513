package com.melvirex.aliyun.talvatia.mobilepush.views.badgeview;

import android.view.View;

/**
 * A number badge drawn on the corner of a target view. The setters return the badge so they can
 * be chained.
 */
public interface Badge {

    /**
     * Shows the number; 0 or less hides the badge.
     */
    Badge setBadgeNumber(int badgeNum);

    /**
     * @param isDpValue true when size is in dp, false for pixels
     */
    Badge setBadgeTextSize(float size, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    /**
     * Corner of the target, e.g. Gravity.END | Gravity.TOP.
     */
    Badge setBadgeGravity(int gravity);

    Badge bindTarget(View targetView);

    /**
     * Hides the badge. With animate true it fades out.
     */
    void hide(boolean animate);
}
