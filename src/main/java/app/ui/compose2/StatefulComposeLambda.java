/*
 * Lets three settings and widget composables be re-run with a fresh composer. Each constructor
 * stores its arguments in the shared slots arg0 to arg3 and in flag, and invoke casts them back by
 * kind before the call. Kind 0 calls DropDownMenus.DropDownMenuContainer, kind 1 calls
 * SelreLinWidgetKt.LabeledValue and kind 2 calls SettingsComponents.showSelectableList.
 */
package app.ui.compose2;

import app.settings.SettingsComponents;
import app.widget.balance.SelreLinWidgetKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Several composable call sites merged into one class; each constructor fixes `kind`.
public final class StatefulComposeLambda implements Function2 {
    /**
     * Holds a Function0 for kind 0 and a String for kinds 1 and 2.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Holds the Modifier for kinds 0 and 2, but the value String for kind 1.
     */
    public final Object arg3;
    public final int changedBits;
    public final boolean flag;
    /**
     * Set only by the constructors, to 0, 1 or 2, and never changed, so the default branch serves
     * kind 2 alone.
     */
    public final int kind;

    public StatefulComposeLambda(
            Function0 onReset, androidx.compose.ui.Modifier modifier, boolean isModified, g1.l channel,
            kotlin.jvm.functions.Function3 icon, int changedBits) {
        this.kind = 0;
        this.arg0 = onReset;
        this.arg3 = modifier;
        this.flag = isModified;
        // The g1.l for kind 0 sits in arg1 and the Function3 sits in arg2, matching the cast order
        // in invoke.
        this.arg1 = channel;
        this.arg2 = icon;
        this.changedBits = changedBits;
    }

    /**
     * Stores value in arg3 and style in arg1, so the slot order differs from the argument order,
     * and invoke reverses the same mapping.
     */
    public StatefulComposeLambda(String label, String value, boolean isLoading, x6.a_2 style,
                                 k6.r_2 result, int changedBits, int defaultBits) {
        this.kind = 1;
        this.arg0 = label;
        this.arg3 = value;
        this.flag = isLoading;
        this.arg1 = style;
        this.arg2 = result;
        // For this kind the field carries the default bits, passed on as the last argument.
        this.changedBits = defaultBits;
    }

    public StatefulComposeLambda(int changedBits, String title, List entries, String currentValue,
                                 androidx.compose.ui.Modifier modifier, boolean isUpdating, int defaultBits) {
        this.kind = 2;
        this.changedBits = changedBits;
        this.arg0 = title;
        this.arg1 = entries;
        this.arg2 = currentValue;
        this.arg3 = modifier;
        this.flag = isUpdating;
    }

    /**
     * Every branch runs the target call synchronously and returns Unit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0: {
                // Only kind 0 folds its stored bits into the flags. Kinds 1 and 2 pass
                // androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), because their changedBits field carries something else.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                DropDownMenus.DropDownMenuContainer((Function0) this.arg0, (androidx.compose.ui.Modifier) this.arg3, this.flag, (g1.l) this.arg1, (kotlin.jvm.functions.Function3) this.arg2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SelreLinWidgetKt.LabeledValue((String) this.arg0, (String) this.arg3, this.flag, (x6.a_2) this.arg1, (k6.r_2) this.arg2, composer, updatedFlags2, this.changedBits);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Here changedBits is the first argument rather than a flag value, and the
                // computed flags follow the composer.
                SettingsComponents.showSelectableList(this.changedBits, (String) this.arg0, (List) this.arg1, (String) this.arg2, (androidx.compose.ui.Modifier) this.arg3, this.flag, composer, updatedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
