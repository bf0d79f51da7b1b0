/*
 * Extends n3.m_2 with a single method N that takes an l.
 */
package t2;

public interface o_2 extends n3.m_2 {
    void N(l listener);
}
