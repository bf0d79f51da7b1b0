package app.privacy.ui;

import androidx.compose.runtime.Composer;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.navigation.Router;
import app.navigation.RouterLocal;
import app.navigation.ScreenKeyProvider;
import app.navigation.ScreenKeys;

import app.filter.FilterComposables;

import app.camera.ScreenLambdas;

import app.util3.ModalBottomSheet;

import app.chart.ChartIcons;

import app.trade.ui2.RouterEffectLambda;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

/**
 * Holds the composable entry point for the privacy screen, plus two k2.b_2 lambda holders built
 * once in the static initializer. When bit 0 of defaults is set, PrivacyScreen gets its presenter
 * from the view model registry under the current screen key and remembers it until the registry
 * changes. It then passes the presenter, a negated flag and previewContent to
 * ModalBottomSheet.show, and starts a LaunchedEffect that runs a RouterEffectLambda built from the
 * presenter and the router.
 */
public abstract class PrivacyScreenKt {
    public static final k2.b_2 screenEffect;
    public static final k2.b_2 previewContent;

    static {
        ScreenLambdas screenLambdas = new ScreenLambdas(1);
        screenEffect = new k2.b_2(screenLambdas, false, 1661415893);
        ChartIcons chartIcons = new ChartIcons(5);
        previewContent = new k2.b_2(chartIcons, false, 191136626);
    }

    public static final void PrivacyScreen(PrivacyPresenter presenter, Composer composer, int defaults) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Bit 0 set: no presenter passed, take it from the registry
        if ((defaults & 1) != 0) {
            // The registry call takes no extra constructor parameters, so an empty array is
            // copied.
            Object[] params = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.consume(DefaultHolder.LOCAL_REGISTRY);
            String key = ScreenKeys.keyOf((ScreenKeyProvider) composer.consume(ScreenKeys.LOCAL_KEY_PROVIDER));
            boolean registryChanged = composer.changed(registry);
            Object cached = composer.rememberedValue();
            // A presenter is fetched only when the registry instance changes or nothing has been
            // remembered yet; otherwise the remembered one survives recomposition.
            if (registryChanged || cached == empty) {
                cached = (PrivacyPresenter) registry.getOrCreate(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrivacyPresenter.class), false,
                        Arrays.copyOf(params, 0));
                composer.updateRememberedValue(cached);
            }
            presenter = (PrivacyPresenter) (jd0.e_2) cached;
        }
        Router router = (Router) composer.consume(RouterLocal.LOCAL_ROUTER);
        // The Boolean read from LOCAL_FLAG is negated before it is passed; a null value there
        // would throw when it is unboxed.
        ModalBottomSheet.show(presenter, !(Boolean) composer.consume(FilterComposables.LOCAL_FLAG), previewContent, composer,
                384);
        // Uses | rather than || so both changedInstance calls run on every composition and the
        // composer's recorded comparisons stay in step.
        boolean changed = composer.changedInstance(presenter) | composer.changedInstance(router);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new RouterEffectLambda(presenter, router, null, 17);
            composer.updateRememberedValue(effect);
        }
        // The effect is keyed only on the presenter, so a new router rebuilds the remembered
        // lambda but does not restart a running effect.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(presenter, (Function2) effect, composer, 0);
    }
}
