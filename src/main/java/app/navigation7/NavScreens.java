/*
 * Shows the two-factor setup screen as a modal bottom sheet and ties its NavViewModel to a flow
 * observer. showNavScreen first resolves the view model, then renders dialogContent through
 * ModalBottomSheet.show, and finally launches an ObserverEffectCoroutine keyed on that view model.
 */
package app.navigation7;

import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.pinreset.ScreenLambdas;
import app.registration.form.ObserverEffectCoroutine;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.util3.ModalBottomSheet;
import authenticator.GoogleAuthCredentials;
import payment.ui.PaymentScreenContent;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class NavScreens {
    public static final k2.b_2 dialogContent;
    public static final k2.b_2 footerContent;
    public static final k2.b_2 headerContent;


    static {
        headerContent = new k2.b_2(new PaymentScreenContent(11), false, 1584820700);
        footerContent = new k2.b_2(new PaymentScreenContent(12), false, -1147424594);
        dialogContent = new k2.b_2(new ScreenLambdas(17), false, 621495819);
    }

    public static final void showNavScreen(GoogleAuthCredentials googleAuthCredentials, NavViewModel navViewModel, c2.n_2 composer, int changed) {
        Object T = androidx.compose.runtime.Composer.Companion.getEmpty();
        // When bit 2 of changed is set, the navViewModel argument is discarded and taken from the
        // registry; for example, changed = 2 replaces it, while changed = 0 keeps the caller's
        // instance.
        if ((changed & 2) != 0) {
            Object[] orphanedApiAwareStubValues = new Object[]{googleAuthCredentials};
            ViewModelRegistry c = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String StringName = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean registryChanged = composer.g(c);
            Object result = composer.O();
            if (registryChanged || result == T) {
                // Looked up under the current animation name, with a one-element copy of the
                // credentials array as the extra arguments; the lookup runs only when
                // registryChanged is true or the slot holds the empty marker.
                result = (NavViewModel) c.getOrCreate(StringName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavViewModel.class), false, Arrays.copyOf(orphanedApiAwareStubValues, 1));
                composer.o0(result);
            }
            navViewModel = (NavViewModel) (ViewModel) result;
        }
        FlowObserver flowObserver = (FlowObserver) composer.k(FlowCache.instance);
        // The second argument is the negation of the value read for ChartIcons.iconSettings.
        ModalBottomSheet.show(navViewModel, !(Boolean) composer.k(ChartIcons.iconSettings), dialogContent, composer, 384);
        // The non-short-circuit | makes both composer.i calls run every time.
        boolean ChangedInstance = composer.i(navViewModel) | composer.i(flowObserver);
        Object result2 = composer.O();
        if (ChangedInstance || result2 == T) {
            result2 = new ObserverEffectCoroutine(navViewModel, flowObserver, null, 15);
            composer.o0(result2);
        }
        androidx.compose.runtime.EffectsKt.LaunchedEffect(navViewModel, (Function2) result2, composer, 0);
    }
}
