/*
 * Marker type with no members; CredentialVerificationAction and VerificationAction implement it.
 */
package app.flow.ui;

public interface AuthAction {
}
