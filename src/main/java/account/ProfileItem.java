/*
 * Subtype of FormHandler that declares no members of its own.
 */
package account;

import app.form3.FormHandler;

public interface ProfileItem extends FormHandler {
}
