/*
 * Two flow destinations; FlowScreen passes this enum's class when it emits FlowDismiss.
 */
package app.flow7;

public enum FlowDestination {
    AuthorizationRequested,
    RegistrationRequested;
}
