/*
 * Enum of verification outcomes: in progress, rejected, or any other state.
 */
package account.model;

public enum VerificationStatus {
  InProgress, Rejected, Other;

}
