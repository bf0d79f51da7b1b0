/*
 * Keeps a form in a state flow that starts as an empty Form and is edited one field at a time. The
 * same state is exposed as a read-only view through stateReader. After the state flow exists, the
 * constructor also creates two loaders on this model, one from a screen lambda and one from a
 * finance lambda.
 */
package app.politics;

import app.cabinet3.ScreenFlowLambda;
import app.compose.functions.ComposableContent;
import kotlinx.coroutines.CoroutineScope;
import app.finance.history.FinanceSuspendLambda;
import app.form3.Form;
import app.form3.FormValue;
import app.info.ComponentInfo;
import app.screen.loader.ScreenLoader;
import app.stateflow.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

public final class PoliticalExposureViewModel extends ComponentInfo {
    public final Object reducer;
    public final ScreenLoader screenFlow;
    public final StateFlow stateReader;
    public final MutableStateFlow stateFlow;
    public final ScreenLoader financeFlow;
    public final Object renderer;
    public final Object validator;

    public PoliticalExposureViewModel(Function2 reducer, ComposableContent renderer, Function2 validator, CoroutineScope coroutineScope) {
        super(coroutineScope);
        this.reducer = reducer;
        this.renderer = renderer;
        this.validator = validator;
        this.stateFlow = FlowUtils.mutableStateFlow(new Form());
        this.stateReader = FlowUtils.asStateFlow(this.stateFlow);
        this.screenFlow = ComponentInfo.createLoader(this, new ScreenFlowLambda(this, null, 20));
        this.financeFlow = ComponentInfo.createLoader(this, new FinanceSuspendLambda(this, null, 2));
    }

    public final void updateData(String index, FormValue data) {
        MutableStateFlow stateFlow;
        Object value;
        do {
            stateFlow = this.stateFlow;
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ((Form) value).setFieldValue(index, data)));
    }
}
