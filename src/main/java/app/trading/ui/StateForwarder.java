/*
 * No-argument action that reads the current value from the state holder and forwards it to
 * onChange. Kinds 0 and 1 both read the holder as a LimitsState and forward its StopKind type. Any
 * other kind forwards the holder's value itself as an AssetBucket.
 */
package app.trading.ui;

import app.limits.LimitsState;
import app.chart.model.StopKind;
import account.model.AssetBucket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateForwarder implements Function0 {
    public final int kind;
    public final Function1 onChange;
    public final c2.z0_2 stateHolder;

    public StateForwarder(Function1 function1, c2.z0_2 mutableState, int i) {
        this.kind = i;
        this.onChange = function1;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StopKind stopKind = ((LimitsState) this.stateHolder.getValue()).type;
                this.onChange.invoke(stopKind);
                return Unit.a;
            case 1:
                StopKind stopKind2 = ((LimitsState) this.stateHolder.getValue()).type;
                this.onChange.invoke(stopKind2);
                return Unit.a;
            default:
                // The cast holds only if the holder built for this kind stores an AssetBucket; a
                // LimitsState here would throw ClassCastException.
                AssetBucket assetBucket = (AssetBucket) this.stateHolder.getValue();
                this.onChange.invoke(assetBucket);
                return Unit.a;
        }
    }
}
