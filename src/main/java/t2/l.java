/*
 * Interface with two methods that take n4.m_2 callbacks, b returning a boolean, and d taking one.
 */
package t2;

public interface l {
    void a(n4.m_2 callback);

    boolean b();

    void c(n4.m_2 callback);

    void d(boolean enabled);
}
