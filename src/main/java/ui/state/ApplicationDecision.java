/*
 * Three states of an application: under consideration, rejected or accepted.
 */
package ui.state;

public enum ApplicationDecision {
    Consideration,
    Rejected,
    Accepted
}
