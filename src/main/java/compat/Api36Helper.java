/*
 * Platform actions found only from Android 36.1 on; call only when the platform is that new.
 */
package compat;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class Api36Helper {
    /** The set-extended-selection action, id 16908383. */
    public static AccessibilityNodeInfo.AccessibilityAction getAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
    }
}
