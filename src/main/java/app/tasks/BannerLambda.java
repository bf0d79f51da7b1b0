/*
 * Restart block for two composables. Kind 0, set by the three-argument constructor, calls
 * BannerComponents.ButtonContainer again. Kind 1, set by the four-argument constructor, calls
 * ComposeLayoutUtils.DisposableEffectWrapper. Both pass the stored callbacks and flags.
 */
package app.tasks;

import androidx.compose.runtime.Composer;

import app.util3.ComposeLayoutUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BannerLambda implements Function2 {

    public final int kind;
    public final Function0 first;
    public final Function0 second;
    /**
     * For kind 0 this holds the caller's changed flags; for kind 1 it holds the last constructor
     * argument, which is passed on as a separate parameter.
     */
    public final int flags;

    public BannerLambda(Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.first = function0;
        this.second = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing in 1 sets bit 0 before updateChangedFlags, and ButtonContainer passes i2 &
                // 1 to shouldExecute as it decides whether to run or skip.
                BannerComponents.ButtonContainer(this.first, this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                // Kind 1 passes updateChangedFlags(1) as the changed flags and the stored value as
                // the fifth argument.
                ComposeLayoutUtils.DisposableEffectWrapper(this.first, this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The third argument is not stored; only the fourth becomes flags.
     */
    public BannerLambda(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = 1;
        this.first = function0;
        this.second = function02;
        this.flags = i2;
    }
}
