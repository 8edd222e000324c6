/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with its numeric id, and
 * builds a fixed set of these wrappers for the standard actions when the class loads. The static
 * block creates one instance per action but keeps only four of them in public fields; it builds
 * the others and then drops them. For actions added in later releases, the platform constant is
 * passed only when Build.VERSION.SDK_INT is high enough; otherwise null is passed, and the
 * constructor builds a plain action from the id alone. Equality and hashing go through the wrapped
 * action, while toString looks up a symbolic name by id.
 */
package compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Represents an action that can be performed on a UI element in an
 * {@link android.view.accessibility.AccessibilityNodeInfo AccessibilityNodeInfo}.
 */
public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;

    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;

    public static final AccessibilityActionCompat ACTION_SCROLL_UP;

    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;

    /**
     * The action id: a single bit such as 4096 for the older actions, or an android.R.id resource
     * id for the later ones.
     */
    public final int id;

    /**
     * Typed as Object, but toString casts it to AccessibilityNodeInfo.AccessibilityAction, so a
     * caller must pass that type or null.
     */
    public final Object mAction;

    static {
        // The older actions use single-bit ids that double each time, from 1 to 2097152. With a
        // null action, the constructor creates a platform action for that id.
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_FOCUS, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SELECT, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CLEAR_SELECTION, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CLICK, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_LONG_CLICK, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY, ViewCommandTextNavigation.class);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY, ViewCommandTextNavigation.class);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_NEXT_HTML_ELEMENT, ViewCommandHtmlNavigation.class);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_PREVIOUS_HTML_ELEMENT, ViewCommandHtmlNavigation.class);
        // Only scroll forward and backward and scroll up and down are kept in fields; the other
        // instances live only during this block.
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_COPY, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_PASTE, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_CUT, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SET_SELECTION, ViewCommandSetSelection.class);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_EXPAND, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_COLLAPSE, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_DISMISS, null);
        new AccessibilityActionCompat(null, AccessibilityNodeInfo.ACTION_SET_TEXT, ViewCommandSetText.class);
        // From here on, ids are platform resource ids, and the platform's predefined action
        // constants are wrapped directly.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, ViewCommandScrollToPosition.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null);
        // Read once so that each version check below uses the same value; an action newer than the
        // running release gets null and falls back to an action built from its id only.
        int sdkInt = Build.VERSION.SDK_INT;
        // For example, on a device reporting 28, ACTION_PAGE_UP is not used, and the wrapper holds
        // a new action built from accessibilityActionPageUp with no label.
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, ViewCommandSetProgress.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
                android.R.id.accessibilityActionMoveWindow, ViewCommandMoveWindow.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null);
        new AccessibilityActionCompat(
                sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null);
        new AccessibilityActionCompat(
                sdkInt >= 34 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION : null,
                android.R.id.accessibilityActionScrollInDirection, null);
        // Only available from platform version 36.1 on.
        new AccessibilityActionCompat(
                sdkInt >= 36 && Build.VERSION.SDK_INT_FULL >= 3600001 ? Api36Helper.getAction() : null,
                16908383, null);
    }

    /**
     * Wraps the given platform action, or creates a plain one for {@code id} when none is given.
     */
    public AccessibilityActionCompat(Object action, int id, Class commandClass) {
        this.id = id;
        // A null action yields a new AccessibilityAction with this id and a null label, so mAction
        // is never null after construction.
        if (action == null) {
            mAction = new AccessibilityNodeInfo.AccessibilityAction(id, null);
            return;
        }
        mAction = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat other = (AccessibilityActionCompat) obj;
        // Two wrappers are equal only when their wrapped actions are equal. The id is not
        // compared, so wrappers with different ids but equal actions count as equal.
        if (mAction == null) {
            if (other.mAction != null) {
                return false;
            }
        } else if (!mAction.equals(other.mAction)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the wrapped action; it gives 0 only if mAction were null.
        return (mAction != null) ? mAction.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AccessibilityActionCompat: ");
        // When the lookup gives ACTION_UNKNOWN and the wrapped action has a label, the label is
        // shown instead. The cast throws ClassCastException if mAction is of another type.
        String actionSymbolicName = AccessibilityActionNames.getActionSymbolicName(id);
        if (actionSymbolicName.equals("ACTION_UNKNOWN")
                && ((AccessibilityNodeInfo.AccessibilityAction) mAction).getLabel() != null) {
            actionSymbolicName =
                    ((AccessibilityNodeInfo.AccessibilityAction) mAction).getLabel()
                            .toString();
        }
        builder.append(actionSymbolicName);
        return builder.toString();
    }

}
