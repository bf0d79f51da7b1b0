/*
 * Extends n3.m_2 with a single method K that takes a t_2.
 */
package t2;

public interface e_2 extends n3.m_2 {
    void K(t_2 value);
}
