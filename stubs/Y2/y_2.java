/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * the builder of an API call: its method key, the call and the features it
 * needs. a() gives the call.
 */
package Y2;

import b1.d_2;

import e1.k_2;

public final class y_2 {
    public int b;
    public k_2 c;
    public d_2[] d;

    public static y_2 b() {
        return new y_2();
    }

    public k_2 a() {
        return c;
    }
}
