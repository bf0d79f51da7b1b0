/*
 * Lists the two partner kinds, Cabinet and Affiliate, in ordinal order.
 */
package app.partner;

public enum PartnerType {
    Cabinet,
    Affiliate
}
