/*
 * Form-handler result that also exposes the session id it belongs to.
 */
package app.auth5;

import app.form3.FormHandler;

public interface AuthOutcome extends FormHandler {
    long getSessionId();
}
