/*
 * Resume point for AccountRowLambda.update. invokeSuspend saves the resumed value in result and
 * sets label's sign bit to mark a resumption. It then re-enters update with both arguments null
 * and this object as the continuation.
 */
package app.settings3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountRowLambda this$0;

    public SettingsUpdateContinuation(AccountRowLambda accountRowLambda, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = accountRowLambda;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, null, this);
    }
}
