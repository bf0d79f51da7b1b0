/*
 * Forwards haptic feedback requests to an Android view. Twelve feedback type values are
 * recognised, and each is passed on to the view unchanged. Any other value is dropped without
 * effect. Variant 0 treats the view as a ComposeHostView and every other variant calls the plain
 * View method.
 */
package app.haptics;

import android.view.View;

import app.platform.ComposeHostView;

public final class HapticFeedbackPerformer implements HapticFeedback {
    public final int variant;
    public final View view;

    public HapticFeedbackPerformer(View view, int n) {
        this.variant = n;
        this.view = view;
    }

    /**
     * The checks run as a chain with an early return on each match, so exactly one call is made
     * for a recognised value and none for an unrecognised one. A request of 16 results in one
     * performHapticFeedback(16) call, while 5 results in nothing.
     */
    @Override
    public final void performHapticFeedback(int feedbackType) {
        View view = this.view;
        switch (this.variant) {
            case 0:
                // The cast requires the wrapped view to be a ComposeHostView whenever variant is
                // 0, otherwise it throws ClassCastException.
                ComposeHostView composeHostView = (ComposeHostView) view;
                if (feedbackType == 16) {
                    composeHostView.performHapticFeedback(16);
                    return;
                }
                if (feedbackType == 6) {
                    composeHostView.performHapticFeedback(6);
                    return;
                }
                if (feedbackType == 13) {
                    composeHostView.performHapticFeedback(13);
                    return;
                }
                if (feedbackType == 23) {
                    composeHostView.performHapticFeedback(23);
                    return;
                }
                if (feedbackType == 0) {
                    composeHostView.performHapticFeedback(0);
                    return;
                }
                if (feedbackType == 17) {
                    composeHostView.performHapticFeedback(17);
                    return;
                }
                if (feedbackType == 27) {
                    composeHostView.performHapticFeedback(27);
                    return;
                }
                if (feedbackType == 26) {
                    composeHostView.performHapticFeedback(26);
                    return;
                }
                if (feedbackType == 9) {
                    composeHostView.performHapticFeedback(9);
                    return;
                }
                if (feedbackType == 22) {
                    composeHostView.performHapticFeedback(22);
                    return;
                }
                if (feedbackType == 21) {
                    composeHostView.performHapticFeedback(21);
                    return;
                } else {
                    if (feedbackType == 1) {
                        composeHostView.performHapticFeedback(1);
                        return;
                    }
                    return;
                }
            default:
                // Here the generic View.performHapticFeedback is called directly. Its boolean
                // result, which reports whether feedback was performed, is ignored.
                if (feedbackType == 16) {
                    view.performHapticFeedback(16);
                    return;
                }
                if (feedbackType == 6) {
                    view.performHapticFeedback(6);
                    return;
                }
                if (feedbackType == 13) {
                    view.performHapticFeedback(13);
                    return;
                }
                if (feedbackType == 23) {
                    view.performHapticFeedback(23);
                    return;
                }
                if (feedbackType == 0) {
                    view.performHapticFeedback(0);
                    return;
                }
                if (feedbackType == 17) {
                    view.performHapticFeedback(17);
                    return;
                }
                if (feedbackType == 27) {
                    view.performHapticFeedback(27);
                    return;
                }
                if (feedbackType == 26) {
                    view.performHapticFeedback(26);
                    return;
                }
                if (feedbackType == 9) {
                    view.performHapticFeedback(9);
                    return;
                }
                if (feedbackType == 22) {
                    view.performHapticFeedback(22);
                    return;
                }
                if (feedbackType == 21) {
                    view.performHapticFeedback(21);
                    return;
                } else {
                    if (feedbackType == 1) {
                        view.performHapticFeedback(1);
                        return;
                    }
                    return;
                }
        }
    }
}
