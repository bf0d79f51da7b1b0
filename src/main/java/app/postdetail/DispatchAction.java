/*
 * Zero-argument callback bound to one comment that forwards that comment's author id or comment id
 * to one of the presenter's intent factories, chosen by kind.
 */
package app.postdetail;

import cache.model.UserId;
import app.chart.model.Comment;
import app.chart.model.CommentId;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final PostIntents presenter;
    public final Comment comment;

    public DispatchAction(PostIntents postIntents, Comment comment, int kind) {
        this.kind = kind;
        this.presenter = postIntents;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends the author id to openAuthorProfile, 1 goes to editComment, 2 to
        // deleteComment, and any other value, such as 3 or -1, falls through to replyComment; ids
        // are read from the comment at invoke time.
        switch (this.kind) {
            case 0:
                this.presenter.openAuthorProfile.b(new UserId(this.comment.authorId));
                return Unit.INSTANCE;
            case 1:
                this.presenter.editComment.b(new CommentId(this.comment.commentId));
                return Unit.INSTANCE;
            case 2:
                this.presenter.deleteComment.b(new CommentId(this.comment.commentId));
                return Unit.INSTANCE;
            default:
                this.presenter.replyComment.b(new CommentId(this.comment.commentId));
                return Unit.INSTANCE;
        }
    }
}
