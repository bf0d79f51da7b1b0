/*
 * Adds no members to Address and only narrows the type.
 */
package app.network.model;

public interface VerificationContract extends Address {
}
