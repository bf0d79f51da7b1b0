/*
 * Adapts a StoreImpl to ApiResult: getData hands back the store's data flow as is, and updateData
 * builds an s0_2 from the caller's block and passes it, with the same continuation, to the store's
 * own updateData, returning whatever that call returns.
 */
package app.config3;

import androidx.lifecycle.s0_2;

import kotlin.coroutines.Continuation;
import app.flow.Flow;
import app.store.ApiResult;
import app.store.StoreImpl;

import kotlin.jvm.functions.Function2;

public final class SuspendingRunner implements ApiResult {
    public final StoreImpl delegate;

    public SuspendingRunner(StoreImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Flow getData() {
        return this.delegate.data;
    }

    @Override
    public final Object updateData(Function2 block, Continuation continuation) {
        s0_2 state = new s0_2(block, null, 1);
        return this.delegate.updateData(state, continuation);
    }
}
