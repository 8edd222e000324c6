/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * the features of the phone-number hint API.
 */
package p1;

import b1.d_2;

public final class c_2 {
    public static final d_2 a = new d_2("phone_number_hint", 1L);
}
