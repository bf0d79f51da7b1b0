/*
 * Wraps one final d_2 value in field a, set once by the constructor.
 */
package lg;

public final class e_2 {
    public final d_2 a;

    public e_2(d_2 value) {
        this.a = value;
    }
}
