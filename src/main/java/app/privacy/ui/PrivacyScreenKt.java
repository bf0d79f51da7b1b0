package app.privacy.ui;

import app.task.n_2;
import app.task.u0_2;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.navigation.Router;
import app.navigation.RouterLocal;
import app.navigation.ScreenKeyProvider;
import app.navigation.ScreenKeys;

import app.filter.FilterComposables;

import app.camera.ScreenLambdas;

import f80.j0_2;

import app.util3.ModalBottomSheet;

import app.chart.ChartIcons;

import app.trade.ui2.RouterEffectLambda;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class PrivacyScreenKt {
    public static final k2.b_2 screenEffect;
    public static final k2.b_2 previewContent;

    static {
        ScreenLambdas screenLambdas = new ScreenLambdas(1);
        screenEffect = new k2.b_2(screenLambdas, false, 1661415893);
        ChartIcons chartIcons = new ChartIcons(5);
        previewContent = new k2.b_2(chartIcons, false, 191136626);
    }

    /**
     * If bit 0 of defaults is set, the presenter argument is ignored and one is taken from the
     * registry.
     */
    public static final void PrivacyScreen(PrivacyPresenter presenter, n_2 composer, int defaults) {
        u0_2 empty = c2.j_2.a;
        // Bit 0 set: no presenter passed, take it from the registry
        if ((defaults & 1) != 0) {
            Object[] params = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.k(DefaultHolder.LOCAL_REGISTRY);
            String key = ScreenKeys.keyOf((ScreenKeyProvider) composer.k(ScreenKeys.LOCAL_KEY_PROVIDER));
            boolean registryChanged = composer.g(registry);
            Object cached = composer.O();
            // The presenter is cached in the composition. It is fetched again only when the
            // registry changes or nothing is cached yet, and it is keyed by the current screen
            // key.
            if (registryChanged || cached == empty) {
                cached = (PrivacyPresenter) registry.getOrCreate(key, j0_2.a.b(PrivacyPresenter.class), false,
                        Arrays.copyOf(params, 0));
                composer.o0(cached);
            }
            presenter = (PrivacyPresenter) (jd0.e_2) cached;
        }
        Router router = (Router) composer.k(RouterLocal.LOCAL_ROUTER);
        ModalBottomSheet.show(presenter, !(Boolean) composer.k(FilterComposables.LOCAL_FLAG), previewContent, composer,
                384);
        // The non-short-circuit | makes both i() calls run on every composition. With || the
        // router check would be skipped whenever the presenter changed.
        boolean changed = composer.i(presenter) | composer.i(router);
        Object effect = composer.O();
        // The effect lambda is rebuilt only when the presenter or the router changes, so
        // recompositions otherwise reuse the cached one.
        if (changed || effect == empty) {
            effect = new RouterEffectLambda(presenter, router, null, 17);
            composer.o0(effect);
        }
        c2.b_2.f(composer, presenter, (Function2) effect);
    }
}
