/*
 * Declares two composable lambdas built from ActionContentLambda and a composable that shows a
 * stop-loss or take-profit bottom sheet. showScreen first settles which AppScope view model to
 * use, then shows the sheet with content built from the trader and order type. Last, it starts a
 * launched effect for that view model.
 */
package app.cabinet.copying;

import app.account.flow.ActionContentLambda;

import app.actions.FinanceScreenContent;

import app.ralvovo.model.StopOrderType;
import app.ralvovo.model.Trader2;

import app.chart.ChartIcons;

import app.flow.BaseModuleKt;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.KeySource;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public abstract class Screens {

    /**
     * Both lambdas come from ActionContentLambda with different indexes (9 and 10) and different
     * group keys.
     */
    public static final k2.b_2 screenLambda = new k2.b_2(new ActionContentLambda(9), false, -157608628);
    public static final k2.b_2 overlayLambda = new k2.b_2(new ActionContentLambda(10), false, 836488831);

    // Shows the sheet; when bit 8 of changedFlags is set, the view model is taken from the registry instead of the argument.
    public static final void showScreen(Trader2 trader, StopOrderType orderType, boolean enabled, AppScope viewModel, Composer composer, int changedFlags) {
        Object empty;
        empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Without the flag, the viewModel argument is used as passed.
        if ((changedFlags & 8) != 0) {
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((KeySource) composer.consume(FlowAnimations.codec));
            boolean registryChanged = composer.changed(viewModelRegistry);
            Object cached = composer.rememberedValue();
            // The registry lookup runs again only when the registry instance changes or the slot
            // is still empty; getOrCreate is keyed by the animation name and receives trader and
            // orderType as creation arguments.
            if (registryChanged || cached == empty) {
                cached = (AppScope) viewModelRegistry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppScope.class), false, new Object[]{trader, orderType});
                composer.updateRememberedValue(cached);
            }
            viewModel = (AppScope) cached;
        }
        k2.b_2 content = k2.c_2.e(-1170058312, true, new StopLossTakeProfitContent(trader, orderType, enabled), composer);
        BaseModuleKt baseModuleKt = (BaseModuleKt) composer.consume(FlowCache.localModule);
        // The sheet receives the negation of the consumed iconSettings value.
        boolean sheetFlag = !((Boolean) composer.consume(ChartIcons.iconSettings)).booleanValue();
        ModalBottomSheet.show(viewModel, sheetFlag, content, composer, 384);
        // The non-short-circuit | makes both changedInstance calls run every time, which keeps the
        // composer's slot reads in the same order on each recomposition.
        boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(baseModuleKt);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new FinanceScreenContent(viewModel, baseModuleKt, null, 1);
            composer.updateRememberedValue(effect);
        }
        // The effect is keyed on viewModel, so it restarts whenever a different view model is
        // resolved.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) effect, composer, 0);
    }
}
