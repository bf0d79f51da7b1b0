/*
 * Three section choices: Commission, DepositLimits or None, with no further data.
 */
package affiliate.ui;

public enum LimitsSection {
    Commission,
    DepositLimits,
    None
}
