/*
 * Three availability constants: Active, Inactive and NotAvailable, with no extra data.
 */
package account;

public enum AvailabilityStatus {
    Active,
    Inactive,
    NotAvailable
}
