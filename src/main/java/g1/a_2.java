/*
 * Immutable k_2 event, through d_2, holding one b_2 value in field a.
 */
package g1;

public final class a_2 implements d_2 {

    public final b_2 a;

    public a_2(b_2 value) {
        this.a = value;
    }
}
