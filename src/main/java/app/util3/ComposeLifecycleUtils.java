/*
 * Runs a composable that pairs a callback with the current Activity, keeps the resulting object
 * across recompositions, and passes it with the lifecycle of the current lifecycle owner to
 * ComposeUtils.disposableEffect. The first kept object is rebuilt only when the callback's change
 * bit is set or nothing is held yet. The effect's handler is rebuilt only when the lifecycle or
 * that object differs. A separate helper tests bit 15 of an int.
 */
package app.util3;

import android.app.Activity;

import app.account.flow.ActionHandler;
import app.chart.ChartIcons;
import app.compose.lifecycle.LifecycleOwnerLocal;
import app.result.ResultValue;
import app.task.ComposeUtils;
import app.task.ScopeUpdate;
import app.trade.close.ComposeLambda;
import kotlin.jvm.functions.Function1;

/**
 * Composable helper that builds a lifecycle observer from the callback and the
 * current activity and attaches it to the lifecycle of the local lifecycle owner.
 */
public abstract class ComposeLifecycleUtils  {
    public static final void observeLifecycle(final ResultValue lifecycleCallback, c2.n_2 composer, final int paramBits) {
        composer.f0(335055207);
        // Adds 4 when the callback counts as changed and 2 when it does not, ORed into the
        // caller's bits, so with paramBits 0 this gives 4 or 2.
        int nextParamBits = (composer.g(lifecycleCallback) ? 4 : 2) | paramBits;

        if (composer.T(nextParamBits & 1, (nextParamBits & 3) != 2)) {
            Activity activity = (Activity) composer.k(ChartIcons.iconFavorite);
            // Only bits 1 to 3 are compared, so nextParamBits 4 gives (4 & 14) == 4 and forces a
            // new object, while 2 gives 2 and reuses the held value unless it equals the empty
            // marker.
            boolean lifecycleDirty = (nextParamBits & 14) == 4;
            Object currentState2 = composer.O();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if ((lifecycleDirty) || (currentState2 == empty)) {
                currentState2 = new androidx.lifecycle.s_2(1, lifecycleCallback, activity);
                composer.o0(currentState2);
            }
            androidx.lifecycle.x_2 lifecycleObserver = (androidx.lifecycle.x_2) currentState2;
            androidx.lifecycle.r_2 componentActivityLifecycle = ((androidx.lifecycle.z_2) composer.k(LifecycleOwnerLocal.lifecycleOwnerLocal)).getLifecycle();
            // The non-short-circuit | makes both checks run even when the first one already
            // returns true.
            boolean callbackDirty = composer.i(componentActivityLifecycle) | composer.i(lifecycleObserver);
            Object lambdaHolder3 = composer.O();
            if (callbackDirty || lambdaHolder3 == empty) {
                lambdaHolder3 = new ActionHandler(19, componentActivityLifecycle, lifecycleObserver);
                composer.o0(lambdaHolder3);
            }
            // The lifecycle and the observer go in as the effect's first two arguments, and the
            // handler built from both of them goes in third.
            ComposeUtils.disposableEffect(componentActivityLifecycle, lifecycleObserver, (Function1) lambdaHolder3, composer);
        } else {
            composer.W();
        }
        // Registers the block that re-runs this function on recomposition.
        ScopeUpdate finalizeComposeListener = composer.u();
        if (finalizeComposeListener != null) {
            // The caller's original paramBits are stored here, not nextParamBits, so the
            // callback's change bit is worked out again on each re-run.
            finalizeComposeListener.block = new ComposeLambda(lifecycleCallback, paramBits, 28);
        }
    }

    /**
     * 32768 is 1 << 15, so 0x8001 gives true and 0x7FFF gives false.
     */
    public static boolean isFlagSet(final int flag) {
        return ((flag & 32768) != 0);
    }
}
