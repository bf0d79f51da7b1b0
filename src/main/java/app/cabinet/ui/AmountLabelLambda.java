/*
 * Maps one input to an action on a shared PaymentFlowViewModel, with the branch fixed by an
 * integer kind given at construction. Kinds 0 to 2 map the ordinal of three different input types
 * to the same four outcomes. Kind 3 closes the flow. Kind 4 passes a kind-5 instance to
 * StackActions.update. Kind 5, or any kind not matched, builds a result from the view model's
 * items.
 */
package app.cabinet.ui;

import app.payment.WithdrawalEffect;
import app.deposit.ui.ProfileEvent;
import app.screen.ProfileFlowResult;
import app.ui.content2.ContentItem;
import app.ui2.StackActions;
import app.nav.stack.ActionDispatcher;
import app.deposit.ui.PaymentFlowStep;
import wallet.action.ProfileAction;

import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AmountLabelLambda implements Function1 {
    /**
     * Selects the branch of invoke; it is set once by the constructor and never changed, so a
     * given instance always takes the same path.
     */
    public final int kind;
    public final PaymentFlowViewModel presenter;

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                // Ordinals map as 0 to close, 1 to restart, 2 to a profile request and 3 to a
                // verify-profile request, the last two sent through onEffect. For example, ordinal
                // 0 hits the empty case 0, leaves the switch and reaches close(); any ordinal
                // above 3 throws NoWhenBranchMatchedException.
                switch (((ProfileAction)object).ordinal()) {
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                    case 3: {
                        this.presenter.onEffect.invoke(ProfileFlowResult.VerifyProfileRequested);
                        return Unit.INSTANCE;
                    }
                    case 2: {
                        this.presenter.onEffect.invoke(ProfileFlowResult.ProfileRequested);
                        return Unit.INSTANCE;
                    }
                    case 1: {
                        this.presenter.restart();
                        return Unit.INSTANCE;
                    }
                    case 0: 
                }
                this.presenter.close();
                return Unit.INSTANCE;
            }
            case 1: {
                // Same ordinal mapping as kind 0, applied to a ProfileEvent; an argument of
                // another type fails the cast with ClassCastException.
                switch (((ProfileEvent)object).ordinal()) {
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                    case 3: {
                        this.presenter.onEffect.invoke(ProfileFlowResult.VerifyProfileRequested);
                        return Unit.INSTANCE;
                    }
                    case 2: {
                        this.presenter.onEffect.invoke(ProfileFlowResult.ProfileRequested);
                        return Unit.INSTANCE;
                    }
                    case 1: {
                        this.presenter.restart();
                        return Unit.INSTANCE;
                    }
                    case 0: 
                }
                this.presenter.close();
                return Unit.INSTANCE;
            }
            case 2: {
                // Same ordinal mapping again, applied to a WithdrawalEffect.
                switch (((WithdrawalEffect)object).ordinal()) {
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                    case 3: {
                        this.presenter.onEffect.invoke(ProfileFlowResult.VerifyProfileRequested);
                        return Unit.INSTANCE;
                    }
                    case 2: {
                        this.presenter.onEffect.invoke(ProfileFlowResult.ProfileRequested);
                        return Unit.INSTANCE;
                    }
                    case 1: {
                        this.presenter.restart();
                        return Unit.INSTANCE;
                    }
                    case 0: 
                }
                this.presenter.close();
                return Unit.INSTANCE;
            }
            case 3: {
                // Any ContentItem closes the flow; other argument types are rejected by the cast
                // with ClassCastException.
                ContentItem contentItem = (ContentItem)object;
                this.presenter.close();
                return (Object)Unit.INSTANCE;
            }
            case 4: {
                // The new instance shares this view model but has kind 5, so when it is invoked it
                // takes the default path below.
                StackActions.update((ActionDispatcher)object, (Function1)new AmountLabelLambda(this.presenter, 5));
                return (Object)Unit.INSTANCE;
            }
        }
        // Reached for kind 5 and for any kind outside 0 to 4; a non-list argument fails this cast
        // with ClassCastException before the result is built.
        List list = (List)object;
        return s70.d0_2.Y((Collection)this.presenter.items, new PaymentStepState(PaymentFlowStep.AccountReplenishment));
    }

    /**
     * Takes the view model first and the kind second, the reverse of the field order.
     */
    public AmountLabelLambda(PaymentFlowViewModel paymentFlowViewModel, int n2) {
        this.kind = n2;
        this.presenter = paymentFlowViewModel;
    }
}
