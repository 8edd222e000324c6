/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * a task's failure listener.
 */
package y1;

public interface d_2 {
    void d(Exception exception);
}
