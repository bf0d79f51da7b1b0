/*
 * Composable that shows the account screen. It may swap the passed module for one taken from
 * ViewModelRegistry, shows the module in ModalBottomSheet with the static cachedLambda, and starts
 * a FinanceScreenContent effect tied to the module and the current FlowObserver.
 */
package app.account;

import app.actions.FinanceScreenContent;
import app.actions.ScreenLambdas;

import androidx.compose.runtime.Composer;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.registry.ViewModelRegistry;
import app.registry.DefaultHolder;

import app.flow.FlowAnimations;
import app.flow.FlowAnimation;
import app.flow.FlowObserver;
import app.flow.FlowCache;

import app.chart.ChartIcons;

import app.util3.ModalBottomSheet;

public abstract class AccountScreenHost {
    /**
     * Built once when the class loads, so the same content lambda instance reaches
     * ModalBottomSheet on every recomposition.
     */
    public static final k2.b_2 cachedLambda = new k2.b_2(new ScreenLambdas(16), false, -1430853739);

    public static final void AccountScreen(AccountModule module, Composer composer, int $changed) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // The module is looked up only when bit 0 of $changed is set; otherwise the caller's
        // module is used as is.
        if (($changed & 1) != 0) {
            Object[] parameters = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // The module is fetched again when the registry instance changes, or on the first
            // composition when nothing is remembered yet; the animation name serves as the lookup
            // key.
            if (registryChanged || remembered == empty) {
                remembered = (AccountModule) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountModule.class), false, Arrays.copyOf(parameters, 0));
                composer.updateRememberedValue(remembered);
            }

            module = (AccountModule) (jd0.e_2) remembered;
        }

        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.localObserver);
        ModalBottomSheet.show(module, !(Boolean) composer.consume(ChartIcons.iconSettings), cachedLambda, composer, 384);
        // The non-short-circuit | makes both changedInstance calls run; a change in either one
        // rebuilds the effect lambda so that it captures the current module and observer.
        boolean changed = composer.changedInstance(module) | composer.changedInstance(observer);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new FinanceScreenContent(module, observer, null, 22);
            composer.updateRememberedValue(effect);
        }

        androidx.compose.runtime.EffectsKt.LaunchedEffect(module, (Function2) effect, composer, 0);
    }
}
