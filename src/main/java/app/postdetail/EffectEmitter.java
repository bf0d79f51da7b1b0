/*
 * Zero-argument callback that builds a fresh l10.j0_2 from the view model's postId and passes it,
 * through g1_2.c, to one of the post repository's members.
 */
package app.postdetail;

import androidx.glance.appwidget.protobuf.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EffectEmitter implements Function0 {
    public final int variant;
    public final PostDetailViewModel viewModel;

    public EffectEmitter(PostDetailViewModel postDetailViewModel, int i1) {
        this.variant = i1;
        this.viewModel = postDetailViewModel;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 both target postRepository.r, and any other value targets
        // postRepository.p. ErrorHandler creates variant 0 for r's failure message, and
        // PostDetailViewModel uses variant 1 in r's bh.b_2.c binding.
        switch (this.variant) {
            case 0:
                PostDetailViewModel model = this.viewModel;
                g1_2.c(model.postRepository.r, new l10.j0_2(model.postId), null, 6);
                return Unit.a;
            case 1:
                PostDetailViewModel model2 = this.viewModel;
                g1_2.c(model2.postRepository.r, new l10.j0_2(model2.postId), null, 6);
                return Unit.a;
            default:
                PostDetailViewModel model3 = this.viewModel;
                g1_2.c(model3.postRepository.p, new l10.j0_2(model3.postId), null, 6);
                return Unit.a;
        }
    }
}
