/*
 * Marker subtype of k_2 with no methods; a_2 and c_2 implement it.
 */
package g1;

public interface d_2 extends k_2 {
}
