/*
 * Two priority levels; by ordinal, Default comes before High.
 */
package app.notification;

public enum PriorityLevel {
    Default,
    High
}
