/*
 * Empty marker subtype of AuthKey, implemented by EmailIdKey and PhoneKey.
 */
package app.auth.keys;

public interface UserIdKey extends AuthKey {
}
