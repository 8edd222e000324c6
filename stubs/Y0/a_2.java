/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * the hint request, with the picker's theme.
 */
package Y0;

public final class a_2 {
    public final int theme;

    public a_2(int theme) {
        this.theme = theme;
    }
}
