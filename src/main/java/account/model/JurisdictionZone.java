/*
 * Enum of jurisdiction zones VC, EU and MU, plus an Unknown value.
 */
package account.model;

public enum JurisdictionZone {
  VC, EU, MU, Unknown;

}
