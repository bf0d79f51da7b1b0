/*
 * Holds composable lambdas built once for the trader details screen and the entry composable that
 * shows it. TraderDetailsScreen fills in defaults from the bits of changed, shows the view model's
 * bottom-sheet content, and starts a ScreenEffect inside a LaunchedEffect keyed on the view model.
 * The view model and the effect are remembered across recompositions. Each is rebuilt only when
 * its inputs change or nothing has been remembered yet.
 */
package app.ralvovo;

import account.model.AccountRef;
import account.model.AccountRefCompanion;

import app.camera.ScreenLambdas;
import app.chart.ChartIcons;
import app.coroutine.state.LambdaSwitch;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.rooms.ComposeContentLambda;
import app.sessions.DialogFactory;
import app.trade.ui2.ScreenEffect;
import app.util3.ModalBottomSheet;

import androidx.compose.runtime.Composer;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class TraderDetailsLambdas {
    public static final k2.b_2 lambda1;
    public static final k2.b_2 lambda2;
    public static final k2.b_2 lambda3;
    public static final DialogFactory placeholder;

    static {
        // The static lambdas are built once, when the class loads. lambda3 feeds the bottom sheet
        // here, and lambda1 is used by PageLambda.
        lambda1 = new k2.b_2(new LambdaSwitch(27), false, -1729597476);
        lambda2 = new k2.b_2(new ComposeContentLambda(18), false, -931482386);
        lambda3 = new k2.b_2(new ScreenLambdas(3), false, 875108282);
        placeholder = new DialogFactory(4);
    }

    public static final void TraderDetailsScreen(AccountRef source, CopyingViewModel copyingViewModel, Composer composer, int changed) {
        // Bit 1 of changed marks source as defaulted, so the passed value is replaced by
        // AccountRefCompanion.instance.
        if ((changed & 1) != 0) {
            source = AccountRefCompanion.instance;
        }
        int viewModelDefault = changed & 2;
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 2 set: no view model was passed, so it is resolved from the registry.
        if (viewModelDefault != 0) {
            Object[] args = {source};
            // The registry is looked up with a name read from the composition and the single
            // source argument. A result is made only when the registry instance changes or nothing
            // is remembered yet.
            ViewModelRegistry cache = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            String name = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            boolean dirty = composer.changed(cache);
            Object value = composer.rememberedValue();
            if (dirty || value == emptyMarker) {
                value = (CopyingViewModel) cache.getOrCreate(name, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CopyingViewModel.class), false, Arrays.copyOf(args, 1));
                composer.updateRememberedValue(value);
            }
            // When bit 2 is clear, the view model passed by the caller is used as given.
            copyingViewModel = (CopyingViewModel) (jd0.e_2) value;
        }
        FlowObserver observer = (FlowObserver) composer.consume(FlowCache.localObserver);
        // Shows the view model's content with the negated iconSettings value and lambda3. The flag
        // 384 goes along unchanged.
        ModalBottomSheet.Content(copyingViewModel, !(Boolean) composer.consume(ChartIcons.iconSettings), lambda3, composer, 384);
        // The effect is rebuilt when the view model or the observer changes identity. Otherwise
        // the remembered ScreenEffect is reused.
        boolean dirty2 = composer.changedInstance(copyingViewModel) | composer.changedInstance(observer);
        Object next = composer.rememberedValue();
        if (dirty2 || next == emptyMarker) {
            next = new ScreenEffect(copyingViewModel, observer, null, 15);
            composer.updateRememberedValue(next);
        }
        // Keyed on the view model, so the effect restarts only when a different view model
        // arrives.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(copyingViewModel, (Function2) next, composer, 0);
    }
}
