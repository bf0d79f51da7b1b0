/*
 * Holds Compose helpers. One renders a ModalBottomSheet for a symbol's TradeScreen and starts a
 * ScreenEffect for it; the others attach a BorderDrawer to a Modifier and fill omitted float
 * arguments from bit flags. The $default and $dirty ints mark which parameters the caller left to
 * their defaults.
 */
package app.ui2;

import java.util.Arrays;

import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.trade2.TradeScreen;
import app.util3.ModalBottomSheet;
import cache.model.Symbol;
import history.ScreenEffect;
import kotlin.jvm.functions.Function2;
import ui.animation.BorderDrawer;
import ui.profitloss.SectionContent;

public abstract class ComposeBlocks {

    public static final void showDialogFor(final String text, TradeScreen viewModel, c2.n_2 $composer, int $default) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Resolve the screen model when the caller passed none
        if (($default & 2) != 0) {
            Object[] parameters = {new Symbol(text)};
            ViewModelRegistry registry = (ViewModelRegistry)$composer.k(DefaultHolder.defaultCache);
            String key = FlowAnimations.keyOf((FlowAnimation)$composer.k(FlowAnimations.codec));
            boolean changed = $composer.g(registry);
            Object cached = $composer.O();
            // A new TradeScreen is requested for a Symbol built from text only when the registry
            // instance changed or the slot held Composer's empty marker; otherwise the earlier one
            // is reused.
            if (changed || cached == empty) {
                cached = (TradeScreen) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeScreen.class), false, Arrays.copyOf(parameters, 1));
                $composer.o0(cached);
            }

            viewModel = (TradeScreen) (jd0.e_2) cached;
        }

        k2.b_2 content = k2.c_2.e(-2095426262, true, new SectionContent(text, 2), $composer);
        FlowObserver observer = (FlowObserver)$composer.k(FlowCache.localObserver);
        // The second argument is the negation of the Boolean read through ChartIcons.iconSettings.
        ModalBottomSheet.render(viewModel, !(Boolean)$composer.k(ChartIcons.iconSettings), content, $composer, 384);
        // The ScreenEffect is rebuilt when viewModel or observer changes; LaunchedEffect, keyed on
        // viewModel alone, restarts only when viewModel changes.
        boolean invalid = $composer.i(viewModel) | $composer.i(observer);
        Object effect = $composer.O();
        if (invalid || effect == empty) {
            effect = new ScreenEffect(viewModel, observer, null, 18);
            $composer.o0(effect);
        }

        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2)effect, $composer, 0);

    }

    public static androidx.compose.ui.Modifier applyBorder(androidx.compose.ui.Modifier $this$applyBorder, float width, long color, float lambda, float key, int $dirty) {
        // $dirty bit 4 defaults the third float to 1.0 and bit 8 defaults the fourth to 0.0;
        // BorderDrawer receives them as key first, then lambda.
        float resolvedLambda = ($dirty & 4) != 0 ? 1.0F : lambda;
        float resolvedKey = ($dirty & 8) != 0 ? 0.0F : key;
        return androidx.compose.ui.draw.a_2.b($this$applyBorder, new BorderDrawer(width, color, resolvedKey, resolvedLambda));
    }

    public static final androidx.compose.ui.Modifier applyGlow(androidx.compose.ui.Modifier $this$applyGlow, float glowRadius, long color, float lambda, float key) {
        // This BorderDrawer constructor takes the color first and glowRadius third.
        return androidx.compose.ui.draw.a_2.c($this$applyGlow, new BorderDrawer(color, key, glowRadius, lambda));
    }

    public static androidx.compose.ui.Modifier applyGlowDefaults(androidx.compose.ui.Modifier $this$applyGlow, float glowRadius, long color, float lambda, float key, int $dirty) {
        // Uses the same defaults as applyBorder: bit 4 gives 1.0 and bit 8 gives 0.0.
        float alpha = ($dirty & 4) != 0 ? 1.0F : lambda;
        float color$iv = ($dirty & 8) != 0 ? 0.0F : key;
        return applyGlow($this$applyGlow, glowRadius, color, alpha, color$iv);
    }
}
