/*
 * Composes the trade screen for a Position. It resolves defaulted arguments, finds or reuses a
 * PositionViewModel, renders the content with it and launches an effect tied to that view model.
 * Two k2.b_2 values are built once, when the class loads.
 */
package app.chart.flow;

import app.account.flow.ActionContentLambda;
import app.actions.FinanceScreenContent;
import app.chart.ChartIcons;
import app.chart.model.Position;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public abstract class TradeScreenKt {

    public static final k2.b_2 HeaderLambda;
    public static final k2.b_2 FooterLambda;

    static {
        // These are built in the static initialiser, so every use shares the same two objects.
        ActionContentLambda headerLambda = new ActionContentLambda(26);
        HeaderLambda = new k2.b_2(headerLambda, false, 2099154161);
        ActionContentLambda footerLambda = new ActionContentLambda(27);
        FooterLambda = new k2.b_2(footerLambda, false, -1164418257);
    }

    public static void TradeScreen (final Position position,
            TradeAction action,
            final String initialPrice,
            PositionViewModel existing,
            Composer composer,
            int changed,
            int changedArgs)
    {
        // changedArgs marks parameters left at their defaults: 2 = action, 4 = price, 8 = view model
        if ((changedArgs & 2) != 0) {
            action = TradeAction.Change;
        }

        String price = initialPrice;
        PositionViewModel presenter;
        // Example: changedArgs 14 sets bits 2, 4 and 8, so action becomes Change, price becomes
        // the empty string and the view model comes from the registry.
        if ((changedArgs & 4) != 0) {
            price = "";
        }

        int condition = changedArgs & 8;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (condition != 0) {
            ViewModelRegistry registry = (ViewModelRegistry)composer.consume(DefaultHolder.defaultCache);
            String key = FlowAnimations.animationName((FlowAnimation)composer.consume(FlowAnimations.codec));

            // The view model is remembered in the composition and fetched again only when the
            // registry changes or nothing is remembered yet. It is keyed by the current animation
            // name and created with position, action and price.
            boolean changedFlag = composer.changed(registry);
            Object instance = composer.rememberedValue();
            if (changedFlag || instance == empty) {
                instance = registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PositionViewModel.class), true,
                    new Object[]{position, action, price});
                composer.updateRememberedValue(instance);
            }
            presenter = (PositionViewModel)(jd0.e_2)instance;
        } else {
            presenter = existing;
        }

        k2.b_2 content = k2.c_2.e(798181171,
                true, new ComposeLambda(0, position, presenter),
                composer);

        FlowObserver observer = (FlowObserver)composer.consume(FlowCache.LocalFlowObserver);
        // The navigation flag is the inverse of the consumed iconSettings value.
        boolean navigationBar = !(Boolean)composer.consume(ChartIcons.iconSettings);
        zc.j8_2.b(presenter, navigationBar, content, composer, 384);

        // The single bar evaluates both changedInstance checks. The effect block is rebuilt when
        // either the presenter or the observer instance changes.
        boolean presenterChanged = composer.changedInstance(presenter) | composer.changedInstance(observer);
        Object effectBlock = composer.rememberedValue();
        if (presenterChanged || effectBlock == empty) {
            effectBlock = new FinanceScreenContent(presenter, observer,
                null, 7);
            composer.updateRememberedValue(effectBlock);
        }

        // LaunchedEffect is keyed on the presenter alone, so it restarts when a different view
        // model arrives but not when only the observer changes.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(presenter, (Function2) effectBlock, composer, 0);
    }
}
