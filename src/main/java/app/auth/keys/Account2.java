/*
 * Key type that exposes a second auth key string and a numeric user id.
 */
package app.auth.keys;

public interface Account2 extends AuthKey {
    String getAuth2Key();

    long getUserId();
}
