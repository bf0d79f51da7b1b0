/*
 * Selects the auth form; NavigationSuspendLambda sets it to Login or Register.
 */
package app.auth2;

public enum AuthMode {
    Login, Register
}
