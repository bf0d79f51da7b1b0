/*
 * Subtype of FormHandler declaring no members; NextStep implements it here.
 */
package account;

import app.form3.FormHandler;

public interface WizardStep extends FormHandler {
}
