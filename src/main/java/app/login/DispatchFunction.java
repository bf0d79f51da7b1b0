/*
 * Packs many unrelated two-argument functions into one Function2 class, with the body picked by
 * the variant number fixed at construction. Some variants are state reducers that return modified
 * copies of LoginViewState, TransferState, ContentState, DetailsState or PinViewState. One is a
 * predicate that checks which form fields are present. The rest are composable bodies that draw
 * images, icons or placeholder screens, or read string resources through the Composer. Callers
 * must pass the argument types each variant casts to, or a ClassCastException is thrown, and the
 * variant is the only state kept between calls.
 */
package app.login;

import com.litefinance.cabinet.R;

import app.transfer.ui2.TransferComponents;
import content.ContentState;
import details.DetailsState;
import form.AccountField;
import form.AmountField;
import form.FieldOption;
import app.form3.Form;
import form.FormField;
import form.NoOption;
import icons.IconComposables;
import loading.LoadState;
import loading.Loaded;
import app.pin.InputStage;
import app.pin.PinViewState;
import app.flow6.DrawableResources;
import androidx.compose.runtime.Composer;
import screens.PlaceholderScreens;
import text.StringComposables;
import app.ui.theme.ThemeColors;
import theme.ThemeLocals;
import transfer.TransferState;
import app.ui2.ImageComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function2 {
    /**
     * Chooses the body invoke runs; any value outside 0 to 28 takes the default branch.
     */
    public final int variant;

    public DispatchFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                // Ignores the second argument; the copy gets an empty string and fixed boolean
                // values.
                return LoginViewState.copy((LoginViewState) first, "", false, false, true, 6);
            case 1:
                // The second argument becomes the new Boolean in the copy, so callers must pass a
                // Boolean or the cast fails.
                return LoginViewState.copy((LoginViewState) first, null, (Boolean) second, false, false, 13);
            case 2: {
                // a changed account needs both account fields, a changed amount needs the amount field
                Form form = (Form) first;
                // A null key makes the string switch throw NullPointerException; any key other
                // than the three listed falls to default and yields false.
                String key = ((FormField) second).getKey();
                boolean present = false;
                switch (key) {
                    case "account_from":
                    case "account_to": {
                        // Example: key account_to, with account_from an AccountField but
                        // account_to missing or of another type, returns false, because both
                        // fields must be AccountField.
                        FormField accountFrom = form.getField("account_from");
                        FormField accountTo = form.getField("account_to");
                        if (accountFrom instanceof AccountField && accountTo instanceof AccountField) {
                            present = true;
                        }
                        break;
                    }
                    case "amount":
                        present = form.getField("amount") instanceof AmountField;
                        break;
                    default:
                        break;
                }
                return present;
            }
            case 3: {
                TransferState transferState = (TransferState) first;
                LoadState loadState = (LoadState) second;
                FieldOption option;
                // Once loading has finished the option is recomputed from the accounts; in any
                // other load state the stored option is carried over unchanged.
                if (loadState instanceof Loaded) {
                    AccountField accountFrom = transferState.accountFrom;
                    FieldOption fallback = null;
                    if (accountFrom != null) {
                        option = accountFrom.option;
                    } else {
                        option = null;
                    }
                    // the default option does not count as a choice
                    if (option instanceof NoOption) {
                        option = null;
                    }
                    // Falls back to the destination account's option, then to NoOption. Example:
                    // accountFrom null and accountTo holding option X gives X, and both accounts
                    // null gives NoOption; a NoOption coming from accountTo is kept as is.
                    if (option == null) {
                        AccountField accountTo = transferState.accountTo;
                        if (accountTo != null) {
                            fallback = accountTo.option;
                        }
                        if (fallback == null) {
                            option = NoOption.INSTANCE;
                        } else {
                            option = fallback;
                        }
                    }
                } else {
                    option = transferState.option;
                }
                // Returns a copy carrying the new load state and the chosen option.
                return TransferState.copy(transferState, loadState, null, null, null, null, null, false, option, 126);
            }
            case 4:
                // Ignores the second argument and resets the option to NoOption in a copy of the
                // transfer state.
                return TransferState.copy((TransferState) first, null, null, null, null, null, null, false, NoOption.INSTANCE, 127);
            case 5:
                // Stores the second argument as the load state in a copy of the content state.
                return ContentState.copy((ContentState) first, null, (LoadState) second, 5);
            case 6:
                // the flag leaves this state as it is
                return first;
            case 7: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // The body runs unless the low two bits of changed equal 2 and the composer
                // decides it may skip; in that case skipToGroupEnd leaves the group as it was,
                // without drawing.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ImageComposables.image(DrawableResources.painter(R.drawable.img_switch_280, 0, composer),
                            "Continue registration", null, null, null, 0.0F, null, composer, 48, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8:
                // Only the load state of the details changes, and it is cast from the second
                // argument.
                return DetailsState.copy((DetailsState) first, (LoadState) second, null, null, null, null, null, null, null, null, null, false, null,
                        false, 8190);
            case 9:
                // Both placeholder variants ignore the second argument and pass the composer
                // together with the flags updateChangedFlags derives from 1.
                PlaceholderScreens.primary(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return Unit.INSTANCE;
            case 10:
                PlaceholderScreens.secondary(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (Composer) first);
                return Unit.INSTANCE;
            case 11: {
                Composer composer = (Composer) first;
                // Variants 11 to 22 each read one string resource through groupedString and return
                // it. The integer argument differs between variants even where the resource is the
                // same, as with date in 14, 15, 17 and 21.
                return StringComposables.groupedString(composer, -613390486, R.string.profit, composer, false);
            }
            case 12: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, 1410109065, R.string.commission, composer, false);
            }
            case 13: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, -861358680, R.string.swap, composer, false);
            }
            case 14: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, -742556151, R.string.date, composer, false);
            }
            case 15: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, 649286029, R.string.date, composer, false);
            }
            case 16: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, 1448860558, R.string.entryPoint, composer, false);
            }
            case 17: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, -858365872, R.string.date, composer, false);
            }
            case 18: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, -58791343, R.string.exitPoint, composer, false);
            }
            case 19: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, 1658077259, R.string.total, composer, false);
            }
            case 20: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, 1280943400, R.string.price, composer, false);
            }
            case 21: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, 2098944678, R.string.date, composer, false);
            }
            case 22: {
                Composer composer = (Composer) first;
                return StringComposables.groupedString(composer, -172523067, R.string.price, composer, false);
            }
            case 23: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The shield drawable follows the theme: the light image when the current
                    // colors report isLight, otherwise the dark one.
                    ImageComposables.image(DrawableResources.painter(((ThemeColors) composer.consume(ThemeLocals.colors)).isLight
                            ? R.drawable.img_shield_light_1024
                            : R.drawable.img_shield_dark_1024, 0, composer),
                            "image placeholder icon", null, null, null, 0.0F, null, composer, 48, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24:
                // Builds a fresh PIN state whatever the arguments are: empty input at the
                // FirstInput stage, with true and false flags.
                return new PinViewState("", null, InputStage.FirstInput, true, false);
            case 25: {
                PinViewState pinViewState = (PinViewState) first;
                boolean enabled = (Boolean) second;
                // A false value returns the same instance unchanged and only true produces a copy,
                // whereas variant 26 copies for either value.
                return enabled ? PinViewState.copy(pinViewState, null, null, null, false, enabled, 15) : pinViewState;
            }
            case 26:
                return PinViewState.copy((PinViewState) first, null, null, null, false, (Boolean) second, 15);
            case 27: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Draws the transfer arrow icon without a content description, tinted with the
                    // theme's iconTint.
                    IconComposables.icon(DrawableResources.painter(R.drawable.ic_arrow_transfer_circle_16, 0, composer), null,
                            null, ((ThemeColors) composer.consume(ThemeLocals.colors)).iconTint, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Variant 28 and the default branch render the same transfer content, so any
                    // unlisted variant also draws it.
                    TransferComponents.content(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TransferComponents.content(null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Drops its first argument and keeps only the variant.
     */
    public DispatchFunction(int ignored, int variant) {
        this.variant = variant;
    }
}
