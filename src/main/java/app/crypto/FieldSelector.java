/*
 * One Function1 class that serves as thirty unrelated one-argument lambdas. The variant, fixed at
 * construction, selects a branch of invoke, and most branches cast the argument and read one field
 * from it. Other branches build an n0 from two y0_2 calls, set three flags on a
 * kotlinx.serialization.json.e_2, format a detail line, derive a TradingMode from a KeyResolver,
 * or return Unit. An argument of the wrong type for the chosen branch throws ClassCastException.
 */
package app.crypto;

import app.animation.d1_2;
import app.animation.e1_2;
import app.animation.n0;
import app.animation.y0_2;

import app.accounttypes.Selector;
import app.account5.TradingMode;
import app.config4.KeyResolver;
import app.finance.Detail;
import app.formstate2.FormStateHolder;
import app.items.ListItem;
import app.loading.LoadingViewState;
import app.screens.ScreenViewState;
import app.state7.TransferViewState;
import app.tradehistory.FilterViewState;
import app.ui.UiViewState;
import app.util3.ModeChecks;
import app.withdrawal.PaymentType;
import app.withdrawals.WithdrawalsViewState;

import account2.ConfirmationViewState;

import com.garmetor.common.debug.sessiontokens.SavedToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Several small lambdas share this class; the variant picks which body runs.
public final class FieldSelector implements Function1 {
    public final int variant;

    public FieldSelector(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o) {
        // One instance always runs the same branch. Variant 29 and above, and any negative value,
        // fall through to the default branch.
        switch (this.variant) {
            case 0:
                return ((PaymentType) o).methods;
            case 1:
                return ((PaymentMethodsViewState) o).walletFormState;
            case 2:
                return ((TransferViewState) o).formState;
            case 3:
                return ((Selector) o).key;
            case 4:
                {
                    // Variant 4 ignores its argument entirely and builds a fresh n0 on every call.
                    d1_2 enter = y0_2.c(null, 3);
                    e1_2 exit = y0_2.d(null, 3);
                    int animationFlags = androidx.compose.animation.a_2.b;
                    return new n0(enter, exit);
                }
            case 5:
                return ((FilterViewState) o).key;
            case 6:
                v3.u_2.e((v3.k_2) o, "Attach an image");
                return Unit.INSTANCE;
            // Variants 7, 9, 10, 11 and 14 to 18 ignore the argument and return Unit, so they act
            // as no-op callbacks.
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Variant 8 is the identity and returns the argument unchanged.
                return o;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return ((ScreenViewState) o).formState;
            case 13:
                return ((ConfirmationViewState) o).confirmationParticipationLoadState;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                {
                    // This branch mutates the argument in place and returns Unit rather than a new
                    // value.
                    kotlinx.serialization.json.e_2 builder = (kotlinx.serialization.json.e_2) o;
                    builder.c = true;
                    builder.a = true;
                    builder.b = false;
                    return Unit.INSTANCE;
                }
            case 20:
                return ((SavedToken) o).label;
            case 21:
                return ((UiViewState) o).formState;
            case 22:
                {
                    Detail detail = (Detail) o;
                    // Joins title and value with a colon and a space. For example, title "Fee" and
                    // value "2%" give "Fee: 2%". A null field prints as "null" through string
                    // concatenation.
                    return detail.title + ": " + detail.value;
                }
            case 23:
                return ((FormStateHolder) o).formState;
            case 24:
                // Variants 24 and 25 both read WithdrawalsViewState.formState.
                return ((WithdrawalsViewState) o).formState;
            case 25:
                return ((WithdrawalsViewState) o).formState;
            case 26:
                return ModeChecks.isRealMode((KeyResolver) o) ? TradingMode.Real : TradingMode.Demo;
            case 27:
                // parseBoolean returns true only for "true" in any letter case. A missing (null)
                // or any other value for is_trader yields false, returned boxed as a Boolean.
                return Boolean.parseBoolean(((KeyResolver) o).get("is_trader"));
            case 28:
                return ((ListItem) o).key;
            default:
                // The default branch serves every variant not listed above.
                return ((LoadingViewState) o).loadState;
        }
    }
}
