/*
 * Wraps a title and a click callback as a two-argument Kotlin function that takes a Composer and
 * an int. The constructor used fixes type, and invoke switches on it. Type 0 renders
 * ActionRowKt.TitledActionRow. Any other type renders WeightedButtonRow on
 * CabinetComposables.Secondary, guarded by shouldExecute. Both paths return Unit.
 */
package app.ui.statusbar;

import app.ui.compose2.CabinetComposables;

import androidx.compose.runtime.Composer;

import app.util3.ActionRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ActionButtonLambda implements Function2 {
    /**
     * The two-argument constructor sets this to 1 and the three-argument one sets it to 0; invoke
     * treats every value other than 0 the way it treats 1.
     */
    public final int type;
    public final String title;
    public final Function0 onClick;

    public ActionButtonLambda(String title, Function0 onClick) {
        this.type = 1;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // This branch ignores obj2 and always passes updateChangedFlags(1), with bit 0
                    // set, to TitledActionRow.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    ActionRowKt.TitledActionRow(this.title, this.onClick, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    // obj2 must be a boxed Integer on this path, or the cast throws.
                    int changed = (Integer) obj2;
                    // Example: changed = 2 gives false as the first argument with bit 0 clear;
                    // changed = 0 or 3 gives true, and 3 also sets bit 0.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        CabinetComposables secondary = CabinetComposables.Secondary;
                        Modifier modifier = androidx.compose.foundation.layout.a_2.o(16, 0.0F, 2, androidx.compose.ui.Modifier.Companion);
                        secondary.WeightedButtonRow(384, composer, this.title, this.onClick, modifier, false);
                    } else {
                        // When shouldExecute returns false nothing is emitted and the composer
                        // skips to the end of the current group.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /** Creates the recomposition variant; the int only selects this constructor. */
    public ActionButtonLambda(String title, Function0 onClick, int variant) {
        this.type = 0;
        this.title = title;
        this.onClick = onClick;
    }
}
