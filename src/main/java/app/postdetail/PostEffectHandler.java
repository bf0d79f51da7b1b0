/*
 * Fills the post screen's lazy list scope from the current view state: a header item built from
 * the state and intents, then, when there are comments, a section item and one item per comment,
 * and last the shared PostValidation.submitAction item. Each comment item gets the same list plus
 * the scope, animation driver, mutable state, list state, index and cache this handler was built
 * with, so those objects are shared by all of them.
 */
package app.postdetail;

import animation2.AnimationDriver;
import app.cards.ListIndexLambda;
import app.camera2.MultiActionLambda;
import app.compose.util.ComposeUtils;
import app.pin.ParamMapper;
import app.tradehistory.ContentLambda;
import app.ui.filter.ComposeLambda;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostEffectHandler implements Function1 {
    public final PostDetailViewState state;
    public final PostIntents post;
    public final gb0.b0_2 scope;
    public final AnimationDriver actions;
    public final c2.z0_2 navigator;
    public final k1.e0_2 store;
    public final int index;
    /**
     * Passed unchanged to every comment item; the handler itself never reads it.
     */
    public final LinkedHashMap cache;

    public PostEffectHandler(PostDetailViewState postDetailViewState, PostIntents postIntents, gb0.b0_2 coroutineScope, AnimationDriver animationDriver, c2.z0_2 mutableState, k1.e0_2 listState, int index, LinkedHashMap linkedHashMap) {
        this.state = postDetailViewState;
        this.post = postIntents;
        this.scope = coroutineScope;
        this.actions = animationDriver;
        this.navigator = mutableState;
        this.store = listState;
        this.index = index;
        this.cache = linkedHashMap;
    }

    @Override
    public final Object invoke(Object listScopeArg) {
        k1.i_2 listScope = (k1.i_2) listScopeArg;
        PostDetailViewState postDetailViewState = this.state;
        ComposeUtils.addWithDefaultName(listScope, null, new k2.b_2(new ComposeLambda(29, postDetailViewState, this.post), true, 1879988509), 3);
        // details is dereferenced without a null check, so this must only run once details are
        // loaded; an empty comment list skips both the section and the per-comment items.
        if (!postDetailViewState.details.comments.isEmpty()) {
            ComposeUtils.addWithDefaultName(listScope, null, new k2.b_2(new ContentLambda(21, postDetailViewState), true, 1492786338), 3);
            List list = postDetailViewState.details.comments;
            ParamMapper paramMapper = new ParamMapper(15);
            int size = list.size();
            // The count and both lambdas read the same list object, so the size given matches what
            // the lambdas index into.
            listScope.n(size, new MultiActionLambda(14, paramMapper, list), new ListIndexLambda(24, list), new k2.b_2(new CommentListContent(list, postDetailViewState, this.post, this.scope, this.actions, this.navigator, this.store, this.index, this.cache), true, -632812321));
        }
        ComposeUtils.addWithDefaultName(listScope, null, PostValidation.submitAction, 3);
        return Unit.INSTANCE;
    }
}
