/*
 * Preview entry that draws the chats section and then hands the shared preview lambda and a flow
 * controller to ThemeHost. Afterwards it stores an AboutModelCompanion, built from the same
 * controller and changed flags, on the value returned by composer.u(), when that value is not
 * null.
 */
package authflow;

import app.account.flow.FlowController;

import app.state.ChatsSection;

import app.copier.ContentLambda;

import app.ui2.ThemeHost;

import app.task.n_2;
import app.task.q1_2;

public abstract class LoginPreview {

    public static final k2.b_2 previewLambda = new k2.b_2(
        new ContentLambda(1),
        false,
        -1490248961
    );

    public static final void PreviewContent(FlowController controller, n_2 composer, int changed) {

        composer.f0(-613200439);

        boolean changedArg0 = composer.g(controller);
        // Sets bit 2 if controller changed, or bit 1 if it did not, then ORs in the caller's
        // flags.
        int i = (changedArg0 ? 4 : 2) | changed;

        if (composer.T(i & 1, (i & 3) != 2)) {
            ChatsSection.ChatsContent(6, composer, false);

            // Keeps only the controller bits (mask 14) and adds 48 before passing the flags to
            // ThemeHost.
            i = i & 14;
            ThemeHost.show(controller, previewLambda, composer, i | 48);

        } else {
            composer.W();
        }

        q1_2 update = composer.u();
        if (update != null) {
            // Stores the incoming changed flags, not the updated i.
            update.d = new AboutModelCompanion(controller, changed);
        }
    }
}
