/*
 * Enumerates the two external sign-in providers: Google and Facebook.
 */
package app.auth5;

public enum AuthProvider {
    Google,
    Facebook
}
