/*
 * Two Function2 bodies that share the captured ViewState. Kind 0 takes a Form and a FormField2 and
 * returns a Boolean that depends on the field's key. Any other kind renders WithdrawalScreen for
 * that state when composer.T returns true, and calls W otherwise.
 */
package app.feature;

import app.withdrawal.Withdrawal;
import app.form3.Form;
import app.form3.FormField2;
import app.form3.SelectorField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormFieldCheck implements Function2
{
    public final int kind;
    public final ViewState store;
    
    public FormFieldCheck(final ViewState store, final int kind) {
        this.kind = kind;
        this.store = store;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        switch (this.kind) {
            case 0: {
                final Form form = (Form)o;
                // A null key throws NullPointerException in the string switch; any key not listed
                // below yields false.
                final String key = ((FormField2)o1).getKey();
                boolean valid;
                switch (key) {
                    case "amount":
                        valid = PaymentScreens.hasValidTransferFields(form);
                        break;
                    case "account":
                        // instanceof is false for null, so a form without an account field yields
                        // false.
                        valid = form.getField("account") instanceof SelectorField;
                        break;
                    case "purse": {
                        final Withdrawal withdrawal = this.store.withdrawal;
                        // Needs both a purse field in the form and a withdrawal in the state with
                        // a non-null destination. A null withdrawal is treated like a missing
                        // destination.
                        if (form.getField("purse") != null && (withdrawal != null ? withdrawal.destination : null) != null) {
                            valid = true;
                            break;
                        }
                        valid = false;
                        break;
                    }
                    case "currency": {
                        final FormField2 field = form.getField("currency");
                        // Passes only when the currency field is absent or a SelectorField and the
                        // transfer fields are valid. For example, a non-selector currency field
                        // fails even when the transfer fields are valid.
                        if (!(field instanceof SelectorField) && field != null || !PaymentScreens.hasValidTransferFields(form)) {
                            valid = false;
                            break;
                        }
                        valid = true;
                        break;
                    }
                    case "transfer":
                        valid = PaymentScreens.hasValidTransferFields(form);
                        break;
                    default:
                        valid = false;
                        break;
                }
                return valid;
            }
            default: {
                final c2.n_2 composer = (c2.n_2)o;
                final int flags = (Integer)o1;
                // T gets the low flag bit and whether the two low bits differ from 2. For example,
                // flags 2 gives false, so W runs instead of WithdrawalScreen, while flags 3 gives
                // true.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    PaymentScreens.WithdrawalScreen(this.store, null, composer, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
