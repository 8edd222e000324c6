/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * a task's success listener.
 */
package y1;

public interface e_2 {
    void a(Object result);
}
