/*
 * Empty marker interface shared by the verification result value classes.
 */
package app.account.flow;

public interface VerificationResult {
}
