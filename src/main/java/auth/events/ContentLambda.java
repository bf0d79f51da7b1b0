/*
 * Wraps one AuthKey as a two-argument function that draws an auth screen for it, passing the first
 * argument, cast to n_2, straight to whichever renderer the index selects.
 */
package auth.events;

import app.auth.keys.AuthKey;

import app.task.n_2;

import app.otp.OtpScreens;

import app.navigation.back.BarCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 draws the OTP screen, 1 the numbered title, and any other
     * value the back bar content.
     */
    public final int index;
    public final AuthKey block;

    /**
     * The byte argument is never read; it only separates this signature from the two-argument
     * constructor, so here the index is kept as passed.
     */
    public ContentLambda(AuthKey block, int i, byte b) {
        this.index = i;
        this.block = block;
    }

    // Always selects the numbered title variant, whatever index is passed.
    public ContentLambda(AuthKey block, int i) {
        this.index = 1;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        n_2 composer2 = (n_2) obj;
        switch (this.index) {
            case 0:
                composer2.d0(792834341);
                OtpScreens.OtpScreen(this.block, null, composer2, 2);
                composer2.q(false);
                return null;
            case 1:
                changed = c2.b_2.F(1);
                OtpScreens.renderNumberedTitle(this.block, composer2, changed);
                return Unit.INSTANCE;
            default:
                composer2.d0(-960311931);
                BarCompanion.BackBarContent(this.block, null, composer2, 2);
                composer2.q(false);
                return null;
        }
    }
}
