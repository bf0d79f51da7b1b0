/*
 * Redraws the password section as a two-argument composable call. The constructor captures the
 * generator, the random source, the token, both flags, the mode and the two callbacks. invoke
 * passes them, with the composer from its first argument, to FormComponentsKt.drawPasswordSection
 * and returns Unit.
 */
package ui.state2;

import app.task.n_2;

import java.security.SecureRandom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.form3.PasswordGenerator;

public final class LoginAction implements Function2 {
    public final PasswordGenerator repository;
    public final SecureRandom random;
    public final String token;
    public final boolean enabled;
    public final boolean active;
    public final int mode;
    public final Function1 onResult;
    public final Function0 onCancel;

    /**
     * The changed argument is not kept; invoke passes a fixed constant through c2.b_2.F instead.
     */
    public LoginAction(PasswordGenerator repository, SecureRandom random, String token, boolean enabled, boolean active, int mode, Function1 onResult, Function0 onCancel, int changed) {
        this.repository = repository;
        this.random = random;
        this.token = token;
        this.enabled = enabled;
        this.active = active;
        this.mode = mode;
        this.onResult = onResult;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Integer) obj2).getClass();
        FormComponentsKt.drawPasswordSection(this.repository, this.random, this.token, this.enabled, this.active, this.mode, this.onResult, this.onCancel, composer, c2.b_2.F(12582913));
        return Unit.INSTANCE;
    }
}
