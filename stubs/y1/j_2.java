/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * the task executors; a runs on the main thread.
 */
package y1;

import L0.q_2;

public final class j_2 {
    public static final q_2 a = new q_2();
}
