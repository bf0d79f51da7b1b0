/*
 * Reducers that take the current post view state and a comment id and return the next state, never
 * suspending. Mode 0 loads the comment's text into the input when the current author wrote it;
 * mode 1 stores the comment itself in the state. invoke makes a fresh instance holding the state
 * and id and runs invokeSuspend on it at once. Both modes look the comment up in the loaded
 * comment list and return the state unchanged when it is absent or a comment is being sent.
 */
package app.postdetail;

import cache.model.UserId;
import app.chart.model.Comment;
import app.chart.model.CommentId;
import app.chartui.PostDetailUi;
import java.util.List;
import kotlin.Unit;

public final class FindCommentSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public long commentId;
    /**
     * 0 runs the edit branch, any other value the reply branch; copied into each fresh instance by
     * invoke.
     */
    public final int mode;
    public PostDetailViewState state;

    public FindCommentSuspend(int arity, kotlin.coroutines.Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object stateArg, Object commentIdArg, Object continuation) {
        switch (this.mode) {
            case 0:
                PostDetailViewState postDetailViewState = (PostDetailViewState) stateArg;
                long id = ((CommentId) commentIdArg).value;
                FindCommentSuspend findSuspend = new FindCommentSuspend(3, (kotlin.coroutines.Continuation) continuation, 0);
                findSuspend.state = postDetailViewState;
                findSuspend.commentId = id;
                return findSuspend.invokeSuspend(Unit.INSTANCE);
            default:
                PostDetailViewState otherState = (PostDetailViewState) stateArg;
                long otherId = ((CommentId) commentIdArg).value;
                FindCommentSuspend otherSuspend = new FindCommentSuspend(3, (kotlin.coroutines.Continuation) continuation, 1);
                otherSuspend.state = otherState;
                otherSuspend.commentId = otherId;
                return otherSuspend.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Comment comment = null;
        switch (this.mode) {
            case 0: {
                PostDetailViewState postDetailViewState = this.state;
                long id = this.commentId;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure; the Unit passed by invoke goes
                // straight through.
                kotlin.ResultKt.throwOnFailure(result);
                PostDetailUi postDetailUi = postDetailViewState.details;
                if (postDetailUi != null) {
                    List comments = postDetailUi.comments;
                    if (comments != null) {
                        // The first comment with a matching id wins; a null details or comment
                        // list leaves comment null.
                        for (Object next : comments) {
                            if (((Comment) next).commentId == id) {
                                comment = (Comment) next;
                                break;
                            }
                        }
                    }
                }
                // only the author of a comment may edit it
                if (comment != null && !postDetailViewState.sendingComment && UserId.equalsValue(comment.authorId, postDetailViewState.currentAuthorId)) {
                    // The input slot gets a fresh d4.c0_2 holding the comment's text and the
                    // CommentId slot gets this id; editing comment 42 with text "hi" yields an
                    // input showing "hi" and id 42.
                    return PostDetailViewState.copy(postDetailViewState, null, null, null, new d4.c0_2(6, 0L, comment.text), new CommentId(id), null, false, 71);
                }
                return postDetailViewState;
            }
            default: {
                PostDetailViewState postDetailViewState = this.state;
                long id = this.commentId;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                PostDetailUi postDetailUi = postDetailViewState.details;
                if (postDetailUi != null) {
                    List comments = postDetailUi.comments;
                    if (comments != null) {
                        for (Object next : comments) {
                            if (((Comment) next).commentId == id) {
                                comment = (Comment) next;
                                break;
                            }
                        }
                    }
                }
                // Unlike the edit branch there is no author check: any listed comment can be
                // picked while nothing is sending.
                if (comment == null || postDetailViewState.sendingComment) {
                    return postDetailViewState;
                }
                // If an edit was in progress its text is swapped for an empty input, otherwise the
                // typed input is kept; the copy then clears the CommentId slot and stores the
                // comment.
                d4.c0_2 input = postDetailViewState.editingCommentId != null ? new d4.c0_2(6, 0L, "") : postDetailViewState.commentInput;
                return PostDetailViewState.copy(postDetailViewState, null, null, null, input, null, comment, false, 71);
            }
        }
    }
}
