/*
 * Entry composable for the friends screen. It settles which FriendsViewModel to use, calls
 * BottomSheetHost.show with FilterDefaults.cachedSecond, and starts a ScreenEffect bound to the
 * view model and the current Navigator. The view model and the effect object are cached through
 * the composer. Each is rebuilt only when its inputs change or when nothing is cached yet.
 */
package app.filter2;

import effects.ScreenEffect;

import java.math.BigDecimal;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import locals.AppLocals;

import navigation.Destination;
import navigation.Navigator;
import navigation.Navigators;
import navigation.ScreenKeys;

import registry.ViewModelRegistries;
import app.registry.ViewModelRegistry;

import util.BottomSheetHost;

public abstract class FilterScreen {
    /**
     * FilterRenderer uses this as the 100 USD amount passed to the conditions screen.
     */
    public static final BigDecimal HUNDRED = new BigDecimal(100);

    public static final void Content(FriendsViewModel viewModel, c2.n_2 composer, int flags) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 set: no view model was passed, so it is taken from the registry.
        if ((flags & 1) != 0) {
            Object[] args = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.k(ViewModelRegistries.LocalRegistry);
            // The view model is looked up under the key of the current Destination.
            String key = ScreenKeys.keyOf((Destination) composer.k(ScreenKeys.LocalDestination));
            boolean registryChanged = composer.g(registry);
            Object remembered = composer.O();
            // The view model is fetched again when composer.g reports a changed registry, or when
            // composer.O yields Compose's empty marker.
            if (registryChanged || remembered == empty) {
                remembered = (FriendsViewModel) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FriendsViewModel.class), false,
                        Arrays.copyOf(args, 0));
                composer.o0(remembered);
            }
            viewModel = (FriendsViewModel) (jd0.e_2) remembered;
        }
        Navigator navigator = (Navigator) composer.k(Navigators.LocalNavigator);
        BottomSheetHost.show(viewModel, !(Boolean) composer.k(AppLocals.LocalFlag), FilterDefaults.cachedSecond,
                composer, 384);
        // Uses | rather than ||, so both composer.i calls always run.
        boolean effectChanged = composer.i(viewModel) | composer.i(navigator);
        Object effect = composer.O();
        if (effectChanged || effect == empty) {
            effect = new ScreenEffect(viewModel, navigator, null, 24);
            composer.o0(effect);
        }
        // LaunchedEffect is keyed on the view model alone, so a new navigator rebuilds the effect
        // object without restarting the running effect.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) effect, composer, 0);
    }
}
