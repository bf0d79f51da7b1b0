/*
 * Single-value enum; RegistrationFlowScreen.transform passes its class as the dismissal type.
 */
package app.onboarding3;

public enum FlowDismissal {
    Dismissed
}
