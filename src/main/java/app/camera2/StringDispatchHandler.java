/*
 * Turns text entered for a bank card field into a change event for the parent form. Each call
 * wraps the string with the id of one field of the captured card and passes both to the captured
 * two-argument callback.
 */
package app.camera2;

import app.form3.FieldId2;
import app.form3.InputValue;

import app.payment2.BankCardField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringDispatchHandler implements Function1 {
    public final int kind;
    public final Function2 onFieldChange;
    public final BankCardField card;

    public StringDispatchHandler(Function2 onFieldChange, BankCardField card, int kind) {
        this.kind = kind;
        this.onFieldChange = onFieldChange;
        this.card = card;
    }

    @Override
    public final Object invoke(Object o) {
        int i = this.kind;
        String it = (String) o;
        Function2 function2 = this.onFieldChange;
        // Kind 0 reports the number field; kind 1 and every other kind report the expiration date
        // field.
        switch (i) {
            case 0:
                BankCardField bankCardField = this.card;
                function2.invoke(new FieldId2(bankCardField.number.id), new InputValue(it));
                return Unit.INSTANCE;
            case 1:
                BankCardField bankCardField2 = this.card;
                function2.invoke(new FieldId2(bankCardField2.expirationDate.id), new InputValue(it));
                return Unit.INSTANCE;
            default:
                BankCardField bankCardField3 = this.card;
                function2.invoke(new FieldId2(bankCardField3.expirationDate.id), new InputValue(it));
                return Unit.INSTANCE;
        }
    }
}
