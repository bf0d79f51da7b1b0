/*
 * Empty marker subtype of AuthKey with no members of its own.
 */
package app.auth.keys;

public interface ReservedKey extends AuthKey {
}
