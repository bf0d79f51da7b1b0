/*
 * Function1 that takes a typed string and dispatches it to the view model as an InputValue, keyed
 * by the id of one amount field. Kind 0 targets amount.input and any other kind targets
 * amount.converted.
 */
package app.feature;

import app.form3.InputValue;
import app.details.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldValueSetter implements Function1
{
    public final int kind;
    public final BaseViewModel dispatcher;
    public final ViewState store;
    
    public FieldValueSetter(final BaseViewModel dispatcher, final ViewState store, final int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.store = store;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final String s = (String)o;
        switch (kind) {
            case 0: {
                // The id is read on each call from the ViewState captured at construction, so the
                // key stays tied to that state object. A non-String argument throws
                // ClassCastException.
                final String key = this.store.amount.input.id;
                final InputValue value = new InputValue(s);
                this.dispatcher.dispatchRequest(key, value);
                return Unit.INSTANCE;
            }
            default: {
                final String key = this.store.amount.converted.id;
                final InputValue value = new InputValue(s);
                this.dispatcher.dispatchRequest(key, value);
                return Unit.INSTANCE;
            }
        }
    }
}
