/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * a feature that an API call needs.
 */
package b1;

public final class d_2 {
    public final String name;
    public final long version;

    public d_2(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
