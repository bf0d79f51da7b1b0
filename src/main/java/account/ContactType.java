/*
 * Distinguishes the two contact kinds, Email and PhoneNumber, with no other data.
 */
package account;

public enum ContactType {
    Email,
    PhoneNumber
}
