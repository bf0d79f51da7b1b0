/*
 * Empty k_2 event type; j_2 carries one instance in its field a.
 */
package g1;

public final class i_2 implements k_2 {
}
