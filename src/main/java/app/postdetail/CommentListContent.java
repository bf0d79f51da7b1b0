/*
 * Builds one row of the post's comment list for a given index. It reads the comment at that index,
 * works out whether the current user wrote it, remembers the callbacks the row needs, and passes
 * them to a20.k_2.b together with the reply target and the sending flag. Each callback is cached
 * in a composer slot and rebuilt only when a value it captures differs, so an unchanged row gets
 * the same lambda objects on every pass. The scroll callback captures the scope, animatable,
 * highlight state and list state given to the constructor, so every row built by this object
 * shares them.
 */
package app.postdetail;

import app.task.z0_2;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentListContent extends f80.r_2 implements kotlin.jvm.functions.Function4 {
    /**
     * Indexed by the index passed to invoke; an index outside its bounds throws.
     */
    public final List comments;
    public final PostDetailViewState state;
    public final PostIntents intents;
    public final gb0.b0_2 scope;
    public final b1.e_2 highlightAnimatable;
    public final z0_2 highlightState;
    public final k1.e0_2 listState;
    /**
     * Passed unchanged to ScrollToCommentAction and also used as one of that callback's keys.
     */
    public final int itemOffset;
    /**
     * Looked up with a comment's h value to find the row's reply target; a missing key gives null,
     * which is passed on as it is.
     */
    public final LinkedHashMap commentsById;

    public CommentListContent(List list, PostDetailViewState viewState, PostIntents postIntents, gb0.b0_2 coroutineScope, b1.e_2 animatable, z0_2 highlight, k1.e0_2 lazyListState, int offset, LinkedHashMap map) {
        this.comments = list;
        this.state = viewState;
        this.intents = postIntents;
        this.scope = coroutineScope;
        this.highlightAnimatable = animatable;
        this.highlightState = highlight;
        this.listState = lazyListState;
        this.itemOffset = offset;
        this.commentsById = map;
        // The 4 matches the four parameters of invoke.
        super(4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        k1.d_2 itemScope = (k1.d_2) obj;
        int index = ((Number) obj2).intValue();
        c2.n_2 composer = (c2.n_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Compose change flags for the item scope and the index
        int dirty = (changed & 6) == 0 ? (composer.g(itemScope) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.e(index) ? 32 : 16;
        }
        if (composer.T(dirty & 1, (dirty & 147) != 146)) {
            l10.q_2 comment = (l10.q_2) this.comments.get(index);
            // Paired with composer.q(false) at the end of this branch, so both calls must stay
            // together.
            composer.d0(531076543);
            long authorId = comment.b;
            PostDetailViewState viewState = this.state;
            // tu.q_2.b compares the comment's b value with viewState.currentUserId; the result
            // becomes the second argument of a20.k_2.b.
            boolean isOwnComment = tu.q_2.b(authorId, viewState.currentUserId);
            PostIntents postIntents = this.intents;
            // Each remember block reads the next slot with composer.O() in order, so the six
            // blocks must keep their order and run on every pass. The four CommentItemAction
            // callbacks differ only in their last argument, 0 to 3, and are passed to a20.k_2.b in
            // that order.
            boolean z = composer.g(postIntents) | composer.g(comment);
            Object remembered = composer.O();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A slot still holding androidx.compose.runtime.Composer.Companion.getEmpty() also gets a fresh value, which covers first
            // composition.
            if (z || remembered == empty) {
                remembered = new CommentItemAction(postIntents, comment, 0);
                composer.o0(remembered);
            }
            Function0 function0 = (Function0) remembered;
            boolean z2 = composer.g(postIntents) | composer.g(comment);
            Object remembered2 = composer.O();
            if (z2 || remembered2 == empty) {
                remembered2 = new CommentItemAction(postIntents, comment, 1);
                composer.o0(remembered2);
            }
            Function0 function02 = (Function0) remembered2;
            boolean z3 = composer.g(postIntents) | composer.g(comment);
            Object remembered3 = composer.O();
            if (z3 || remembered3 == empty) {
                remembered3 = new CommentItemAction(postIntents, comment, 2);
                composer.o0(remembered3);
            }
            Function0 function03 = (Function0) remembered3;
            boolean z4 = composer.g(postIntents) | composer.g(comment);
            Object remembered4 = composer.O();
            if (z4 || remembered4 == empty) {
                remembered4 = new CommentItemAction(postIntents, comment, 3);
                composer.o0(remembered4);
            }
            Function0 function04 = (Function0) remembered4;
            // The scroll callback is keyed on everything it captures, including itemOffset. A new
            // view state therefore gives a fresh ScrollToCommentAction that searches the new
            // comment list.
            boolean z5 = composer.g(viewState) | composer.g(comment) | composer.i(this.scope);
            b1.e_2 animatable = this.highlightAnimatable;
            boolean z6 = z5 | composer.i(animatable);
            z0_2 highlight = this.highlightState;
            boolean z7 = z6 | composer.g(highlight) | composer.g(this.listState) | composer.e(this.itemOffset);
            Object remembered5 = composer.O();
            if (z7 || remembered5 == empty) {
                int offset = this.itemOffset;
                z0_2 highlight2 = this.highlightState;
                PostDetailViewState viewState2 = this.state;
                gb0.b0_2 coroutineScope = this.scope;
                b1.e_2 animatable2 = this.highlightAnimatable;
                k1.e0_2 lazyListState = this.listState;
                remembered5 = new ScrollToCommentAction(viewState2, coroutineScope, comment, animatable2, lazyListState, offset, highlight2);
                composer.o0(remembered5);
            }
            Function0 function05 = (Function0) remembered5;
            l10.q_2 replyTarget = (l10.q_2) this.commentsById.get(comment.h);
            // Passed as the ninth argument; it is false while a comment is being sent.
            boolean z8 = !viewState.isSending;
            boolean z9 = composer.g(comment) | composer.g(highlight) | composer.i(animatable);
            Object remembered6 = composer.O();
            if (z9 || remembered6 == empty) {
                // Keyed on the comment, the highlight state and the animatable, the three values
                // this l90.w_2 captures.
                remembered6 = new l90.w_2(10, comment, animatable, highlight);
                composer.o0(remembered6);
            }
            a20.k_2.b(comment, isOwnComment, function0, function02, function03, function04, function05, replyTarget, z8, (Function0) remembered6, null, composer, 0);
            composer.q(false);
        } else {
            // T returned false, so no row is built and only composer.W() runs.
            composer.W();
        }
        return Unit.a;
    }
}
