/*
 * Compose-style content lambda that renders one of two picker sections, chosen by $r8$classId:
 * variant 0 lists the SelectorField's customValues through PaymentMethodListKt.ListSection, and
 * any other variant lists its referrals through PaymentComponents.ReferralList. Each pass first
 * folds the AccountModePresenter into the integer flags. It draws only when the composer's T
 * returns true, and otherwise calls W. The section gets two callbacks: an AccountMode selection
 * callback built from the intents and the presenter, and an ActionInvoker bound to the presenter's
 * dismissEventPresentation.
 */
package app.state7;

import app.compose.lambda.PaymentComponents;
import app.flow.transform.AccountModePresenter;
import app.form3.SelectorField;
import app.paymentmethod.PaymentMethodListKt;
import app.ui2.StatusFilters;
import com.litefinance.cabinet.R;
import form.ActionInvoker;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import resource2.Res;

public final class AccountPickerLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Chooses the branch of invoke: 0 for the account list, any other value for the referral list.
     */
    public final int $r8$classId;
    public final SelectorField state;
    public final TransferIntents intents;

    public AccountPickerLambda(SelectorField selectorField, TransferIntents transferIntents, int i) {
        this.$r8$classId = i;
        this.state = selectorField;
        this.intents = transferIntents;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                AccountModePresenter accountModePresenter = (AccountModePresenter) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When both bits under mask 6 are clear, the presenter's flag is added from g: 4
                // if g returns true, else 2. Example: 0 becomes 4 or 2, while 18 has the bit 2 set
                // and stays 18.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(accountModePresenter) ? 4 : 2;
                }
                // The second argument is false only when the bits under mask 19 equal exactly 18.
                // With 4 from the step above they give 4, so true; with 18 they give false.
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    Res res = StatusFilters.singleFilter(R.string.withdrawalAccount);
                    ArrayList arrayList = this.state.customValues;
                    TransferIntents transferIntents = this.intents;
                    // The non-short-circuit | calls i(intents) on every pass, and the presenter
                    // counts as changed only when the bits under mask 14 equal 4.
                    boolean changed = composer.i(transferIntents) | ((intValue & 14) == 4);
                    Object selectCallback = composer.O();
                    Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new AccountMode, mode 1 here, is built and passed to o0 when either input
                    // changed or O() returned Compose's empty marker; otherwise the object O()
                    // returned is reused as the selection callback.
                    if (changed || selectCallback == emptyMarker) {
                        selectCallback = new AccountMode(transferIntents, accountModePresenter, 1);
                        composer.o0(selectCallback);
                    }
                    Function1 function1 = (Function1) selectCallback;
                    boolean presenterChanged = (intValue & 14) == 4;
                    Object dismissCallback = composer.O();
                    // The dismiss callback depends only on the presenter bit, not on the intents.
                    if (presenterChanged || dismissCallback == emptyMarker) {
                        dismissCallback = new ActionInvoker(0, accountModePresenter, AccountModePresenter.class, "dismissEventPresentation", "dismissEventPresentation()V", 0, 24);
                        composer.o0(dismissCallback);
                    }
                    PaymentMethodListKt.ListSection(res, R.string.fromAccount, arrayList, function1, (Function0) ((m80.e_2) dismissCallback), null, composer, 0);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            default:
                AccountModePresenter accountModePresenter2 = (AccountModePresenter) obj;
                c2.n_2 composer2 = (c2.n_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.g(accountModePresenter2) ? 4 : 2;
                }
                if (composer2.T(intValue2 & 1, (intValue2 & 19) != 18)) {
                    Res res2 = StatusFilters.singleFilter(R.string.selectFinancialAccount_partnerTransferAccount);
                    List list = this.state.referrals;
                    if (list == null) {
                        list = s70.f0_2.a;
                    }
                    TransferIntents transferIntents2 = this.intents;
                    boolean changed2 = composer2.i(transferIntents2) | ((intValue2 & 14) == 4);
                    Object selectCallback2 = composer2.O();
                    Object emptyMarker2 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed2 || selectCallback2 == emptyMarker2) {
                        selectCallback2 = new AccountMode(transferIntents2, accountModePresenter2, 0);
                        composer2.o0(selectCallback2);
                    }
                    Function1 function12 = (Function1) selectCallback2;
                    boolean presenterChanged2 = (intValue2 & 14) == 4;
                    Object dismissCallback2 = composer2.O();
                    if (presenterChanged2 || dismissCallback2 == emptyMarker2) {
                        dismissCallback2 = new ActionInvoker(0, accountModePresenter2, AccountModePresenter.class, "dismissEventPresentation", "dismissEventPresentation()V", 0, 23);
                        composer2.o0(dismissCallback2);
                    }
                    PaymentComponents.ReferralList(res2, list, function12, (Function0) ((m80.e_2) dismissCallback2), null, composer2, 0);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
        }
    }
}
