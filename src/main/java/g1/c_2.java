/*
 * Immutable d_2 event holding one b_2 value; same shape as a_2.
 */
package g1;

public final class c_2 implements d_2 {

    public final b_2 a;

    public c_2(b_2 value) {
        this.a = value;
    }
}
