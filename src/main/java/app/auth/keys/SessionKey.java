/*
 * Empty marker subtype of AuthKey, implemented by the Email, Sms and GoogleAuthenticator session
 * key classes.
 */
package app.auth.keys;

public interface SessionKey extends AuthKey {
}
