/*
 * Declares a contract pairing a name with a test that accepts or rejects a DormantOption.
 */
package app.coroutine;

public interface NamedMatcher {
    String getName();

    boolean matches(DormantOption dormantOption);
}
