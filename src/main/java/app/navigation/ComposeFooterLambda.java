/*
 * Composes the post-edit top bar for the EditPost id held in a DispatchScreenResult. kind only
 * chooses between two replace-group keys; both branches make the same call and return null.
 */
package app.navigation;

import app.postdetail.DispatchScreenResult;
import app.postdetail.EditPost;
import app.ui.compose6.ScreenComponents;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeFooterLambda implements Function2 {
    public final DispatchScreenResult $state;
    public final int kind;

    /**
     * dispatchScreenResult must be an EditPost for every kind, since each branch casts to it;
     * anything else throws ClassCastException on invoke.
     */
    public ComposeFooterLambda(DispatchScreenResult dispatchScreenResult, int kind) {
        this.kind = kind;
        this.$state = dispatchScreenResult;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                $composer.startReplaceGroup(2052603394);
                ScreenComponents.PostEditTopBar(((EditPost) this.$state).postId, null, $composer, 2);
                $composer.endReplaceGroup();
                return null;
            default:
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer2.startReplaceGroup(1099879707);
                ScreenComponents.PostEditTopBar(((EditPost) this.$state).postId, null, $composer2, 2);
                $composer2.endReplaceGroup();
                return null;
        }
    }
}
