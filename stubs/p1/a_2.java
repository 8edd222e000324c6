/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * the sign-in client for an activity.
 */
package p1;

import android.app.Activity;

import Y0.b_2;

import c1.i;

public final class a_2 extends i {
    public final b_2 options;

    public a_2(Activity activity, b_2 options) {
        super(activity);
        this.options = options;
    }
}
