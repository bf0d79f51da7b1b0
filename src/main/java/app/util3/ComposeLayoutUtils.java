/*
 * Wires two actions into a lifecycle-bound disposable effect, and computes an image scale factor.
 * DisposableEffectWrapper remembers a LifecycleEffectFunction built from both actions and passes
 * it to LifecycleObserverEffect. LifecycleObserverEffect reads the current LifecycleOwner,
 * remembers an ActionHandler holding the owner and that function, and hands both to
 * ComposeUtils.disposableEffect. When each composable closes its restart group, it stores a lambda
 * with its original arguments so the composer can run it again.
 */
package app.util3;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.task.ComposeUtils;
import app.task.ScopeUpdate;
import app.ui.more.LifecycleEffectFunction;
import app.account.flow.ActionHandler;
import app.onboarding3.BoundFunction;
import app.effects.EffectWrapperRestart;
import app.image.ScaleMode;

public abstract class ComposeLayoutUtils {
    public static final void DisposableEffectWrapper(Function0 primaryAction, Function0 secondaryAction, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-378631104);
        // The 0x380 slot records primaryAction: 256 when its instance changed, 128 when it is the
        // same.
        int dirty = changed | 54 | (composer.changedInstance(primaryAction) ? 256 : 128);
        int defaultSecondary = defaults & 32;
        // Bit 32 of defaults marks secondaryAction as defaulted, and its 0x70000 slot then holds
        // 0x30000. Otherwise the slot holds 131072 when the instance changed and 65536 when it did
        // not.
        int dirty2 = (defaultSecondary != 0 ? dirty | 0x36c00 : (composer.changedInstance(secondaryAction) ? 131072 : 65536) | (dirty | 0x6c00)) | 0x180000;
        if (composer.shouldExecute((0x92493 & dirty2) != 599186, dirty2 & 1)) {
            if (defaultSecondary != 0) {
                secondaryAction = null;
            }
            // A defaulted secondaryAction leaves 0x30000 in its slot, so only a real change of
            // either action rebuilds the function.
            boolean invalid = (dirty2 & 0x380) == 256 | (dirty2 & 0x70000) == 131072;
            Object remembered = composer.rememberedValue();
            // Empty means nothing was remembered yet, so the first composition always builds the
            // function.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new LifecycleEffectFunction(primaryAction, secondaryAction, 3);
                composer.updateRememberedValue(remembered);
            }
            LifecycleObserverEffect((Function2) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new EffectWrapperRestart(primaryAction, secondaryAction, changed, defaults);
        }
    }

    public static final void LifecycleObserverEffect(Function2 function2, Composer composer, int changed) {
        composer.startRestartGroup(-1715404986);
        int dirty = (composer.changedInstance(function2) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            LifecycleOwner owner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            // The handler is rebuilt when the owner instance differs or the low slot is 4, meaning
            // function2 changed.
            boolean invalid = composer.changedInstance(owner) | (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ActionHandler(22, owner, function2);
                composer.updateRememberedValue(remembered);
            }
            ComposeUtils.disposableEffect(owner, (Function1) remembered, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new BoundFunction(function2, changed);
        }
    }

    public static final double computeContentScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale) {
        // Each ratio is destination over source. For example, 100x50 into 200x200 gives 2.0 and
        // 4.0: ordinal 0 returns 4.0, so the image covers the box, and ordinal 1 returns 2.0, so
        // it fits inside. A zero source side makes a ratio infinite or NaN.
        double d = (double) dstWidth / srcWidth;
        double d2 = (double) dstHeight / srcHeight;
        int ordinal = scale.ordinal();
        if (ordinal == 0) {
            return Math.max(d, d2);
        }
        if (ordinal == 1) {
            return Math.min(d, d2);
        }
        // Any other ScaleMode ordinal throws.
        throw new NoWhenBranchMatchedException();
    }
}
