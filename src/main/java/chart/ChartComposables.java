/*
 * Hosts the chart screen's composable entry point plus two static keyed content holders, built
 * from ContentLambda 17 and ScreenLambda 8. ChartContent resolves a ChartScreen, taking it from
 * the registry when the caller passes none. It shows the screen through ScreenSheet.ComposeSheet
 * with a ChartContentLambda for the period, then attaches a ScreenEffectLambda tied to the view
 * model and the screen host.
 */
package chart;

import app.cabinet.ui3.ContentLambda;
import app.events2.ScreenLambda;
import app.flow.FlowAnimations;
import app.registry.ViewModelRegistry;
import app.registry.ViewModelRegistryLocal;
import app.util3.ScreenSheet;

import app.task.j_2;
import app.task.n_2;
import app.task.u0_2;

import challenge.AnniversaryChallenge;

import content.ChartContentLambda;

import effects.ScreenEffectLambda;

import f80.j0_2;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import scope.ScopeKeys;
import scope.ScopeOwner;
import scope.ScreenHost;
import scope.ScreenHostLocal;

public abstract class ChartComposables {
    public static final k2.b_2 keyDefault;
    public static final k2.b_2 keyAlternate;

    static {
        ContentLambda defaultContent = new ContentLambda(17);
        keyDefault = new k2.b_2(defaultContent, false, -961869975);
        ScreenLambda alternateContent = new ScreenLambda(8);
        keyAlternate = new k2.b_2(alternateContent, false, -120163438);
    }

    public static final void ChartContent(AnniversaryChallenge period, ChartScreen viewModel, n_2 composer, int defaults) {
        u0_2 empty = j_2.a;
        // Bit 2 of the defaults mask means no view model was passed, so one is remembered from the registry.
        if ((defaults & 2) != 0) {
            Object[] arguments = {period};
            ViewModelRegistry registry = (ViewModelRegistry) composer.k(ViewModelRegistryLocal.LOCAL);
            String key = ScopeKeys.keyOf((ScopeOwner) composer.k(ScopeKeys.LOCAL_OWNER));
            boolean registryChanged = composer.g(registry);
            Object remembered = composer.O();
            if (registryChanged || remembered == empty) {
                // The registry lookup uses the current scope owner's key and passes the period as
                // its single argument. The result is stored, so later passes skip this lookup
                // unless the registry changed or nothing is stored yet.
                remembered = (ChartScreen) registry.getOrCreate(key, j0_2.a.b(ChartScreen.class), false, Arrays.copyOf(arguments, 1));
                composer.o0(remembered);
            }
            viewModel = (ChartScreen) (jd0.e_2) remembered;
        }
        k2.b_2 content = k2.c_2.e(-1072769574, true, new ChartContentLambda(20, period), composer);
        ScreenHost host = (ScreenHost) composer.k(ScreenHostLocal.LOCAL);
        // ComposeSheet receives the negation of localAnimationEnabled, along with the period
        // content built above.
        ScreenSheet.ComposeSheet(viewModel, !(Boolean) composer.k(FlowAnimations.localAnimationEnabled), content, composer, 384);
        boolean instancesChanged = composer.i(viewModel) | composer.i(host);
        Object effect = composer.O();
        // The effect is rebuilt only when viewModel or host changed or nothing is stored yet, so
        // passes with the same pair reuse one ScreenEffectLambda.
        if (instancesChanged || effect == empty) {
            effect = new ScreenEffectLambda(viewModel, host, null, 19);
            composer.o0(effect);
        }
        c2.b_2.f(composer, viewModel, (Function2) effect);
    }
}
