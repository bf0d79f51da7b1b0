/*
 * Zero-argument action that turns one PostUi into an id and passes it to a one-argument callback.
 * The kind chooses the id type. ItemRowList creates kinds 0 to 8, one per callback, and caches
 * them in the composer.
 */
package app.instrument.detail;

import app.chart.model.PostId;
import app.chartui.PostUi;
import cache.model.UserId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectItemAction implements Function0 {
    /**
     * Cases 1 to 5 and 7 match the default; 0, 8 and any unlisted value reach the default and send
     * a PostId.
     */
    public final int kind;
    public final Function1 callback;
    /**
     * id and authorId are read from this object at click time, not taken when the action is built.
     */
    public final PostUi comment;

    public SelectItemAction(final int kind, final Function1 callback, final PostUi comment) {
        this.kind = kind;
        this.callback = callback;
        this.comment = comment;
    }

    // Kind 6 passes the author, every other kind the post itself
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Although the default is listed first, Java still matches the numbered cases before
            // falling back to it.
            default: {
                final PostId postId = new PostId(this.comment.id);
                this.callback.invoke(postId);
                return Unit.INSTANCE;
            }
            case 1: {
                final PostId postId2 = new PostId(this.comment.id);
                this.callback.invoke(postId2);
                return Unit.INSTANCE;
            }
            case 2: {
                final PostId postId3 = new PostId(this.comment.id);
                this.callback.invoke(postId3);
                return Unit.INSTANCE;
            }
            case 3: {
                final PostId postId4 = new PostId(this.comment.id);
                this.callback.invoke(postId4);
                return Unit.INSTANCE;
            }
            case 4: {
                final PostId postId5 = new PostId(this.comment.id);
                this.callback.invoke(postId5);
                return Unit.INSTANCE;
            }
            case 5: {
                final PostId postId6 = new PostId(this.comment.id);
                this.callback.invoke(postId6);
                return Unit.INSTANCE;
            }
            case 6: {
                // Only this branch sends a UserId, so the callback bound to kind 6 must accept a
                // UserId.
                final UserId userId = new UserId(this.comment.authorId);
                this.callback.invoke(userId);
                return Unit.INSTANCE;
            }
            case 7: {
                final PostId postId7 = new PostId(this.comment.id);
                this.callback.invoke(postId7);
                return Unit.INSTANCE;
            }
        }
    }
}
