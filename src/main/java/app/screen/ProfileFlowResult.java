/*
 * Three outcome values; their class tags results sent by ProfileVerificationStep.
 */
package app.screen;

public enum ProfileFlowResult {
    Dismissed,
    ProfileRequested,
    VerifyProfileRequested;

    ProfileFlowResult() {
    }
}
