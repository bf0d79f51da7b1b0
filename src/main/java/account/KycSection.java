/*
 * Lists three KYC sections: Address, Identity and PoliticalExposure, as plain constants.
 */
package account;

public enum KycSection {
    Address,
    Identity,
    PoliticalExposure
}
