/*
 * Handles two per-item actions of the post detail screen, each receiving an id as its third
 * argument. invoke unwraps that id, a UserId for index 0 and a CommentId otherwise, stores it in a
 * fresh instance and runs invokeSuspend at once, so the body never suspends. The body then either
 * dispatches a UserSelected intent or opens a delete-confirmation dialog bound to the comment id.
 */
package app.postdetail;

import app.authorprofile.DeferredAction;
import app.chart.model.CommentId;
import app.coroutine.ViewModel;
import app.feedback2.ConfirmContent;
import app.ui2.StatusFilters;
import cache.model.UserId;
import resource2.Res;

import com.litefinance.cabinet.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/* Index 0 dispatches the selected user's id; any other index asks to confirm deleting a comment. */
public final class PostDeleteCoroutine extends SuspendLambda implements Function4<PostDetailViewState, PostDetailViewState, Object, Continuation<? super Unit>, Object> {
    public final int index;
    /**
     * Holds the user id for index 0 and the comment id for any other index; invoke must set it
     * before invokeSuspend reads it, or it stays 0.
     */
    public long postId;

    public final PostDetailViewModel presenter;

    public PostDeleteCoroutine(PostDetailViewModel postDetailViewModel, Continuation continuation, int index) {
        super(4, continuation);
        this.index = index;
        this.presenter = postDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read once before the switch, so both branches use the id that invoke stored.
        ViewModel viewModel = this.presenter;
        long j = this.postId;
        switch (this.index) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.dispatch(new UserSelected(j));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Res singleFilter = StatusFilters.singleFilter(R.string.chatRoom_deleteMessageAlert_title);
                Res singleFilter2 = StatusFilters.singleFilter(R.string.chatRoom_deleteMessageAlert_description);
                Res singleFilter3 = StatusFilters.singleFilter(R.string.delete);
                Res singleFilter4 = StatusFilters.singleFilter(R.string.cancel);
                // The comment id j travels inside the DeferredAction given to the dialog; cancel
                // is passed third and delete fourth, as in the post-deletion dialog.
                viewModel.showDialog(new ConfirmContent(singleFilter, singleFilter2, singleFilter4, singleFilter3, new DeferredAction(viewModel, j, 2), 136));
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(PostDetailViewState p1, PostDetailViewState p2, Object p3, Continuation<? super Unit> p4) {
        switch (this.index) {
            case 0:
                // A third argument of another type throws ClassCastException here; for example, a
                // UserId with value 42 becomes postId 42, and UserSelected(42) is dispatched.
                long userId = ((UserId) p3).value;
                PostDeleteCoroutine postDeleteCoroutine = new PostDeleteCoroutine(this.presenter, p4, 0);
                postDeleteCoroutine.postId = userId;
                return postDeleteCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                // Any index other than 0 expects a CommentId and runs the confirmation branch with
                // index 1.
                long commentId = ((CommentId) p3).value;
                PostDeleteCoroutine postDeleteCoroutine2 = new PostDeleteCoroutine(this.presenter, p4, 1);
                postDeleteCoroutine2.postId = commentId;
                return postDeleteCoroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }
}
