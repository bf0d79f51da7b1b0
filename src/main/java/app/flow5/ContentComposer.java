/*
 * Supplies two composable bodies that draw account content from an AccountEvent. Variant 0 expects
 * an OpenWebView and draws a titled action row for its url, or calls W when T returns false. Other
 * variants expect AccountDetails and draw that account's screen content between the d0 and q
 * calls.
 */
package app.flow5;

import accountfilter.AccountDetails;
import accountfilter.AccountEvent;
import accountfilter.OpenWebView;
import app.trading.intent.AccountInfoComposables;
import app.util3.ActionRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposer implements Function2 {
    public final int variant;
    public final AccountEvent source;

    public ContentComposer(AccountEvent accountEvent, int i) {
        this.variant = i;
        this.source = accountEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                c2.n_2 composer = (c2.n_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags of 2 give T the arguments 0 and false; flags of 3 give 1 and true.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    ActionRowKt.TitledActionRowDefault(((OpenWebView) this.source).url, composer, 0);
                    break;
                } else {
                    composer.W();
                    break;
                }
            default:
                c2.n_2 composer2 = (c2.n_2) obj;
                composer2.d0(-1236829418);
                AccountInfoComposables.ScreenContent(((AccountDetails) this.source).account, null, composer2, 2);
                composer2.q(false);
                // This variant returns null, not Unit.
                return null;
        }
        return Unit.INSTANCE;
    }
}
