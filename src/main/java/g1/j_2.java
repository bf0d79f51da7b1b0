/*
 * k_2 event wrapping a single i_2 value in field a.
 */
package g1;

public final class j_2 implements k_2 {

    public final i_2 a;

    public j_2(i_2 value) {
        this.a = value;
    }
}
