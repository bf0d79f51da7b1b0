/*
 * Resume point for AmountLabelLambda.write. L$0 keeps an AmountLabelLambda across a suspension and
 * result takes the resumed value. invokeSuspend sets label's sign bit before re-entering write
 * with this object.
 */
package app.settings3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsWriteContinuation extends ContinuationImpl {
    public AmountLabelLambda L$0;
    public Object result;
    public int label;
    public final AmountLabelLambda this$0;

    public SettingsWriteContinuation(AmountLabelLambda amountLabelLambda, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = amountLabelLambda;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.write(this);
    }
}
