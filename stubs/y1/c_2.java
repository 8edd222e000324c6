/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * a task's completion listener.
 */
package y1;

public interface c_2 {
    void j(h_2 task);
}
