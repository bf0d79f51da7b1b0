/*
 * Two-argument callback that ignores its first argument and casts the second to Throwable. It
 * turns that Throwable into a message with jv.b_2.b and hands the message, wrapped in a g60.i_2,
 * to the view model's q.
 */
package app.postdetail;

import app.ui2.cb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandler implements Function2 {
    public final int variant;
    public final PostDetailViewModel viewModel;

    public ErrorHandler(PostDetailViewModel postDetailViewModel, int i1) {
        this.variant = i1;
        this.viewModel = postDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Variant 0, bound to postRepository.r in the view model, adds the retry string and an
            // EffectEmitter that sends postId to r again. The other variants pass no label and no
            // action, and use 54 instead of 48.
            case 0:
                md0.f_2 message = jv.b_2.b((Throwable) obj2);
                md0.d_2 retryLabel = cb_2.d(com.litefinance.cabinet.R.string.retry);
                PostDetailViewModel model = this.viewModel;
                model.q(new g60.i_2(message, retryLabel, new EffectEmitter(model, 0), 48));
                return Unit.a;
            case 1:
                md0.f_2 message2 = jv.b_2.b((Throwable) obj2);
                this.viewModel.q(new g60.i_2(message2, null, null, 54));
                return Unit.a;
            default:
                md0.f_2 message3 = jv.b_2.b((Throwable) obj2);
                this.viewModel.q(new g60.i_2(message3, null, null, 54));
                return Unit.a;
        }
    }
}
