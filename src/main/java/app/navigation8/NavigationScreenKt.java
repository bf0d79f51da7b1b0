/*
 * Composable entry for the navigation screen. It obtains a NavigationViewModel and shows it in a
 * modal bottom sheet with the third cached content lambda. It then launches a remembered suspend
 * lambda keyed on the view model. The three content lambdas are built once in the static block, so
 * every composition reuses the same instances.
 */
package app.navigation8;

import app.chart.ChartIcons;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.coroutine.ViewModel;
import payment.ui.PaymentScreenContent;
import app.pinreset.ScreenLambdas;
import kotlin.jvm.internal.Reflection;
import app.registration.form.NavigationSuspendLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.util3.ModalBottomSheet;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class NavigationScreenKt {
    public static final ComposableLambdaImpl cachedLambdaOne;
    public static final ComposableLambdaImpl cachedLambdaThree;
    public static final ComposableLambdaImpl cachedLambdaTwo;

    static {
        PaymentScreenContent lambda1 = new PaymentScreenContent(13);
        cachedLambdaOne = new ComposableLambdaImpl(lambda1, false, 1870302952);

        PaymentScreenContent lambda2 = new PaymentScreenContent(14);
        cachedLambdaTwo = new ComposableLambdaImpl(lambda2, false, 65807071);

        ScreenLambdas lambda3 = new ScreenLambdas(18);
        cachedLambdaThree = new ComposableLambdaImpl(lambda3, false, 1258835101);
    }

    public static final void showNavigationScreen(NavigationViewModel navigationViewModel,
                                                  Composer composer,
                                                  int i) {
        int flags;
        // Bit 0 of i asks for the view model to be resolved here. With i = 1 the argument is
        // replaced; with i = 0 the caller's instance is used.
        if ((i & 1) != 0) {
            flags = 1;
        } else {
            flags = 0;
        }

        ViewModel viewModel;
        boolean changed;
        Object nextSlot;
        Object[] args;
        FlowObserver observer;
        if (flags != 0) {
            args = new Object[0];
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            ViewModelRegistry registry =
                    (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            // The lookup name is the animation name of the FlowAnimation read from the
            // composition.
            String name = FlowAnimations.animationName((FlowAnimation) composer.consume(FlowAnimations.codec));
            changed = composer.changed(registry);
            nextSlot = composer.rememberedValue();
            // Resolution happens on first composition or when the registry instance changes.
            // Otherwise the remembered view model is reused, so recompositions keep one instance.
            if (changed || nextSlot == empty) {
                viewModel = (ViewModel) registry.resolve(
                        name, Reflection.factory.getOrCreateKotlinClass(NavigationViewModel.class), false, Arrays.copyOf(args, 0));
                composer.updateRememberedValue(viewModel);
            } else {
                viewModel = (ViewModel) nextSlot;
            }

            navigationViewModel = (NavigationViewModel) viewModel;
        }

        observer = (FlowObserver) composer.consume(FlowCache.observerLocal);

        ComposableLambdaImpl cachedLambda3 = NavigationScreenKt.cachedLambdaThree;
        // The sheet receives the inverse of the iconSettings local, so a true setting passes
        // false.
        boolean animationsEnabled = !(Boolean) composer.consume(ChartIcons.iconSettings);

        ModalBottomSheet.show(navigationViewModel, animationsEnabled, cachedLambda3, composer, 384);

        // The bitwise OR evaluates both changedInstance checks, so the composer records each one;
        // a short-circuit would skip the second whenever the first changed.
        changed = composer.changedInstance(navigationViewModel) | composer.changedInstance(observer);
        nextSlot = composer.rememberedValue();
        if (changed || nextSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            nextSlot = new NavigationSuspendLambda(navigationViewModel, observer, null, 16);
            composer.updateRememberedValue(nextSlot);
        }

        // The effect is keyed on the view model, so it restarts when a different view model is
        // supplied.
        ComposeUtils.launchedEffect(composer, navigationViewModel, (Function2) nextSlot);
    }
}
