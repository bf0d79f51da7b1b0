/*
 * Three severity levels, ordered by ordinal from Healthy through Warning to Danger.
 */
package app.dorvarel;

public enum DorvaRelStatus {
    Healthy,
    Warning,
    Danger
}
