/*
 * Composable entry for the trade-history screen: it resolves a TradeViewModel, hands it to
 * ModalBottomSheet.show with a shared style, and attaches a ScreenEffect built from the view model
 * and the FlowObserver read from FlowCache.observer. Both the view model and the effect reuse the
 * value returned by O, and are replaced through o0 only when their inputs change or O returns the
 * j_2.a sentinel.
 */
package app.history3;

import app.camera.ScreenLambdas;
import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.util3.ModalBottomSheet;
import app.task.b_2;
import app.task.j_2;
import app.task.n_2;
import app.task.u0_2;
import cache.model.AccountId;
import f80.j0_2;
import history.ScreenEffect;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class TradeScreenKt {

    public static final k2.b_2 defaultStyle;

    static {
        ScreenLambdas l = new ScreenLambdas(29);
        defaultStyle = new k2.b_2(l, false, -1159337992);
    }

    public static final void TradeScreen(AccountId cacheKey, TradeViewModel vm, n_2 $composer, int $changed) {
        u0_2 composer = j_2.a;

        // No view model was passed: take it from the registry, keyed by the account
        if (($changed & 0x0002) != 0) {
            String eid = cacheKey.login;
            // Login and server together form the registry key, so two accounts that differ in
            // either field get distinct keys.
            Object[] keys = new Object[] { eid, cacheKey.server };
            ViewModelRegistry cache = (ViewModelRegistry) $composer.k(DefaultHolder.defaultCache);
            String name = FlowAnimations.animationName((FlowAnimation) $composer.k(FlowAnimations.codec));
            boolean cacheChanged = $composer.g(cache);
            Object remembered = $composer.O();
            if (cacheChanged || remembered == composer) {
                remembered = (TradeViewModel) cache.getOrCreate(name, j0_2.a.b(TradeViewModel.class), false, Arrays.copyOf(keys, 2));
                $composer.o0(remembered);
            }
            vm = (TradeViewModel) remembered;
        }

        FlowObserver navCtx = (FlowObserver) $composer.k(FlowCache.observer);

        // Swipe is enabled only when the ChartIcons.iconSettings value is false.
        boolean enableSwipe = !(Boolean) $composer.k(ChartIcons.iconSettings);
        ModalBottomSheet.show(
                vm,
                enableSwipe,
                TradeScreenKt.defaultStyle,
                $composer,
                384
        );

        // The non-short-circuit | makes both i calls run on every composition, even when the first
        // already reports a change.
        boolean dependenciesChanged = $composer.i(vm) | $composer.i(navCtx);
        Object sideEffect = $composer.O();
        if (dependenciesChanged || sideEffect == composer) {
            sideEffect = new ScreenEffect(vm, navCtx, null, 13);
            $composer.o0(sideEffect);
        }
        b_2.f($composer, vm, (Function2) sideEffect);
    }
}
