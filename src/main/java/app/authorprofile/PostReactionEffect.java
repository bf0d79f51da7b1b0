/*
 * Coroutine body that toggles a reaction on one post of the profile feed: variant 0 flips the like
 * and variant 1 flips the favorite mark. ProfileViewModel registers one instance per variant as a
 * handler. Each event goes through invoke, which copies the current state and the post id into a
 * new instance and runs invokeSuspend on it. invokeSuspend finds the post in the state's list and
 * dispatches the opposite of its current flag through the view model's dependencies.
 */
package app.authorprofile;

import app.chart.model.PostId;
import app.chartui.PostUi;
import app.compose.internal.QuadFunction;
import app.coroutine.continuation.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.coroutine.result.ResultUtils;
import app.ui2.CabinetComposables;
import java.util.Iterator;
import kotlin.Unit;

public final class PostReactionEffect extends SuspendLambda implements QuadFunction {
    /**
     * Set only by invoke, from its first argument; its posts are searched for the target post.
     */
    public ChannelRef state;
    /**
     * Unwrapped PostId value, rewrapped in a new PostId for dispatch.
     */
    public long postId;
    // selects which of the merged lambda bodies this instance runs
    public final int variant;
    /**
     * Supplies likeAction and saveAction from its dependencies.
     */
    public final ProfileViewModel viewModel;

    public PostReactionEffect(ProfileViewModel profileViewModel, Continuation continuation, int i) {
        this.variant = i;
        this.viewModel = profileViewModel;
        super(4, continuation);
    }

    @Override // app.compose.internal.QuadFunction
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int i = this.variant;
        ChannelRef channelRef = (ChannelRef) p1;
        ChannelRef channelRef2 = (ChannelRef) p2;
        PostId postId = (PostId) p3;
        ProfileViewModel profileViewModel = this.viewModel;
        switch (i) {
            case 0:
                long value = postId.value;
                Continuation continuation = (Continuation) p4;
                PostReactionEffect postReactionEffect = new PostReactionEffect(profileViewModel, continuation, 0);
                postReactionEffect.state = channelRef;
                postReactionEffect.postId = value;
                return postReactionEffect.invokeSuspend(Unit.INSTANCE);
            default:
                long value2 = postId.value;
                Continuation continuation2 = (Continuation) p4;
                PostReactionEffect postReactionEffect2 = new PostReactionEffect(profileViewModel, continuation2, 1);
                postReactionEffect2.state = channelRef;
                postReactionEffect2.postId = value2;
                return postReactionEffect2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.variant;
        ProfileViewModel profileViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(result);
                ChannelRef channelRef = this.state;
                Object match;
                // Linear scan for the first post whose id equals postId. If the list is empty or
                // holds no such id, match ends as null.
                Iterator it = ((Iterable) channelRef.posts).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                    if (PostId.areEqual(((PostUi) match).id, this.postId)) {
                        break;
                    }
                }
                PostUi postUi = (PostUi) match;
                // When the current state has no matching post, nothing is dispatched.
                if (postUi == null) {
                    return unit;
                }
                // Sends the inverse of the current flag, so a post with isLiked true is dispatched
                // as false and the reverse.
                CabinetComposables.dispatchAction(profileViewModel.dependencies.likeAction, new PostId(this.postId), !postUi.isLiked, null, 12);
                break;
            default:
                ResultUtils.throwOnFailure(result);
                ChannelRef channelRef2 = this.state;
                Object match2;
                Iterator it2 = ((Iterable) channelRef2.posts).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        match2 = null;
                        break;
                    }
                    match2 = it2.next();
                    if (PostId.areEqual(((PostUi) match2).id, this.postId)) {
                        break;
                    }
                }
                PostUi postUi2 = (PostUi) match2;
                if (postUi2 == null) {
                    return unit;
                }
                // Same scan as variant 0, but this flips isFavorite through saveAction.
                CabinetComposables.dispatchAction(profileViewModel.dependencies.saveAction, new PostId(this.postId), !postUi2.isFavorite, null, 12);
                break;
        }
        return unit;
    }
}
