/*
 * Composable entry for the contest screen. It may first resolve its view model, then shows it
 * through ModalBottomSheet with the static content lambda. Last, it launches a remembered
 * ScreenEffectsLambda as a LaunchedEffect keyed on the view model. Values consumed from the
 * composition (registry, animation key, flow observer and icon setting) decide which view model is
 * used and whether the sheet is enabled.
 */
package app.contest5;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.pinreset.ScreenLambdas;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.screeneffects.ScreenEffectsLambda;
import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class ContestScreenKt {
    /**
     * Built once as a static and reused on every call as the sheet's content.
     */
    public static final k2.b_2 contestScreenLambda = new k2.b_2(new ScreenLambdas(3), false, 2036572457);

    public static final void ContestScreen(ContestViewModel contestViewModel, Composer composer, int chg) {
        Object blankInstance = androidx.compose.runtime.Composer.Companion.getEmpty();
        // When bit 0 of chg is set, the passed view model is replaced by one from the registry,
        // keyed by the current animation name. For example, chg 1 resolves one, while chg 0 uses
        // the argument as given.
        if ((chg & 1) != 0) {
            Object[] args = new Object[0];
            var registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean z = composer.changed(registry);
            Object cached = composer.rememberedValue();
            // The lookup repeats only when the registry changes or nothing is remembered yet, so
            // recompositions reuse the same instance.
            if (z || cached == blankInstance) {
                cached = (ContestViewModel) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContestViewModel.class), false, Arrays.copyOf(args, 0));
                composer.updateRememberedValue(cached);
            }
            contestViewModel = (ContestViewModel) ((ViewModel) cached);
        }
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.local);
        // The sheet is enabled exactly when the consumed icon setting is false.
        boolean enabled = !((Boolean) composer.consume(ChartIcons.iconSettings));
        ModalBottomSheet.show(contestViewModel, enabled, contestScreenLambda, composer, 384);
        // A new effect lambda is built when either the view model or the observer instance
        // changes, while the LaunchedEffect itself restarts only when the view model key changes.
        boolean z = composer.changedInstance(contestViewModel) | composer.changedInstance(observer);
        Object effect = composer.rememberedValue();
        if (z || effect == blankInstance) {
            effect = new ScreenEffectsLambda(contestViewModel, observer, null, 2);
            composer.updateRememberedValue(effect);
        }
        androidx.compose.runtime.EffectsKt.LaunchedEffect(contestViewModel, (Function2) effect, composer, 0);
    }
}
