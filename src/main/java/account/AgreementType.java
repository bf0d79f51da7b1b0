/*
 * Names the kinds of agreement; RiskAcceptance is the only constant.
 */
package account;

public enum AgreementType {
    RiskAcceptance
}
