/*
 * Wraps a two-argument function as an ItemMapper: map passes the stored CoroutineScope and the
 * incoming item to the function and casts the result to ViewModelState. The kind fixed at
 * construction decides which function type and item type the casts expect, so function, kind and
 * the items passed in must agree or a ClassCastException follows.
 */
package app.mapping2;

import app.trade.close.ComposeLambda;

import app.onboarding3.RegistrationStatus;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.flow3.AuthState;

import app.flow5.AuthorizedFlowState;

import app.di7.BinaryProvider;

import app.status.StatusStateFactory;

import app.trade.ui.ItemMapper;

import app.state2.ViewModelState;

import os.CentOption;

/** Maps an item by passing it with the host to the wrapped function. */
public final class FunctionMapper implements ItemMapper {
    public final Function2 function;
    public final CoroutineScope host;
    /**
     * Kinds 0, 1 and 2 have their own branches; any other value, negatives included, takes the
     * BinaryProvider branch.
     */
    public final int kind;
    public FunctionMapper(Function2 function, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.function = function;
        this.host = coroutineScope;
    }

    @Override
    public final ViewModelState map(Object obj) {
        switch (kind) {
            case 0:
                return (ViewModelState) this.function.invoke(this.host, (AuthState) obj);
            case 1:
                return (ViewModelState) ((ComposeLambda) this.function).invoke(this.host, (CentOption) obj);
            case 2:
                return (ViewModelState) ((StatusStateFactory) this.function).invoke(this.host, (RegistrationStatus) obj);
            default:
                return (ViewModelState) ((BinaryProvider) this.function).invoke(this.host, (AuthorizedFlowState) obj);
        }
    }
}
