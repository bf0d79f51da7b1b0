/*
 * Pairs an amount InputField with a currency string that may be null.
 */
package transfer

import app.form3.InputField

internal data class TransferAmountField(val amountField: InputField, val currency: String?)
