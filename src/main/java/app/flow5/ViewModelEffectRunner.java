/*
 * Runs one of six one-shot effects on an Attachment as a two-argument suspend lambda. invoke casts
 * the first argument to the type the variant expects, builds a fresh runner with the given
 * continuation through create, and runs invokeSuspend on it with Unit. invokeSuspend checks for a
 * failed result, performs the effect and returns Unit without suspending. The argument's value is
 * never read; only its type is checked by the cast.
 */
package app.flow5;

import app.auth.AuthMethod;
import app.core.VisibilityState;
import app.feedback.ActionContinuation;
import app.menu.MoreMenuItem;
import app.menu.NewYearContestMenuItem;
import app.menu.RegistrationMenuItem;
import app.menu.SyncLocaleMenuItem;
import app.menucontent.MoreContent;
import app.menucontent.NewYearContestContent;
import app.session.ExitAction;
import app.state2.FlowDismiss;
import app.ui2.VerificationBannerKt;
import jb0.z1_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelEffectRunner extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    /**
     * Values 0 to 4 select their own effect. create maps any other value to 5, and invokeSuspend
     * sends every unlisted value to the NewYearContest branch, so variant 9 behaves like 5.
     */
    public final int variant;
    /**
     * Shared with every runner that create makes, so all effects act on the same Attachment.
     */
    public final Attachment viewModel;

    public ViewModelEffectRunner(Attachment attachment, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = attachment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // obj is ignored; the new runner differs from this one only in its continuation.
        int i = this.variant;
        Attachment attachment = this.viewModel;
        switch (i) {
            case 0:
                return new ViewModelEffectRunner(attachment, continuation, 0);
            case 1:
                return new ViewModelEffectRunner(attachment, continuation, 1);
            case 2:
                return new ViewModelEffectRunner(attachment, continuation, 2);
            case 3:
                return new ViewModelEffectRunner(attachment, continuation, 3);
            case 4:
                return new ViewModelEffectRunner(attachment, continuation, 4);
            default:
                return new ViewModelEffectRunner(attachment, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException when the argument has the wrong type, for example a
        // Pair given to variant 0; null passes every cast.
        switch (this.variant) {
            case 0:
                return ((ViewModelEffectRunner) create((VisibilityState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ViewModelEffectRunner) create((Pair) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ViewModelEffectRunner) create((RegistrationMenuItem) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ViewModelEffectRunner) create((SyncLocaleMenuItem) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ViewModelEffectRunner) create((MoreMenuItem) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ViewModelEffectRunner) create((NewYearContestMenuItem) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Attachment attachment = this.viewModel;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the coroutine was resumed with a failure, so no effect runs after
                // a failed start.
                kotlin.ResultKt.throwOnFailure(obj);
                attachment.authEvents.a(AuthMethod.GoogleAuthentication);
                return Unit.INSTANCE;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Calls R on the controller and ignores its result.
                attachment.controller.R();
                return Unit.INSTANCE;
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                ExitAction resumeRegistration = ExitAction.ResumeRegistration;
                // Sends a FlowDismiss carrying ResumeRegistration typed as ExitAction, the same
                // shape that TradingNavigator.transform sends with its own value.
                attachment.events.f(new FlowDismiss(resumeRegistration, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExitAction.class), null));
                return Unit.INSTANCE;
            case 3:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                background.AppComponent appComponent = attachment.appComponent;
                // Variant 3 reaches appComponent through the Attachment and passes its scope, with
                // a new ActionContinuation of code 28, to e0_2.u.
                gb0.e0_2.u(appComponent.scope, null, null, new ActionContinuation(appComponent, null, 28), 3);
                return Unit.INSTANCE;
            case 4:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons5 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                z1_2 mutableStateFlow = attachment.uiState;
                LocalResponseCompanion localResponseCompanion;
                // Reads the current state, builds a copy whose item is a ChatLoadState for
                // MoreContent, and repeats from a fresh read until n returns true for that pair.
                // The update is rebuilt on each pass, never reused.
                do {
                    localResponseCompanion = (LocalResponseCompanion) mutableStateFlow.getValue();
                } while (!mutableStateFlow.n(localResponseCompanion, VerificationBannerKt.withItem(localResponseCompanion, new ChatLoadState(MoreContent.INSTANCE))));
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons6 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                z1_2 mutableStateFlow2 = attachment.uiState;
                LocalResponseCompanion localResponseCompanion2;
                // Same retry loop as variant 4, with NewYearContestContent as the item.
                do {
                    localResponseCompanion2 = (LocalResponseCompanion) mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.n(localResponseCompanion2, VerificationBannerKt.withItem(localResponseCompanion2, new ChatLoadState(NewYearContestContent.INSTANCE))));
                return Unit.INSTANCE;
        }
    }
}
