/*
 * Empty marker subtype of AuthKey, implemented by EmailContactKey and PhoneSentinelKey.
 */
package app.auth.keys;

public interface ContactKey extends AuthKey {
}
