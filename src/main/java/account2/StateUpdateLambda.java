/*
 * Suspend reactions of the confirmation screen that read the current ConfirmationViewState. invoke
 * copies its first argument into state on a fresh instance and runs invokeSuspend at once. The
 * variant then chooses between sending account details, emitting the conditions content, driving
 * the confirm and cancel flows around a date dialog, and passing the account type to g1_2.c. The
 * view model binds variant 0 to open-account-details, 1 to open-conditions, 2 to the screen loader
 * flow and 3 to confirm-participation.
 */
package account2;

import app.ui2.ActionSender;

import androidx.glance.appwidget.protobuf.g1_2;

import accountfilter.DialogFactory;

import j$.time.LocalDateTime;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;

import app.contest2.ContentFactory;

import app.account5.Account2;

import app.loader.ScreenLoader;

import app.tasks2.Dependencies;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class StateUpdateLambda extends SuspendLambda implements Function4 {
    // Selects which state reaction this lambda runs
    public final int variant;
    public final ParticipationViewModel viewModel;
    /**
     * Set by invoke on the new instance before invokeSuspend reads it; the instance the view model
     * holds keeps it null.
     */
    public ConfirmationViewState state;

    public StateUpdateLambda(ParticipationViewModel participationViewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.variant = i;
        this.viewModel = participationViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        ConfirmationViewState confirmationViewState = (ConfirmationViewState) obj;
        ConfirmationViewState confirmationViewState2 = (ConfirmationViewState) obj2;
        Unit unit = (Unit) obj3;
        Continuation continuation = (Continuation) obj4;
        switch (i) {
            case 0:
                // Only the first state argument is kept; the second state and the Unit are
                // dropped.
                StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(this.viewModel, continuation, 0);
                stateUpdateLambda.state = confirmationViewState;
                return stateUpdateLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                StateUpdateLambda stateUpdateLambda2 = new StateUpdateLambda(this.viewModel, continuation, 1);
                stateUpdateLambda2.state = confirmationViewState;
                return stateUpdateLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                StateUpdateLambda stateUpdateLambda3 = new StateUpdateLambda(this.viewModel, continuation, 2);
                stateUpdateLambda3.state = confirmationViewState;
                return stateUpdateLambda3.invokeSuspend(Unit.INSTANCE);
            // Any variant other than 0 to 2 runs as variant 3.
            default:
                StateUpdateLambda stateUpdateLambda4 = new StateUpdateLambda(this.viewModel, continuation, 3);
                stateUpdateLambda4.state = confirmationViewState;
                return stateUpdateLambda4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ConfirmationViewState confirmationViewState = this.state;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value before the branch does any work.
                ResultKt.throwOnFailure(obj);
                Account2 account = confirmationViewState.account;
                // With no account the reaction does nothing and still returns Unit.
                if (account != null) {
                    this.viewModel.send(new AccountDetails(account));
                    break;
                }
                break;
            case 1:
                ConfirmationViewState confirmationViewState2 = this.state;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Throws NullPointerException when the state is null, before the condition list is
                // read.
                confirmationViewState2.getClass();
                ArrayList arrayList = confirmationViewState2.contestInfo.conditionCompetition;
                // The contest info's condition list is wrapped in a ContentFactory and emitted.
                this.viewModel.emit(new ContentFactory(arrayList, 1));
                break;
            case 2:
                ConfirmationViewState confirmationViewState3 = this.state;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Dependencies dependencies = this.viewModel.dependencies;
                // The order is confirmFlow request, then the dialog built from nextStartDate, then
                // cancelFlow request; both requests pass null and the same value 3.
                ActionSender.requestAction(dependencies.confirmFlow, null, 3);
                LocalDateTime localDateTime = confirmationViewState3.contestInfo.nextStartDate;
                this.viewModel.emit(new DialogFactory(8, localDateTime));
                ActionSender.requestAction(dependencies.cancelFlow, null, 3);
                break;
            default:
                ConfirmationViewState confirmationViewState4 = this.state;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ScreenLoader screenLoader = this.viewModel.dependencies.screenLoader;
                // Unlike IntentInvoker, which passes the event id, this branch passes the state's
                // account type.
                String str = confirmationViewState4.accountType;
                g1_2.c(screenLoader, str, null, 6);
                break;
        }
        // Every branch finishes without suspending, so unless a step throws, the result is Unit.
        return Unit.INSTANCE;
    }
}
