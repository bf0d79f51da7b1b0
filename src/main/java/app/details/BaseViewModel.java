/*
 * Provides shared plumbing for screens built on a PoliticalExposureViewModel context. Subclasses
 * supply reduce, which turns the current view state and the context's current Form into a value.
 * emitState and emitScanResult both run that reduction, then call g1_2.c with the submitResult or
 * the scanResult loader respectively. setupScreen registers a ScreenSpec against both loaders and
 * fills omitted arguments from a bit mask.
 */
package app.details;

import app.screens2.ActionDispatcher;

import androidx.glance.appwidget.protobuf.g1_2;

import app.onboarding3.BoundFunction;

import app.coroutine.state.ValueCallback;

import com.google.android.gms.internal.measurement.e4_2;

import app.flow5.DispatchLambda;

import flow.MutableStateFlow;
import flow.StateFlow;

import app.form3.Form;
import app.form3.FormValue;

import app.coroutine2.MapUtils;

import app.ui.content.TextInputCallback;

import intents.IntentBinder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import loader.ScreenLoader;

import mappers.DefaultMapper;

import app.coroutine.ViewModel;

import app.politics.PoliticalExposureViewModel;

import app.common.ScreenSpec;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Every helper built here reaches the loaders and the form state through this field, including
     * setupScreen, both emit methods and RetryAction.
     */
    public final PoliticalExposureViewModel context;

    public BaseViewModel(PoliticalExposureViewModel context) {
        this.context = context;
    }

    /**
     * Each set bit of i swaps one argument for a default: 4 for valueMapper, 8 for handlerMapper,
     * 16 for inputHandler and 32 for rowFunction; 64 turns useDefault on and 128 replaces
     * dispatchLambda with IgnoreError. Bits 1 and 2 are never read, so function2 and function1 are
     * always used as passed. For i = 132 (128 + 4), the value mapper and the error handler are
     * defaults and the rest come from the caller.
     */
    public static void setupScreen(BaseViewModel baseViewModel, ScreenSpec screenSpec, Function2 function2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function22, DispatchLambda dispatchLambda, int i) {
        Function1 valueMapper = (i & 4) != 0 ? new DefaultMapper(6) : function12;
        Function1 handlerMapper = (i & 8) != 0 ? new DefaultMapper(7) : function13;
        Function1 inputHandler = (i & 16) != 0 ? new ActionDispatcher(16, baseViewModel) : function14;
        Function2 rowFunction = (i & 32) != 0 ? new BoundFunction(function2, 2, (byte) 0) : function22;
        boolean useDefault = (i & 64) != 0;
        Object errorHandler = (i & 128) != 0 ? IgnoreError.INSTANCE : dispatchLambda;
        PoliticalExposureViewModel politicalExposureViewModel = baseViewModel.context;
        ScreenLoader screenLoader = politicalExposureViewModel.scanResult;
        // The retry action is built with id 1, so invoking it repeats the emitScanResult reduction
        // against the scanResult loader.
        e4_2 actionCallback = new e4_2(new RetryAction(baseViewModel, 1), errorHandler);
        MapUtils.addHandler(screenSpec, screenLoader, function1, new BoundFunction(function2, 3, (byte) 0), handlerMapper, useDefault, actionCallback);
        IntentBinder.bind(screenSpec, politicalExposureViewModel.submitResult, new TextInputCallback(1, inputHandler), new AccountRowLambda(1, function2, baseViewModel), null, new AccountRowLambda(2, function2, function1), new ValueCallback(1, valueMapper), new AccountRowLambda(0, function2, rowFunction), 8);
    }

    public final void emitScanResult() {
        // Both casts are preconditions: getViewState must return a MutableStateFlow and the state
        // reader must hold a Form, otherwise this throws ClassCastException.
        Object reduced = reduce(((MutableStateFlow) getViewState()).getValue(), (Form) this.context.stateReader.state.getValue());
        PoliticalExposureViewModel politicalExposureViewModel = this.context;
        ScreenLoader screenLoader = politicalExposureViewModel.scanResult;
        g1_2.c(screenLoader, reduced, null, 6);
    }

    public abstract Object reduce(Object event, Form eventType);

    /**
     * This method is not final, so a subclass may override it. RetryAction reads the form through
     * here, while both emit methods read context.stateReader directly.
     */
    public StateFlow getStateFlow() {
        return this.context.stateReader;
    }

    public void dispatchRequest(String str, FormValue formValue) {
        this.context.updateData(str, formValue);
    }

    public void emitState() {
        Object reduced = reduce(((MutableStateFlow) getViewState()).getValue(), (Form) this.context.stateReader.state.getValue());
        PoliticalExposureViewModel politicalExposureViewModel = this.context;
        ScreenLoader screenLoader = politicalExposureViewModel.submitResult;
        g1_2.c(screenLoader, reduced, null, 6);
    }
}
