/*
 * Holds the shared trailing list item and the check for whether the comment input may be
 * submitted.
 */
package app.postdetail;

import payment.ui.PaymentScreenContent;

public abstract class PostValidation {
    public static final k2.b_2 submitAction = new k2.b_2(new PaymentScreenContent(20), false, 730902598);

    public static final boolean isSubmittable(PostDetailViewState postDetailViewState) {
        // Length is counted in chars: 4000 passes, 4001 fails.
        return !postDetailViewState.sendingComment && postDetailViewState.details != null && !kotlin.text.t_2.y(postDetailViewState.commentInput.a.b) && postDetailViewState.commentInput.a.b.length() <= 4000;
    }
}
