/*
 * Composable entry for the proceed screen. When bit 0 of i is set, it obtains a ProceedViewModel
 * from the ViewModelRegistry found through RegistryLocals. It then shows the model through
 * ModalBottomSheet with the shared contentLambda. Finally it passes the model and a
 * FormContentLambda, built from the model and the current FlowObserver, to c2.b_2.f.
 */
package app.proceed;

import app.task.j_2;
import app.task.n_2;
import app.task.u0_2;

import app.chart.ChartIcons;

import f80.j0_2;

import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;

import form.FormContentLambda;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import app.coroutine.ViewModel;

import app.pinreset.ScreenLambdas;

import registry.RegistryLocals;
import app.registry.ViewModelRegistry;

import app.util3.ModalBottomSheet;

public abstract class AboutModelCompanion {
    public static final k2.b_2 contentLambda = new k2.b_2(new ScreenLambdas(19),
            false, -1246189722);

    public static final void content(ProceedViewModel vm, n_2 composer, int i) {
        u0_2 composerEmpty = j_2.a;
        // Bit 0 set: the view model was not passed and is resolved from the registry.
        if ((i & 1) != 0) {
            // No constructor arguments are given, so Arrays.copyOf hands getOrCreate a new empty
            // array.
            Object[] args = new Object[0];
            ViewModelRegistry registry = (ViewModelRegistry) composer.k(RegistryLocals.registry);
            String name = FlowAnimations.animationName(
                    (FlowAnimation) composer.k(FlowAnimations.codec));
            boolean changedInstance = composer.g(registry);
            Object objO0 = composer.O();
            // A new view model is requested only when changedInstance is true or the value from
            // composer.O() equals composerEmpty. Otherwise the object obtained earlier is reused.
            if (changedInstance || objO0 == composerEmpty) {
                objO0 = (ProceedViewModel) registry.getOrCreate(name, j0_2.a.b(ProceedViewModel.class), false,
                        Arrays.copyOf(args, 0));
                composer.o0(objO0);
            }
            vm = (ProceedViewModel) (ViewModel) objO0;
        }
        FlowObserver flowObserver = (FlowObserver) composer.k(FlowCache.observer);
        // The second argument is the negation of the boolean read through ChartIcons.iconSettings,
        // and 384 is passed as the last int.
        ModalBottomSheet.show(vm, !((Boolean) composer.k(ChartIcons.iconSettings)).booleanValue(), contentLambda,
                composer, 384);
        // The non-short-circuit | makes composer.i run for both vm and flowObserver on every call,
        // even when the first already reports a change.
        boolean changedInstance2 = composer.i(vm) | composer.i(flowObserver);
        Object objO02 = composer.O();
        if (changedInstance2 || objO02 == composerEmpty) {
            // The lambda is rebuilt only when either input changed or the value equals
            // composerEmpty, so the Function2 passed below stays the same object across otherwise
            // unchanged calls.
            objO02 = new FormContentLambda(vm, flowObserver, null, 17);
            composer.o0(objO02);
        }
        c2.b_2.f(composer, vm, (Function2) objO02);
    }
}
