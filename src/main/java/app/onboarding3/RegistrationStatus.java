/*
 * Two-state result; FlowContent casts the value it reads from its state flow to this type.
 */
package app.onboarding3;

public enum RegistrationStatus {
    Registered,
    NotRegistered
}
