/*
 * Builds the account list for a transfer screen as composable content that takes an
 * AccountModePresenter, a composer and change flags. Kind 0 shows the withdrawalAccount title with
 * the fromAccount label, and any other kind shows depositAccount with toAccount; both list the
 * options held in state.customValues. A chosen option goes to an AccountSelectedHandler, which
 * passes it to the view model's source intent (kind 0) or destination intent (otherwise) and then
 * calls the presenter's dismissEventPresentation. The dismiss callback is bound to that same
 * method. Both callbacks are kept in the composer between calls and are replaced only under the
 * conditions traced below.
 */
package app.transfer.ui;

import app.flow.transform.AccountModePresenter;
import app.form3.SelectorField;
import app.paymentmethod.PaymentMethodListKt;
import app.ui2.StringResolver;
import reference.BoundMethodReference;
import resource2.Res;

import com.litefinance.cabinet.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountPickerContent implements kotlin.jvm.functions.Function3 {
    /**
     * 0 builds the withdrawal (source) list; every other value builds the deposit (destination)
     * list.
     */
    public final int kind;
    /**
     * Supplies the listed options through customValues, read again on each call.
     */
    public final SelectorField state;
    /**
     * Receives the selected account through its selectSource or selectDestination intent.
     */
    public final TransferViewModel2 viewModel;

    public AccountPickerContent(SelectorField state, TransferViewModel2 viewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                AccountModePresenter accountModePresenter = (AccountModePresenter) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When the flag bits worth 2 and 4 are both clear, they are filled from composer.g
                // on the presenter: 4 if it returns true, 2 if it returns false.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(accountModePresenter) ? 4 : 2;
                }
                // Drawing happens only when composer.T accepts. Its second argument is false
                // exactly when the flags masked by 19 equal 18: flags 18 give false, flags 20 give
                // 16 and so true.
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    Res title = StringResolver.resolve(R.string.withdrawalAccount);
                    ArrayList options = this.state.customValues;
                    TransferViewModel2 presenter = this.viewModel;
                    boolean presenterChanged = composer.g(presenter);
                    // For the select callback, a presenter bit value of 4 forces a rebuild. For
                    // the dismiss callback it is the only trigger besides an empty slot.
                    int dismissBits = intValue & 14;
                    boolean invalid = presenterChanged | dismissBits == 4;
                    // Remembered callbacks are recreated only when their inputs change.
                    Object onSelect = composer.O();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (invalid || onSelect == empty) {
                        // A kind 1 handler routes the pick to selectSourceIntent, which matches
                        // the withdrawal list.
                        onSelect = new AccountSelectedHandler(presenter, accountModePresenter, 1);
                        composer.o0(onSelect);
                    }
                    Function1 onSelectFunction = (Function1) onSelect;
                    int dismissChanged = dismissBits == 4 ? 1 : 0;
                    Object onDismiss = composer.O();
                    if (dismissChanged != 0 || onDismiss == empty) {
                        // The dismiss callback calls the same presenter method that the select
                        // handler calls after a pick.
                        BoundMethodReference reference = new BoundMethodReference(0, accountModePresenter, AccountModePresenter.class, "dismissEventPresentation",
                                "dismissEventPresentation()V", 0, 19);
                        composer.o0(reference);
                        onDismiss = reference;
                    }
                    PaymentMethodListKt.ListSection(title, R.string.fromAccount, options, onSelectFunction, (Function0) (m80.e_2) onDismiss, null, composer, 0);
                } else {
                    // This branch is taken when composer.T rejects, so no list is emitted for this
                    // call.
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            // Mirrors case 0 for the destination side. Only the strings, the handler kind and the
            // last reference argument differ.
            default: {
                AccountModePresenter accountModePresenter = (AccountModePresenter) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(accountModePresenter) ? 4 : 2;
                }
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    Res title = StringResolver.resolve(R.string.depositAccount);
                    ArrayList options = this.state.customValues;
                    TransferViewModel2 presenter = this.viewModel;
                    boolean presenterChanged = composer.g(presenter);
                    int dismissBits = intValue & 14;
                    boolean invalid = presenterChanged | dismissBits == 4;
                    Object onSelect = composer.O();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (invalid || onSelect == empty) {
                        // A kind 0 handler routes the pick to selectDestinationIntent.
                        onSelect = new AccountSelectedHandler(presenter, accountModePresenter, 0);
                        composer.o0(onSelect);
                    }
                    Function1 onSelectFunction = (Function1) onSelect;
                    int dismissChanged = dismissBits == 4 ? 1 : 0;
                    Object onDismiss = composer.O();
                    if (dismissChanged != 0 || onDismiss == empty) {
                        BoundMethodReference reference = new BoundMethodReference(0, accountModePresenter, AccountModePresenter.class, "dismissEventPresentation",
                                "dismissEventPresentation()V", 0, 18);
                        composer.o0(reference);
                        onDismiss = reference;
                    }
                    PaymentMethodListKt.ListSection(title, R.string.toAccount, options, onSelectFunction, (Function0) (m80.e_2) onDismiss, null, composer, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
