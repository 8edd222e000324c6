/*
 * Stand-in for the Flutter view's back callback (the Flutter embedding is not served here): an
 * OnBackInvokedCallback that hands the back press to its activity.
 */
package Y2;

import android.app.Activity;
import android.window.OnBackInvokedCallback;

public final class b_2 implements OnBackInvokedCallback {
    public final Activity activity;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackInvoked() {
        activity.onBackPressed();
    }
}
