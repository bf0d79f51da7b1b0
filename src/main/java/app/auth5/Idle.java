/*
 * Stateless form-handler marker exposed as the INSTANCE constant.
 */
package app.auth5;

import app.form3.FormHandler;

public final class Idle implements FormHandler {
    public static final Idle INSTANCE = new Idle();
}
