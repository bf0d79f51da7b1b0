/*
 * Marker for transfer outcomes, typed as a FormHandler; SuccessTransfer implements it.
 */
package app.withdrawal;

import app.form3.FormHandler;

public interface TransferResult extends FormHandler {
}
