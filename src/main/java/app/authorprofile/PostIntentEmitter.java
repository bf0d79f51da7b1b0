/*
 * No-argument callback bound to one post. When invoked, it emits the post's id as a PostId on one
 * of PostViewModel's one-argument intent factories. The kind chosen at construction picks the
 * factory, so this one class serves several post actions. The target's id is read at invoke time,
 * not at construction.
 */
package app.authorprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evlarex.mvi.UiIntentFactory1;
import app.chartui.PostUi;
import app.chart.model.PostId;

public final class PostIntentEmitter implements Function0 {
    /**
     * Mapping of kind to factory: 0 edit, 1 delete, 2 like, 3 save, 4 share, 5 report, 6 open. Any
     * other value, negatives included, goes to commentPost.
     */
    public final int kind;
    public final PostViewModel viewModel;
    /**
     * The post whose id is emitted; its id field is read inside every case, so every kind needs a
     * non-null target.
     */
    public final PostUi target;

    public PostIntentEmitter(PostViewModel postViewModel, PostUi postUi, int i) {
        this.kind = i;
        this.viewModel = postViewModel;
        this.target = postUi;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UiIntentFactory1 uiIntentFactory1 = this.viewModel.editPost;
                // Each case wraps the raw long id in a new PostId before emitting, so code
                // listening on these factories receives PostId values rather than longs.
                long j = this.target.id;
                uiIntentFactory1.emit(new PostId(j));
                return Unit.INSTANCE;
            case 1:
                UiIntentFactory1 uiIntentFactory12 = this.viewModel.deletePost;
                long j2 = this.target.id;
                uiIntentFactory12.emit(new PostId(j2));
                return Unit.INSTANCE;
            case 2:
                UiIntentFactory1 uiIntentFactory13 = this.viewModel.likePost;
                long j3 = this.target.id;
                uiIntentFactory13.emit(new PostId(j3));
                return Unit.INSTANCE;
            case 3:
                UiIntentFactory1 uiIntentFactory14 = this.viewModel.savePost;
                long j4 = this.target.id;
                uiIntentFactory14.emit(new PostId(j4));
                return Unit.INSTANCE;
            case 4:
                UiIntentFactory1 uiIntentFactory15 = this.viewModel.sharePost;
                long j5 = this.target.id;
                uiIntentFactory15.emit(new PostId(j5));
                return Unit.INSTANCE;
            case 5:
                UiIntentFactory1 uiIntentFactory16 = this.viewModel.reportPost;
                long j6 = this.target.id;
                uiIntentFactory16.emit(new PostId(j6));
                return Unit.INSTANCE;
            case 6:
                UiIntentFactory1 uiIntentFactory17 = this.viewModel.openPost;
                long j7 = this.target.id;
                uiIntentFactory17.emit(new PostId(j7));
                return Unit.INSTANCE;
            default:
                UiIntentFactory1 uiIntentFactory18 = this.viewModel.commentPost;
                long j8 = this.target.id;
                uiIntentFactory18.emit(new PostId(j8));
                return Unit.INSTANCE;
        }
    }
}
