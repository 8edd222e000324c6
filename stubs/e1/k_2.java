/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * the call that makes the hint's PendingIntent: one for the picker screen,
 * which returns the chosen number in EXTRA_PHONE_NUMBER of its result. A device without telephony
 * has no number to offer, and the call fails.
 */
package e1;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;

import Y0.a_2;

import c1.i;

public final class k_2 {
    public static final String ACTION_PICK_PHONE_NUMBER = "p1.action.PICK_PHONE_NUMBER";
    public static final String EXTRA_PHONE_NUMBER = "phone_number";

    public final i client;
    public final a_2 request;
    public final int method;
    public final boolean autoResolve;

    public k_2(i client, a_2 request, int method, boolean autoResolve) {
        this.client = client;
        this.request = request;
        this.method = method;
        this.autoResolve = autoResolve;
    }

    public PendingIntent run() throws Exception {
        if (!client.activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            throw new Exception("No phone number is available on this device");
        }
        Intent picker = new Intent(ACTION_PICK_PHONE_NUMBER).putExtra("theme", request.theme);
        return PendingIntent.getActivity(client.activity, method, picker, PendingIntent.FLAG_IMMUTABLE);
    }
}
