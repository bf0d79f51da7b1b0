/*
 * Composable slot whose label picks the body. Label 0 draws a SettingsColumn and then, depending
 * on the runtime type of content, either the copying details or the instrument trade details. Any
 * other label hands accountMode and content to TransactionDetailsKt.detailsContent. Both variants
 * first fold composer.g(accountMode) into the changed bits, then draw only when composer.T returns
 * true, and otherwise call composer.W. Both return Unit.a.
 */
package app.compose4;

import app.chart.model.Copying2;
import app.chart.model.Instrument2;
import app.chart.model.Summary;
import app.flow.transform.AccountModePresenter;
import app.instrument.detail.DetailScreensKt;
import app.transaction2.TransactionDetailsKt;
import app.ui.compose2.SettingsSectionKt;
import app.ui2.PaddingModifiers;
import app.wallet.intents.FromAccountLambda;

import kotlin.Unit;

public final class ContentSlot implements kotlin.jvm.functions.Function3 {
    /**
     * Fixed at construction: 0 selects the settings-plus-details body, and every other value
     * selects the forwarding body.
     */
    public final int label;
    public final Summary content;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int label = this.label;
        AccountModePresenter accountMode = (AccountModePresenter)scope;
        switch(label) {
            case 0: {
                c2.n_2 composer = (c2.n_2)composerArg;
                int changed = (Integer)changedArg;

                // Worked example: with changedArg 0, bits 6 are clear, so changed becomes 4 or 2.
                // With 2, (2 & 19) is 2, not 18, so T gets true as its second argument. With
                // changedArg 18, the test is skipped and (18 & 19) is 18, so T gets false.
                if((changed & 6) == 0) {
                    changed |= composer.g(accountMode) ? 4 : 2;
                }

                if(composer.T(changed & 1, (changed & 19) != 18)) {
                    SettingsSectionKt.SettingsColumn(null, null, k2.c_2.e(-162110641, true, new FromAccountLambda(accountMode, 7), composer), null, composer, 384, 0xB);

                    Summary content = this.content;
                    // Copying2 is tested first. Content that is neither Copying2 nor Instrument2
                    // throws whatever b8.u_2.o returns.
                    boolean isCopying = content instanceof Copying2;
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    if(isCopying) {
                        composer.d0(392543138);

                        // Both branches build the same modifier from Modifier.Companion, so a
                        // layout change has to be made in both places.
                        androidx.compose.ui.Modifier m = PaddingModifiers.c(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), PaddingModifiers.b(composer));

                        DetailScreensKt.DetailsContent(((Copying2)content), m, composer, 0);
                        composer.q(false);
                    }
                    else {
                        if(!(content instanceof Instrument2)) {
                            throw b8.u_2.o(-1927001170, composer, false);
                        }
                        composer.d0(392727743);

                        androidx.compose.ui.Modifier m = PaddingModifiers.c(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), PaddingModifiers.b(composer));

                        DetailScreensKt.TradeDetailsContent(((Instrument2)content), m, composer, 0);

                        composer.q(false);
                    }
                }
                else {
                    composer.W();
                }

                return Unit.a;
            }
            default: {
                c2.n_2 composer = (c2.n_2)composerArg;
                int changed = (Integer)changedArg;

                if((changed & 6) == 0) {
                    changed |= composer.g(accountMode) ? 4 : 2;
                }

                if(composer.T(changed & 1, (changed & 19) != 18)) {
                    // changed & 14 keeps only bits 2, 4 and 8. For example, changed 22 passes 6.
                    TransactionDetailsKt.detailsContent(accountMode, this.content, composer, changed & 14);
                }
                else {
                    composer.W();
                }

                return Unit.a;
            }
        }
    }

    /**
     * The index becomes label; only 0 gives the settings-plus-details body.
     */
    public ContentSlot(Summary content, int index) {
        this.label = index;
        this.content = content;
    }
}
