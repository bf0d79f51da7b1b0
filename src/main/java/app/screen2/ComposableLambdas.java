/*
 * Static composables and lambdas for a trade screen. SharedContent resolves a TradeViewModel,
 * shows its bottom-sheet content, and keeps a ScreenEffect running in a LaunchedEffect keyed on
 * the view model. TitleText and TabsContent follow the Compose restart-group pattern. They turn
 * changed flags into a dirty mask, skip when nothing relevant changed, and register a lambda that
 * calls them again with the same arguments. The eight k2.b_2 lambdas are built once, when the
 * class loads.
 */
package app.screen2;

import app.camera.ScreenLambdas;
import app.chart.ChartIcons;
import app.chart.model.PendingOrder;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.rooms.ComposeContentLambda;
import app.trade.ui2.ScreenEffect;
import app.trading.ui.TradeScreens;
import app.ui.content.SectionRenderer;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.text3.o0_2;

import app.screen3.a6_2;

public abstract class ComposableLambdas {
    public static final k2.b_2 lambda1;
    public static final k2.b_2 lambda2;
    public static final k2.b_2 lambda3;
    public static final k2.b_2 lambda4;
    public static final k2.b_2 lambda5;
    public static final k2.b_2 lambda6;
    public static final k2.b_2 lambda7;
    public static final k2.b_2 lambda8;

    static {
        // lambda1 to lambda7 wrap ComposeContentLambda kinds 10 to 16, and lambda8 wraps
        // ScreenLambdas kind 2. Only lambda8 is used here.
        lambda1 = new k2.b_2(new ComposeContentLambda(10), false, 293976136);
        lambda2 = new k2.b_2(new ComposeContentLambda(11), false, 1648139889);
        lambda3 = new k2.b_2(new ComposeContentLambda(12), false, -365531023);
        lambda4 = new k2.b_2(new ComposeContentLambda(13), false, -389255078);
        lambda5 = new k2.b_2(new ComposeContentLambda(14), false, -2132312519);
        lambda6 = new k2.b_2(new ComposeContentLambda(15), false, 133967747);
        lambda7 = new k2.b_2(new ComposeContentLambda(16), false, -3482648);
        lambda8 = new k2.b_2(new ScreenLambdas(2), false, -1179626834);
    }

    /**
     * Unlike TraderDetailsScreen, no bit fills in a default for orders. The list is passed as the
     * single registry argument when a view model has to be created.
     */
    public static final void SharedContent(final List orders, TradeViewModel presenter, Composer composer, final int changed) {
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 2 set: no presenter was passed, so it is resolved from the registry.
        if ((changed & 2) != 0) {
            Object[] args = {orders};
            ViewModelRegistry cache = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String name = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean dirty = composer.changed(cache);
            Object value = composer.rememberedValue();
            // A view model is made only when the registry instance changes or nothing is
            // remembered yet, so recompositions reuse the same one.
            if (dirty || value == emptyMarker) {
                value = (TradeViewModel) cache.getOrCreate(name, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeViewModel.class), false, Arrays.copyOf(args, 1));
                composer.updateRememberedValue(value);
            }
            presenter = (TradeViewModel) (jd0.e_2) value;
        }
        TradeViewModel viewModel = presenter;
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.localObserver);
        ModalBottomSheet.Content(viewModel, !(Boolean) composer.consume(ChartIcons.iconSettings), lambda8, composer, 384);
        // Changes in identity of either the view model or the observer rebuild the effect. The
        // flags are ORed, so both checks always run.
        boolean dirty2 = composer.changedInstance(viewModel);
        dirty2 |= composer.changedInstance(observer);
        Object next = composer.rememberedValue();
        if (dirty2 || next == emptyMarker) {
            next = new ScreenEffect(viewModel, observer, null, 14);
            composer.updateRememberedValue(next);
        }
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) next, composer, 0);
    }

    public static final void TitleText(final String title, final Modifier modifier, Composer composer, final int changed) {
        // The numeric group key ties this call's state to one place in the composition. Every
        // start needs its matching endRestartGroup below.
        composer.startRestartGroup(-73966546);
        // 0x30: the modifier always takes its default value.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | 0x30;
        Modifier resolvedModifier;
        // 19 masks bit 0, the title bits and the modifier bit. For example, with the title
        // unchanged and bit 0 of changed clear, dirty & 19 is 2|16 = 18, and the body is skipped.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The text uses a padded Modifier.Companion, not the modifier parameter.
            final Modifier cModifier = androidx.compose.foundation.layout.a_2.q(companion, 16, 0.0F, 0.0F, 8, 6);
            final o0_2 textStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).titleStyle;
            final ThemeColors colors = (ThemeColors) composer.consume(ThemeTextStyles.localTextStyle);
            a6_2.b(title, cModifier, colors.titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, (dirty & 14), 0, 65528);
            // Once the body has run, the restart lambda gets Modifier.Companion. When the body was
            // skipped, it gets the caller's modifier.
            resolvedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        // A null scope means nothing can trigger a restart, so no restart lambda is registered.
        if (updateScope != null) {
            // Restarting uses the original changed value, not the computed dirty mask.
            updateScope.updateScope(new SectionRenderer(changed, title, resolvedModifier, 5));
        }
    }

    public static final void TabsContent(final PendingOrder order, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(1805895694);
        // The order adds 4 if it changed and 2 if not, and the modifier adds 32 or 16. The body is
        // skipped only when both are unchanged (2|16 = 18) and bit 0 is clear.
        int dirty = changed | (composer.changed(order) ? 4 : 2);
        dirty |= (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // d_2.c is applied with 1.0F to the caller's modifier before it goes to the row.
            final Modifier cModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F);
            // Each slot is a remembered composable lambda with its own key. Slots 0, 1 and 2
            // render the same order through ScreenContentLambda kinds 0 to 2.
            TradeScreens.ThreeSlotRow(k2.c_2.e(-295025905, true, new ScreenContentLambda(order, 0), composer),
                    k2.c_2.e(-40636498, true, new ScreenContentLambda(order, 1), composer),
                    k2.c_2.e(213752909, true, new ScreenContentLambda(order, 2), composer), cModifier, null, null,
                    composer, 438, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda calls again with the same order, modifier and original changed
            // flags.
            updateScope.updateScope(new ActionLambda(order, modifier, changed, 0));
        }
    }
}
