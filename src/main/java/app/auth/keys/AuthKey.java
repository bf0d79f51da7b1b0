/*
 * Empty marker type that every other key interface here extends.
 */
package app.auth.keys;

public interface AuthKey {
}
