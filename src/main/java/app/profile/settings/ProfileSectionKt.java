/*
 * Composes the profile settings section. If the 2 bit of dirty is set, the passed view model is
 * replaced by one from the ViewModelRegistry, keyed by the animation's assigned name and the page
 * state. It is then shown through ModalBottomSheet with AnimationDefaults.content, and a
 * FinanceScreenContent effect is launched for it.
 */
package app.profile.settings;

import app.actions.FinanceScreenContent;
import app.chart.ChartIcons;
import app.coroutine.ViewModel;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.onboarding2.ProfileState;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.util3.ModalBottomSheet;
import java.util.Arrays;
import kotlin.jvm.functions.Function2;

public abstract class ProfileSectionKt {
    /**
     * Value 24, which SliderResetCoroutine writes into slider slot 3.
     */
    public static final float sectionSpacing;

    static {
        sectionSpacing = 24;
    }

    public static final void ProfileSection(ProfileState pageState, SettingsViewModel settingsViewModel, c2.n_2 composer, int dirty) {
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // No view model was passed: get or create one for this state.
        if ((dirty & 2) != 0) {
            Object[] parameters = {pageState};
            ViewModelRegistry registry = (ViewModelRegistry) composer.k(DefaultHolder.localRegistry);
            String assignedName = FlowAnimations.getAssignedName((FlowAnimation) composer.k(FlowAnimations.localAnimation));
            boolean registryChanged = composer.g(registry);
            Object cachedViewModel = composer.O();
            // The registry is asked again only when it changed or nothing is cached yet; otherwise
            // the cached view model is reused across recompositions.
            if (registryChanged || cachedViewModel == emptyMarker) {
                cachedViewModel = (SettingsViewModel) registry.getOrCreate(assignedName, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsViewModel.class), false, Arrays.copyOf(parameters, 1));
                composer.o0(cachedViewModel);
            }
            settingsViewModel = (SettingsViewModel) (ViewModel) cachedViewModel;
        }
        FlowObserver observer = (FlowObserver) composer.k(FlowCache.localObserver);
        ModalBottomSheet.show(settingsViewModel, !(Boolean) composer.k(ChartIcons.localIconSettings), AnimationDefaults.content, composer, 384);
        // Single | evaluates both checks, unlike ||, so neither check is skipped on any
        // composition.
        boolean instancesChanged = composer.i(settingsViewModel) | composer.i(observer);
        Object effect = composer.O();
        if (instancesChanged || effect == emptyMarker) {
            effect = new FinanceScreenContent(settingsViewModel, observer, null, 13);
            composer.o0(effect);
        }
        // Keyed on the view model alone: a new observer rebuilds the effect object but does not
        // restart a running effect while the view model stays the same.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(settingsViewModel, (Function2) effect, composer, 0);
    }
}
