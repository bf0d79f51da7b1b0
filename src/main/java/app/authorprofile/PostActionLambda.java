/*
 * Turns a post id into one of five profile actions on a ProfileViewModel, picked by the kind
 * number given at construction. invoke reads its third argument as a PostId and its fourth as the
 * continuation, builds a new instance of the same kind that carries that id, and runs its
 * invokeSuspend at once. invokeSuspend then does one of three things: it sends an intent (kinds 0
 * to 2), it opens a delete confirmation whose confirm action is a DeferredAction bound to the id
 * (kind 3), or it calls the posts use case with the id and shows a snackbar (any other kind). No
 * branch suspends, so each call returns Unit directly.
 */
package app.authorprofile;

import app.chart.model.PostId;

import app.ui2.StatusFilters;

import androidx.glance.appwidget.protobuf.g1_2;

import com.litefinance.cabinet.R;

import continuations.Continuation;

import functions.QuadFunction;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import results.ResultUtils;

import resource2.Res;

import app.feedback2.ConfirmContent;

import app.feedback2.SnackbarContent;

import suspending.SuspendLambda;

public final class PostActionLambda extends SuspendLambda implements QuadFunction {
    /**
     * Picks the branch in both invoke and invokeSuspend; every value above 3 falls to the default
     * branch.
     */
    public final int kind;
    public final ProfileViewModel viewModel;
    /**
     * invoke writes this on the new instance before invokeSuspend reads it; an instance made only
     * by the constructor holds 0 here.
     */
    public long postId;

    public PostActionLambda(ProfileViewModel profileViewModel, Continuation continuation, int i2) {
        // The 4 is the arity given to SuspendLambda, and it matches the four-argument invoke.
        super(4, continuation);
        this.kind = i2;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i2 = this.kind;
        // Only the third argument is used as data and the first two are ignored; a third argument
        // that is not a PostId fails with ClassCastException before any branch runs.
        long j3 = ((PostId) obj3).value;
        switch (i2) {
            case 0:
                // Each call gets a new instance, so the postId written here belongs to that call
                // alone and the shared receiver keeps no per-call state.
                PostActionLambda postActionLambda = new PostActionLambda(this.viewModel, (Continuation) obj4, 0);
                postActionLambda.postId = j3;
                return postActionLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                PostActionLambda postActionLambda2 = new PostActionLambda(this.viewModel, (Continuation) obj4, 1);
                postActionLambda2.postId = j3;
                return postActionLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                PostActionLambda postActionLambda3 = new PostActionLambda(this.viewModel, (Continuation) obj4, 2);
                postActionLambda3.postId = j3;
                return postActionLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                PostActionLambda postActionLambda4 = new PostActionLambda(this.viewModel, (Continuation) obj4, 3);
                postActionLambda4.postId = j3;
                return postActionLambda4.invokeSuspend(Unit.INSTANCE);
            default:
                // The default branch rebuilds with kind 4, so an unknown kind such as 7 runs the
                // same use-case-and-snackbar path as kind 4.
                PostActionLambda postActionLambda5 = new PostActionLambda(this.viewModel, (Continuation) obj4, 4);
                postActionLambda5.postId = j3;
                return postActionLambda5.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value passed in is a failure result; invoke always passes Unit,
                // so from that path execution simply continues.
                ResultUtils.throwOnFailure(obj);
                long j3 = this.postId;
                ProfileViewModel profileViewModel = this.viewModel;
                profileViewModel.sendIntent(new BaseOption(j3));
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                long j32 = this.postId;
                ProfileViewModel profileViewModel2 = this.viewModel;
                profileViewModel2.sendIntent(new BaseOption(j32));
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                long j33 = this.postId;
                ProfileViewModel profileViewModel3 = this.viewModel;
                profileViewModel3.sendIntent(new EditPostIntent(j33));
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                long j34 = this.postId;
                ProfileViewModel profileViewModel4 = this.viewModel;
                // Builds the dialog texts: the delete string is wrapped twice, once as the first
                // ConfirmContent argument and once as the fourth, with the description second and
                // cancel third.
                Res res = StatusFilters.singleFilter(R.string.delete);
                Res res2 = StatusFilters.singleFilter(R.string.instrumentDetails_authorScreen_deletePostAlertDialog_description);
                Res res3 = StatusFilters.singleFilter(R.string.delete);
                Res res4 = StatusFilters.singleFilter(R.string.cancel);
                // Nothing is removed here; any deletion is left to this DeferredAction, which is
                // handed to the dialog with the view model and the id.
                DeferredAction deferredAction = new DeferredAction(profileViewModel4, j34, 0);
                profileViewModel4.showFeedback(new ConfirmContent(res, res2, res4, res3, deferredAction, 136));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // The result of this call is discarded, and the snackbar below is shown right
                // after it whatever that result is.
                g1_2.c(this.viewModel.dependencies.postsUseCase, new PostId(this.postId), null, 6);
                Res res5 = StatusFilters.singleFilter(R.string.instrumentDetails_topicsScreen_complainSendedSnackBar_message);
                this.viewModel.showFeedback(new SnackbarContent(res5, null, null, 62));
                return Unit.INSTANCE;
        }
    }
}
