/*
 * Re-runs a BaseViewModel reduction. With id 0 it delegates to emitState and the submitResult
 * loader. Any other id reduces the view state together with the form from getStateFlow and calls
 * g1_2.c with the scanResult loader.
 */
package app.details;

import androidx.glance.appwidget.protobuf.g1_2;

import flow.MutableStateFlow;

import app.form3.Form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import loader.ScreenLoader;

import app.politics.PoliticalExposureViewModel;

public final class RetryAction implements Function0 {

    public final int id;

    public final BaseViewModel viewModel;

    public RetryAction(BaseViewModel baseViewModel, int i) {
        this.id = i;
        this.viewModel = baseViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.viewModel.emitState();
                return Unit.INSTANCE;
            default:
                // Unlike emitScanResult, this branch reads the form through getStateFlow, which a
                // subclass may override.
                BaseViewModel baseViewModel = this.viewModel;
                PoliticalExposureViewModel politicalExposureViewModel = baseViewModel.context;
                ScreenLoader screenLoader = politicalExposureViewModel.scanResult;
                Object reduced = baseViewModel.reduce(((MutableStateFlow) baseViewModel.getViewState()).getValue(), (Form) baseViewModel.getStateFlow().state.getValue());
                g1_2.c(screenLoader, reduced, null, 6);
                return Unit.INSTANCE;
        }
    }
}
