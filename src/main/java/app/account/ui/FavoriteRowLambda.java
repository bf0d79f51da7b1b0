/*
 * Composable body that forwards a title and two long values to AccountComposables.tagLabel. For
 * the changed argument it uses the flags captured at construction, with 1 ORed in and passed
 * through updateChangedFlags, instead of the value given to invoke.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FavoriteRowLambda implements Function2 {
    public final long startValue;
    public final long endValue;
    public final int flags;
    public final String title;

    /**
     * The argument order differs from the field order: flags comes first and title last.
     */
    public FavoriteRowLambda(int flags,long startValue, long endValue, String title) {
        this.title = title;
        this.startValue = startValue;
        this.endValue = endValue;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer)changedArg).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AccountComposables.tagLabel(title, startValue, endValue, composer, changed);
        return Unit.INSTANCE;
    }
}
