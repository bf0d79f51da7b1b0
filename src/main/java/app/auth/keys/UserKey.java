/*
 * Empty marker subtype of AuthKey, implemented by the Email, Google and Sms user keys.
 */
package app.auth.keys;

public interface UserKey extends AuthKey {
}
