/*
 * A four-argument suspend lambda shared by every reaction that UploadDocumentsFeature registers.
 * invoke ignores the view states and Unit it receives and builds a fresh instance with the same
 * stage and feature, then runs invokeSuspend on that copy with the caller's continuation. Stage 0
 * walks the feature's change fields and notifies the matching child upload model. Stage 1 rewrites
 * the store's edit state and then finishes the feature. Stages 2 and 3 both ask the store to
 * refresh.
 */
package app.portfolio2;

import app.document.ChangeEmail;
import app.document.ChangeField;
import app.document.ChangePhoneNumber;
import app.document.ChangePhoneNumberContract;
import app.profile.EditState;
import app.ui2.ActionSender;

import kotlin.jvm.functions.Function4;

import java.util.Iterator;

import jb0.z1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import r70.p_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Runs one of the four reactions of UploadDocumentsFeature, chosen by stage.
public final class ScreenEffectCollector extends SuspendLambda implements m_2 {
    /**
     * The feature whose children, store and state flow every branch reads or updates.
     */
    public final UploadDocumentsFeature feature;
    /**
     * Picks the branch in both invoke and invokeSuspend; any value other than 0, 1 or 2 falls into
     * the default branch, which acts as stage 3.
     */
    public final int stage;
    public ScreenEffectCollector(int stage, kotlin.coroutines.Continuation continuation, UploadDocumentsFeature feature) {
        // The arity of 4 matches the four parameters of invoke: state, previous state, Unit and
        // continuation.
        super(4, continuation);
        this.stage = stage;
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object continuation) {
        final int localStage = this.stage;
        UploadViewState viewState = (UploadViewState) arg0;
        UploadViewState prevViewState = (UploadViewState) arg1;
        Unit unit = (Unit) arg2;
        kotlin.coroutines.Continuation continuation1 = (kotlin.coroutines.Continuation) continuation;
        // Each call gets a new instance bound to the incoming continuation, so runs never share
        // coroutine state. The branches differ only in the stage they pass on.
        switch (localStage) {
            case 0: {
                return new ScreenEffectCollector(0, continuation1, this.feature).invokeSuspend(Unit.a);
            }
            case 1: {
                return new ScreenEffectCollector(1, continuation1, this.feature).invokeSuspend(Unit.a);
            }
            case 2: {
                return new ScreenEffectCollector(2, continuation1, this.feature).invokeSuspend(Unit.a);
            }
            default: {
                return new ScreenEffectCollector(3, continuation1, this.feature).invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        final int localStage = this.stage;
        UploadDocumentsFeature feature = this.feature;
        switch (localStage) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(arg0);
                // The flow's current value is treated as an Iterable of ChangeField, and each
                // element is handled in list order.
                Iterator iterator = ((Iterable) feature.stateFlow.getValue()).iterator();
                while (iterator.hasNext() != false) {
                    ChangeField field = (ChangeField) iterator.next();
                    if (field instanceof ChangeEmail) {
                        // An email change goes to firstChild, a phone number change to secondChild
                        // and a contract change to thirdChild. These are the same three children
                        // the feature built in that order.
                        ActionSender.send(feature.firstChild.collectorJob, null, 3);
                    } else {
                        if (field instanceof ChangePhoneNumber) {
                            ActionSender.send(feature.secondChild.collectorJob, null, 3);
                        } else {
                            if (!(field instanceof ChangePhoneNumberContract)) {
                                // Any other ChangeField subtype ends the loop with
                                // NoWhenBranchMatchedException, so a new subtype needs its own
                                // branch and child here.
                                throw new NoWhenBranchMatchedException();
                            }
                            ActionSender.send(feature.thirdChild.collectorJob, null, 3);
                        }
                    }
                }
                return Unit.a;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(arg0);
                z1_2 state = feature.store.state;
                // Reads the current value and offers state.n that value together with its copy. A
                // false result rereads the value and tries again, and the loop exits only on a
                // true result.
                while (true) {
                    Object value = state.getValue();
                    if (state.n(value, EditState.copy((EditState) value, null, 0, null, 3))) break;
                }
                // finish runs only after the state update loop has exited.
                feature.finish();
                return Unit.a;
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(arg0);
                // Stage 2 and the default stage both just refresh the store.
                feature.store.refresh();
                return Unit.a;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(arg0);
                feature.store.refresh();
                return Unit.a;
            }
        }
    }
}
