/*
 * Stores the arguments for one of six small composable calls so they can run later as a
 * two-argument Compose function of a composer and a changed mask. The kind code picks the branch,
 * and two untyped slots, the enabled flag and a stored changed value are cast back and forwarded.
 * Kinds 0, 3, 4 and the default derive their flags from the stored value. Kinds 1 and 2 pass a
 * fixed 1 to updateChangedFlags and hand the stored value to the callee as an ordinary argument.
 */
package app.ui.compose2;

import app.account.ContactInfo;
import applicationinfo.ApplicationCells;
import app.coroutine.ScopeHandle;
import app.function.QuadFunction;
import app.invest.InvestAmountSelectionKt;
import app.screens.DeviceSessionComponents;
import app.session.model.UserSession;
import app.task.UiComposer;
import app.ui.lambda.ComposableLambdaHolder;
import app.ui.modifier.UiModifier;
import app.ui8.Components;
import app.util3.BottomSheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderer implements Function2 {
    /**
     * Selects the branch: 0 action button, 1 session item, 2 amount selector, 3 bottom sheet, 4
     * label, and any other value the contact cell.
     */
    public final int kind;
    /**
     * In kinds 0, 3, 4 and the default, this is ORed with 1 to set the lowest bit before
     * updateChangedFlags; a stored 6 becomes 7.
     */
    public final int $changed;
    public final boolean $enabled;
    public final Object $first;
    public final Object $second;

    /**
     * Fixes kind 2. The first int becomes $changed, which the kind-2 branch passes to
     * AmountSelector as its first argument rather than as flags.
     */
    public ButtonRenderer(int changed, int i, Function0 onClick, UiModifier modifier, boolean enabled) {
        this.kind = 2;
        this.$changed = changed;
        this.$enabled = enabled;
        this.$first = onClick;
        this.$second = modifier;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The composer is the first argument. The boxed mask is unboxed, but no branch reads its
        // value.
        UiComposer composer = (UiComposer) first;
        ((Number) second).intValue();
        switch (this.kind) {
            case 0:
                {
                    Function0 onClick = (Function0) this.$first;
                    ComposableLambdaHolder content = (ComposableLambdaHolder) this.$second;
                    ActionButtons.ActionButton(onClick, this.$enabled, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    UserSession session = (UserSession) this.$first;
                    UiModifier modifier = (UiModifier) this.$second;
                    // Here the stored int goes unchanged into the final argument, while the flags
                    // argument is always updateChangedFlags(1).
                    DeviceSessionComponents.SessionItem(session, modifier, this.$enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.$changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function0 onClick = (Function0) this.$first;
                    UiModifier modifier = (UiModifier) this.$second;
                    InvestAmountSelectionKt.AmountSelector(this.$changed, this.$enabled, onClick, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ScopeHandle scope = (ScopeHandle) this.$first;
                    QuadFunction content = (QuadFunction) this.$second;
                    BottomSheets.Sheet(scope, this.$enabled, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String text = (String) this.$first;
                    UiModifier modifier = (UiModifier) this.$second;
                    Components.Label(text, this.$enabled, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ContactInfo contact = (ContactInfo) this.$first;
                    UiModifier modifier = (UiModifier) this.$second;
                    ApplicationCells.ContactCell(contact, this.$enabled, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind 1. The last int is stored as $changed and later forwarded as SessionItem's final
     * argument.
     */
    public ButtonRenderer(UserSession session, UiModifier modifier, boolean enabled, int i, int changed) {
        this.kind = 1;
        this.$first = session;
        this.$second = modifier;
        this.$enabled = enabled;
        this.$changed = changed;
    }

    /**
     * General constructor for the remaining kinds. The first slot holds the callback, scope, text
     * or contact and the second the content or modifier, in whatever type the chosen branch casts.
     */
    public ButtonRenderer(Object first, boolean enabled, Object second, int changed, int kind) {
        this.kind = kind;
        this.$first = first;
        this.$enabled = enabled;
        this.$second = second;
        this.$changed = changed;
    }
}
