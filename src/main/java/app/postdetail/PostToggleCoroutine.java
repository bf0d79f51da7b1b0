/*
 * Turns three post detail actions into repository events, reading the current view state that
 * invoke passes in as its first argument. Each call to invoke builds a new instance with the same
 * index, stores that state and runs invokeSuspend at once, so nothing suspends. Indices 0 and 1
 * flip the favorite and like flags of the loaded post; any other index sends the comment draft as
 * an edit, a reply or a new comment.
 */
package app.postdetail;

import app.chart.model.Comment;
import app.chart.model.CommentId;
import app.chart.model.PostId;
import app.chartui.PostDetailUi;
import app.chartui.PostUi;
import app.events.UiEventFlow;
import app.sync.work.PostRepository;
import app.ui2.CabinetComposables;
import app.ui2.StatusRow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/* One of three post detail handlers, chosen by index; the last one sends the comment draft. */
public final class PostToggleCoroutine extends SuspendLambda implements Function4<PostDetailViewState, PostDetailViewState, Unit, Continuation<? super Unit>, Object> {
    public final int index;
    /**
     * Set by invoke from the first view state, while the second is ignored; invokeSuspend
     * dereferences it, so it must be set before that call.
     */
    public PostDetailViewState state;

    public final PostDetailViewModel presenter;

    public PostToggleCoroutine(PostDetailViewModel postDetailViewModel, Continuation continuation, int index) {
        super(4, continuation);
        this.index = index;
        this.presenter = postDetailViewModel;
    }

    @Override
    public final Object invoke(PostDetailViewState postDetailViewState, PostDetailViewState postDetailViewState2, Unit unit, Continuation<? super Unit> continuation) {
        // Index 2 is used for every value other than 0 and 1.
        switch(this.index) {
            case 0:
                PostToggleCoroutine postToggleCoroutine = new PostToggleCoroutine(this.presenter, continuation, 0);
                postToggleCoroutine.state = postDetailViewState;
                return postToggleCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                PostToggleCoroutine postToggleCoroutine2 = new PostToggleCoroutine(this.presenter, continuation, 1);
                postToggleCoroutine2.state = postDetailViewState;
                return postToggleCoroutine2.invokeSuspend(Unit.INSTANCE);
            default:
                PostToggleCoroutine postToggleCoroutine3 = new PostToggleCoroutine(this.presenter, continuation, 2);
                postToggleCoroutine3.state = postDetailViewState;
                return postToggleCoroutine3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiEventFlow uiEventFlow;
        switch (this.index) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PostUi postUi = null;
                PostDetailViewState postDetailViewState2 = this.state;

                PostDetailUi postDetailUi = postDetailViewState2.details;
                // Details may not be loaded yet; with no details or no post, the branch sends
                // nothing and just returns Unit.
                if (postDetailUi != null) {
                    postUi = postDetailUi.post;
                }
                if (postUi != null ) {


                    uiEventFlow = this.presenter.repository.favoriteEvents;
                    long j = this.presenter.postId;

                    // Sends the opposite of the current flag: a post whose isFavorite is true
                    // yields false, and one whose flag is false yields true.
                    CabinetComposables.dispatchAction(uiEventFlow, new PostId(j), !postUi.isFavorite, null, 12);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PostUi postUi2 = null;
                PostDetailViewState postDetailViewState3 = this.state;

                PostDetailUi postDetailUi2 = postDetailViewState3.details;
                if (postDetailUi2 != null) {
                    postUi2 = postDetailUi2.post;
                }
                if (postUi2 != null ) {


                    uiEventFlow = this.presenter.repository.likeEvents;
                    long j2 = this.presenter.postId;

                    // Same toggle for likes on likeEvents: isLiked false sends true, and true
                    // sends false.
                    CabinetComposables.dispatchAction(uiEventFlow, new PostId(j2), !postUi2.isLiked, null, 12);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                PostToggleCoroutine postToggleCoroutine = this;
                // All three inputs come from this instance, which invoke filled in before calling
                // invokeSuspend.
                long j3 = postToggleCoroutine.presenter.postId;
                PostRepository postRepository = postToggleCoroutine.presenter.repository;
                PostDetailViewState postDetailViewState4 = postToggleCoroutine.state;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Unit result;
                // When CommentInputs.isSubmittable rejects the state, no event is sent and the
                // state is left untouched.
                if (!CommentInputs.isSubmittable(postDetailViewState4)) {
                    result = Unit.INSTANCE;
                } else {
                    String str = postDetailViewState4.commentInput.draft.text;
                    CommentId commentId = postDetailViewState4.editingCommentId;
                    Comment comment = postDetailViewState4.replyingTo;
                    // Only the replied-to comment's id is kept, wrapped as a CommentId; with no
                    // reply target it stays null.
                    CommentId commentId2 = comment != null ? new CommentId(comment.commentId) : null;
                    // Edit an existing comment, else reply to one, else send a new comment.
                    if (commentId != null) {
                        // Editing wins over replying: when both editingCommentId and replyingTo
                        // are set, only editCommentEvents receives the text.
                        StatusRow.dispatchCall(postRepository.editCommentEvents, new PostId(j3), commentId, str);
                    } else if (commentId2 != null) {
                        StatusRow.dispatchCall(postRepository.replyCommentEvents, new PostId(j3), commentId2, str);
                    } else {
                        // The draft text goes out unchanged, with the same trailing arguments as
                        // the favorite and like toggles.
                        CabinetComposables.dispatchAction(postRepository.sendCommentEvents, new PostId(j3), str, null, 12);
                    }
                    result = Unit.INSTANCE;
                }
                return result;
        }
    }
}
