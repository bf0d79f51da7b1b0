/*
 * Function object whose invoke behaviour is chosen by the kind passed at construction. Kind 0 maps
 * an account-details result onto an action of the shared CardScreenViewModel. Any other kind
 * treats its argument as a failure and may show an error snackbar. Both branches return Unit.
 */
package app.card.ui;

import androidx.glance.appwidget.protobuf.g1_2;

import com.garmetor.core.domain.entity.DomainEntity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.contest2.ContentFactory;
import app.feedback2.SnackbarContent;
import app.error.presentation.ErrorStateMapper;
import app.network.model.AccountDetails;
import app.network.model.AccountDetailsContract;
import app.network.model.CryptoDetails;
import model.Form;
import model.Message;
import app.network.model.Redirect;

public final class EffectHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 handles a result, and every other value handles a Throwable.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ CardScreenViewModel store;

    public /* synthetic */ EffectHandler(CardScreenViewModel cardScreenViewModel, int i) {
        this.kind = i;
        this.store = cardScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SnackbarContent snackbarContent;
        switch (this.kind) {
            case 0:
                // The argument must be an AccountDetailsContract, or the cast throws
                // ClassCastException before any branch runs.
                AccountDetailsContract result = (AccountDetailsContract) obj;
                boolean z = result instanceof CryptoDetails;
                CardScreenViewModel cardScreenViewModel = this.store;
                if (z) {
                    cardScreenViewModel.handleResult(ContestModelCompanion.INSTANCE);
                } else if (result instanceof Form) {
                    // Form and Redirect results both lead to handleResult with the same
                    // CurrentPrizeCompanion value.
                    cardScreenViewModel.handleResult(CurrentPrizeCompanion.INSTANCE);
                } else if (result instanceof Message) {
                    // A Message result passes Unit.INSTANCE with the feature's effects to g1_2.c
                    // and does not call handleResult.
                    g1_2.c(cardScreenViewModel.feature.effects, Unit.INSTANCE, null, 6);
                } else if (result instanceof Redirect) {
                    cardScreenViewModel.handleResult(CurrentPrizeCompanion.INSTANCE);
                } else {
                    if (!(result instanceof AccountDetails)) {
                        // Reached only by a subtype that none of the five checks above match; such
                        // a value fails loudly instead of being ignored.
                        throw new NoWhenBranchMatchedException();
                    }
                    // Only AccountDetails carries entries; they are wrapped in a ContentFactory
                    // with kind 2 and handed to present.
                    cardScreenViewModel.present(new ContentFactory(((AccountDetails) result).entries, 2));
                }
                return Unit.INSTANCE;
            default:
                Throwable throwable = (Throwable) obj;
                boolean z2 = throwable instanceof DomainEntity;
                CardScreenViewModel cardScreenViewModel2 = this.store;
                // A DomainEntity failure is dropped without any UI. Every other throwable becomes
                // a snackbar whose text comes from ErrorStateMapper.
                if (!z2) {
                    snackbarContent = new SnackbarContent(ErrorStateMapper.getErrorMessage(throwable), null, null, 54);
                    cardScreenViewModel2.present(snackbarContent);
                }
                return Unit.INSTANCE;
        }
    }
}
