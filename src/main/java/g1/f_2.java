/*
 * k_2 event carrying the e_2 instance that g_2 removes from its list.
 */
package g1;

public final class f_2 implements k_2 {

    public final e_2 a;

    public f_2(e_2 value) {
        this.a = value;
    }
}
