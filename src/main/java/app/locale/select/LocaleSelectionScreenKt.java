/*
 * Composable entry point for the locale sheet. Content resolves the module and shows it in a
 * ModalBottomSheet with the shared contentLambda. It then starts a LaunchedEffect that runs a
 * FinanceScreenContent built from the module and the current FlowObserver.
 */
package app.locale.select;

import app.actions.FinanceScreenContent;

import app.actions.ScreenLambdas;

import app.registry.ViewModelRegistry;
import app.registry.DefaultHolder;

import app.flow.FlowAnimations;
import app.flow.FlowAnimation;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.chart.ChartIcons;

import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class LocaleSelectionScreenKt {
    /**
     * Held in a static field, so every composition passes the same composable lambda instance to
     * the sheet.
     */
    public static final k2.b_2 contentLambda = new k2.b_2(new ScreenLambdas(22), false, 1306379918);

    public static final void Content(LocaleSelectionModule localeSelectionModule, Composer composer, int i) {
        LocaleSelectionModule localeSelectionModule2 = localeSelectionModule;
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // When bit 0 of i is set, the module passed in is ignored and one is fetched from the
        // registry, with an empty argument array.
        if ((i & 1) != 0) {
            Object[] objArr = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean changed = composer.changed(registry);
            Object remembered = composer.rememberedValue();
            // The remembered module is reused across recompositions; it is fetched again only on
            // the first pass or when a different registry instance is provided.
            if (changed || remembered == emptyMarker) {
                remembered = (LocaleSelectionModule) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LocaleSelectionModule.class), false, Arrays.copyOf(objArr, 0));
                composer.updateRememberedValue(remembered);
            }
            localeSelectionModule2 = (LocaleSelectionModule) remembered;
        }
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.cache);
        // The second argument is the inverse of the Boolean read from ChartIcons.iconSettings.
        ModalBottomSheet.show(localeSelectionModule2, !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue(), contentLambda, composer, 384);
        boolean i2 = composer.changedInstance(localeSelectionModule2) | composer.changedInstance(flowObserver);
        // The effect body is rebuilt only when the module or observer instance changes, so a
        // recomposition does not create it again.
        Object O = composer.rememberedValue();
        if (i2 || O == emptyMarker) {
            O = new FinanceScreenContent(localeSelectionModule2, flowObserver, null, 29);
            composer.updateRememberedValue(O);
        }
        // Keyed on the module alone, so the effect restarts when the module changes but not when
        // only the observer does.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(localeSelectionModule2, (Function2) O, composer, 0);
    }
}
