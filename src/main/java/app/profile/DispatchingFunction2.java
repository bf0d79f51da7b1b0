/*
 * Routes a two-argument Kotlin function call to one receiver method, chosen by the caseIndex fixed
 * at construction. Cases 0 to 5 hand a Form and a continuation to ProfileRepositoryImpl, and 6 and
 * 7 forward a field edit to BaseViewModel. Case 8 computes and records a flag from a
 * SerialDescriptor element, 9 and 11 call repository methods with a continuation, and 10, 12 and
 * every other index pass an Event to ViewModelState. Receiver and arguments are cast per case, so
 * pairing a case with the wrong types fails with ClassCastException.
 */
package app.profile;

import f80.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.account5.Category;
import app.banners.ProfileRepositoryImpl;
import app.details.BaseViewModel;
import app.finance.history.WithdrawalRepository;
import app.form3.FieldId2;
import app.form3.Form;
import app.form3.FormValue;
import app.state2.ViewModelState;
import app.trading.nav.Event;
import account.repository.AccountRepositoryImpl;

public final class DispatchingFunction2 extends o_2 implements Function2 {

    /**
     * Any value other than 0 to 12 falls into the default branch, which behaves like cases 10 and
     * 12.
     */
    public final int caseIndex;

    /**
     * Like DispatchingFunction1, the super call takes flags ahead of owner and receiver.
     */
    public DispatchingFunction2(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            // The suspend-style calls in cases 0 to 5, 9 and 11 return the callee's result
            // unchanged, so a suspension marker or a final value reaches the caller as is.
            case 0: {
                Object parent = this.receiver;
                Form form = (Form) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((ProfileRepositoryImpl) parent).saveFormB(form, continuation);
            }
            case 1: {
                Object parent = this.receiver;
                Form form = (Form) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((ProfileRepositoryImpl) parent).saveProfileDetails(form, continuation);
            }
            case 2: {
                Object parent = this.receiver;
                Form form = (Form) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((ProfileRepositoryImpl) parent).submitAuthWithDeviceId(form, continuation);
            }
            case 3: {
                Object parent = this.receiver;
                Form form = (Form) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((ProfileRepositoryImpl) parent).updatePassword(form, continuation);
            }
            case 4: {
                Object parent = this.receiver;
                Form form = (Form) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((ProfileRepositoryImpl) parent).saveAddressInfo(form, continuation);
            }
            case 5: {
                Object parent = this.receiver;
                Form form = (Form) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((ProfileRepositoryImpl) parent).updateUsername(form, continuation);
            }
            case 6: {
                Object parent = this.receiver;
                // The field id is unwrapped from FieldId2 to its String before dispatch;
                // dispatchRequest's own result is ignored and Unit returned.
                String fieldId = ((FieldId2) first).value;
                FormValue value = (FormValue) second;
                ((BaseViewModel) parent).dispatchRequest(fieldId, value);
                return Unit.INSTANCE;
            }
            case 7: {
                Object parent = this.receiver;
                String fieldId = ((FieldId2) first).value;
                FormValue value = (FormValue) second;
                ((BaseViewModel) parent).dispatchRequest(fieldId, value);
                return Unit.INSTANCE;
            }
            case 8: {
                Object parent = this.receiver;
                SerialDescriptor descriptor = (SerialDescriptor) first;
                Number indexNumber = (Number) second;
                vb0.r_2 marker = (vb0.r_2) parent;
                // Worked cases: s(index) true gives false without consulting r(index); s false
                // with r(index).m() true gives true; s false with m() false gives false. The same
                // value is written to marker.b and returned boxed as a Boolean, so the receiver
                // keeps the latest outcome.
                int index = indexNumber.intValue();
                boolean optional = descriptor.s(index);
                boolean unmarkedNull = false;
                if (!optional && descriptor.r(index).m()) {
                    unmarkedNull = true;
                }
                marker.b = unmarkedNull;
                return unmarkedNull;
            }
            case 9: {
                Object parent = this.receiver;
                String formId = (String) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((WithdrawalRepository) parent).fetchForm(formId, continuation);
            }
            case 10: {
                Object parent = this.receiver;
                Event event = (Event) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                // The continuation is cast but not passed on; onEvent runs with the event alone,
                // and its result is returned directly, the same as in case 12 and the default.
                return ((ViewModelState) parent).onEvent(event);
            }
            case 11: {
                Object parent = this.receiver;
                Category category = (Category) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((AccountRepositoryImpl) parent).submitAccountForm(category, continuation);
            }
            case 12: {
                Object parent = this.receiver;
                Event event = (Event) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((ViewModelState) parent).onEvent(event);
            }
            default: {
                Object parent = this.receiver;
                Event event = (Event) first;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) second;
                return ((ViewModelState) parent).onEvent(event);
            }
        }
    }
}
