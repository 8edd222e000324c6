/*
 * Stand-in for Google Play services' phone-number hint (no registry serves it under this name):
 * a task: g() tells success, e() gives the result, d() the failure.
 */
package y1;

public abstract class h_2 {
    public abstract boolean g();

    public abstract Object e();

    public abstract Exception d();
}
