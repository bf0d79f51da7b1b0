/*
 * Click action for one feature row, run as a Function0. When invoked, it sends the row's feature
 * through the shared FeatureIntents toggle factory and returns Unit.
 */
package app.feature2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureAction implements Function0 {
    public final int kind;
    public final FeatureIntents state;
    public final FeatureToggle item;

    public FeatureAction(FeatureIntents featureIntents, FeatureToggle featureToggle, int i) {
        this.kind = i;
        this.state = featureIntents;
        this.item = featureToggle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // ItemListContent creates this with kinds 0, 1 and 2. All three cases do the same
        // dispatch, so the kind never changes the result.
        switch (this.kind) {
            case 0:
                this.state.toggleFeatureIntent.dispatch(this.item.feature);
                return Unit.a;
            case 1:
                this.state.toggleFeatureIntent.dispatch(this.item.feature);
                return Unit.a;
            default:
                this.state.toggleFeatureIntent.dispatch(this.item.feature);
                return Unit.a;
        }
    }
}
