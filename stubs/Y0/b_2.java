/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * the sign-in client's options (none are set).
 */
package Y0;

public final class b_2 {
}
