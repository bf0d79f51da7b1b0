/*
 * Content resolves a RoomsViewModel, passes it with defaultTheme to ModalBottomSheet.show, and
 * starts a LaunchedEffect that runs ObserveViewModelLambda with the current FlowObserver. Values
 * built here are stored through the composer and reused on later passes until their inputs report
 * a change.
 */
package app.rooms2;

import app.camera.ScreenLambdas;

import app.chart.ChartIcons;

import app.copier.ScreenContentLambda;

import app.coroutine.ViewModel;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;

import app.util3.ModalBottomSheet;

import kotlin.jvm.internal.Reflection;

import history.ObserveViewModelLambda;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

public abstract class RoomsScreen {
    public static final k2.b_2 defaultStyle;
    public static final k2.b_2 defaultTheme;

    static {
        ScreenContentLambda screenContentLambda = new ScreenContentLambda(17);
        defaultStyle = new k2.b_2(screenContentLambda, false, -596778748);
        ScreenLambdas screenLambdas = new ScreenLambdas(15);
        defaultTheme = new k2.b_2(screenLambdas, false, -1789538445);
    }

    public static final void Content(RoomsViewModel roomsViewModel, c2.n_2 composer, int i) {
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // When the lowest bit of i is set, the argument is replaced by a model from the registry,
        // keyed by the current animation name and the RoomsViewModel class, with no extra
        // arguments. With i 0, the caller's model is used as given.
        if ((i & 1) != 0) {
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
            String strAnimationName = FlowAnimations.animationName((FlowAnimation) composer.k(FlowAnimations.codec));
            boolean zG = composer.g(viewModelRegistry);
            Object objO = composer.O();
            // A new model is fetched only when g reports a change to the registry or O returns the
            // empty marker; otherwise the earlier one is reused.
            if (zG || objO == emptyMarker) {
                objO = (RoomsViewModel) viewModelRegistry.getOrCreate(strAnimationName, Reflection.a.b(RoomsViewModel.class), false, Arrays.copyOf(new Object[0], 0));
                composer.o0(objO);
            }
            roomsViewModel = (RoomsViewModel) ((ViewModel) objO);
        }
        final RoomsViewModel roomsViewModel2 = roomsViewModel;
        FlowObserver observer = (FlowObserver) composer.k(FlowCache.localObserver);
        // The flag passed to show is the negation of iconSettings, so a true setting passes false.
        boolean z = !((Boolean) composer.k(ChartIcons.iconSettings)).booleanValue();
        k2.b_2 theme = defaultTheme;
        ModalBottomSheet.show(roomsViewModel2, z, theme, composer, 384);
        // Uses | rather than || so both change checks always run; the lambda is rebuilt when
        // either reports a change or O returns the empty marker.
        boolean zI = composer.i(roomsViewModel2) | composer.i(observer);
        Object objO2 = composer.O();
        if (zI || objO2 == emptyMarker) {
            objO2 = new ObserveViewModelLambda(roomsViewModel2, observer, null, 1);
            composer.o0(objO2);
        }
        // Keyed on the view model, so the effect restarts when a different model instance is
        // passed.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(roomsViewModel2, (Function2) objO2, composer, 0);
    }
}
