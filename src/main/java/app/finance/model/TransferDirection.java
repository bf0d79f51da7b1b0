/*
 * Direction of a funds transfer, either Withdrawal or Deposit.
 */
package app.finance.model;

public enum TransferDirection {
    Withdrawal,
    Deposit
}
