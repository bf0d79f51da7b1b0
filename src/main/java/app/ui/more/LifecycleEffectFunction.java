/*
 * Serves either as a lifecycle event observer or as a composable body, depending on kind. For
 * kinds other than 0, 1 and 2, invoke receives a LifecycleOwner and an event: it runs onResume on
 * ON_RESUME and onDestroy on ON_DESTROY, and does nothing when the matching callback is null.
 * Kinds 1 and 2 hand both callbacks to a banner composable. Kind 0 draws a rate-app navigation
 * cell whose click action is a remembered DelegatingAction around onResume, followed by a
 * WeightedItem.
 */
package app.ui.more;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.litefinance.cabinet.R;

import app.account.ui.AccountComposables;

import runtime.UiComposer;

import widgets.WidgetsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectFunction implements Function2 {
    public final int kind;
    /**
     * Its meaning depends on kind: a resume callback for the observer, and the first banner or
     * click callback for the composable kinds.
     */
    public final Function0 onResume;
    public final Function0 onDestroy;

    /**
     * kind is stored directly; 0, 1 and 2 are composable bodies and every other value is the
     * observer.
     */
    public LifecycleEffectFunction(final Function0 onResume, final Function0 onDestroy, final int kind) {
        this.kind = kind;
        this.onResume = onResume;
        this.onDestroy = onDestroy;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final LifecycleOwner lifecycleOwner = (LifecycleOwner) o;
                // All seven Lifecycle.Event constants are listed, so the throwing default is
                // reached only if the enum gains a value.
                switch ((Lifecycle.Event) o2) {
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                    case ON_CREATE:
                    case ON_START:
                    case ON_PAUSE:
                    case ON_STOP:
                    case ON_ANY: {
                        // These events are acknowledged with Unit and have no effect.
                        return Unit.INSTANCE;
                    }
                    case ON_RESUME: {
                        final Function0 onResume = this.onResume;
                        // Callbacks are nullable here, so an observer built with only one of them
                        // still handles both events.
                        if (onResume != null) {
                            onResume.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                    case ON_DESTROY: {
                        final Function0 onDestroy = this.onDestroy;
                        if (onDestroy != null) {
                            onDestroy.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
            case 1: {
                final UiComposer composer = (UiComposer) o;
                ((Integer) o2).intValue();
                // Both callbacks go to the banner unchanged. The changed value is a fixed constant
                // and not the incoming int.
                AccountComposables.demoModeBanner(this.onResume, this.onDestroy, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 2: {
                final UiComposer composer2 = (UiComposer) o;
                ((Integer) o2).intValue();
                // Same call shape as kind 1 but for copyModeBanner.
                AccountComposables.copyModeBanner(this.onResume, this.onDestroy, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 0: {
                final UiComposer composer3 = (UiComposer) o;
                final int intValue = (int) o2;
                // shouldExecute gets bit 0 of the changed int and whether its low two bits differ
                // from binary 10. For example, intValue 2 gives (0, false); if it returns false,
                // the group is skipped and nothing is drawn.
                if (!composer3.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                final Function0 onResume2 = this.onResume;
                // The click action is cached in the composition. It is rebuilt only when changed
                // reports a different onResume or nothing has been remembered yet, so
                // recompositions reuse the same Function0.
                final boolean invalid = composer3.changed((Object) onResume2);
                Object rememberedValue = composer3.rememberedValue();
                if (invalid || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // DelegatingAction ignores its kind, so the 3 only tags the wrapper; invoking
                    // it just runs onResume.
                    rememberedValue = new DelegatingAction(onResume2, 3);
                    composer3.updateRememberedValue(rememberedValue);
                }
                final Function0 function0 = (Function0) rememberedValue;
                final androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                // The remembered function0 goes into the modifier built for the cell, so a click
                // runs the current onResume.
                MoreScreenKt.navigationCell(R.drawable.img_star_review_bulk_24, R.string.more_cell_rateApp, androidx.compose.foundation.a_2.d(modifier, false, null, null, function0, 7), false, null, composer3, 0, 24);
                WidgetsKt.WeightedItem(androidx.compose.foundation.layout.a_2.q(modifier, 16, 0.0f, 0.0f, 0.0f, 14), 0L, 0.5f, null, composer3, 390, 10);
                // The start and end calls must stay paired; an unmatched group would throw the
                // composer's group bookkeeping out of step.
                composer3.startReplaceableGroup(1980067804);
                composer3.endReplaceableGroup(false);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * n is not stored; this overload differs from the first only in the extra int.
     */
    public LifecycleEffectFunction(final Function0 onResume, final Function0 onDestroy, final int n, final int kind) {
        this.kind = kind;
        this.onResume = onResume;
        this.onDestroy = onDestroy;
    }
}
