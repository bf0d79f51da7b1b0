/*
 * Empty k_2 event; g_2 adds instances to its list and f_2 names one for removal.
 */
package g1;

public final class e_2 implements k_2 {
}
