/*
 * Composable content that renders TradeScreens.ProfitLossSection for style, using a modifier that
 * carries a remembered ToggleLauncher. The launcher shares the enabled state and is rebuilt only
 * when the coroutine scope or item changes, so repeated recompositions keep one instance. Both
 * modes run the same steps. They differ only in the mode handed to ToggleLauncher: 0 for mode 0,
 * and 1 for any other value.
 */
package app.trading.ui;

import layout.ModifierChainNode;

import androidx.compose.runtime.Composer;
import app.task.MutableState2;

import kotlinx.coroutines.CoroutineScope;

import app.animation.ImageItem;

import app.limits.CalculatorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import content.ComposableContent;

import androidx.compose.ui.Modifier;
public final class ChartSection implements ComposableContent {
    public final int mode;
    public final CoroutineScope scope;
    public final ModifierChainNode item;
    public final CalculatorViewModel style;
    /**
     * Passed into each ToggleLauncher, so the flag it sets outlives recomposition and any new
     * launcher instance.
     */
    public final MutableState2 enabled;

    public ChartSection(CoroutineScope scope, ModifierChainNode item, CalculatorViewModel style, MutableState2 enabled, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.item = item;
        this.style = style;
        this.enabled = enabled;
    }

    @Override // content.ComposableContent
    public final Object invoke(Object obj, Object composerArg, Object flags) {
        switch (this.mode) {
            case 0: {
                ImageItem imageItem = (ImageItem) obj;
                Composer composer = (Composer) composerArg;
                ((Integer) flags).getClass();
                CoroutineScope coroutineScope = this.scope;
                // The non-short-circuit | makes both change checks run on every pass.
                boolean changed = composer.changed(coroutineScope) | composer.changedInstance(this.item);
                Object rememberedValue = composer.rememberedValue();
                // Reuses the stored launcher unless an input changed or nothing has been
                // remembered yet.
                if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new ToggleLauncher(this.enabled, coroutineScope, this.item, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Modifier sectionModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.layout.a_2.f(androidx.compose.ui.Modifier.Companion.Companion, (Function1) rememberedValue), 0.0f, 8, 0.0f, 0.0f, 13), 1.0f);
                TradeScreens.ProfitLossSection(this.style, sectionModifier, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                // Same as mode 0 apart from the launcher mode.
                ImageItem imageItem = (ImageItem) obj;
                Composer composer = (Composer) composerArg;
                ((Integer) flags).getClass();
                CoroutineScope coroutineScope = this.scope;
                boolean changed = composer.changed(coroutineScope) | composer.changedInstance(this.item);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    rememberedValue = new ToggleLauncher(this.enabled, coroutineScope, this.item, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                Modifier sectionModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.layout.a_2.f(androidx.compose.ui.Modifier.Companion.Companion, (Function1) rememberedValue), 0.0f, 8, 0.0f, 0.0f, 13), 1.0f);
                TradeScreens.ProfitLossSection(this.style, sectionModifier, composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
