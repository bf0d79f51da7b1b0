/*
 * Chooses one of three author-profile screens for the LongScreenResult it holds, by kind, and
 * composes it inside a replace group, returning null. The screens take the post id, the author id,
 * or the trader id with false; each is read after casting the state to the matching intent type.
 */
package app.navigation;

import app.authorprofile.EditAboutIntent;
import app.authorprofile.EditPostIntent;
import app.authorprofile.LongScreenResult;
import app.authorprofile.QuateVelIntent;
import app.dashboard.QuateVelKt;
import app.zentetro.ZenteTroKt;
import app.ui.compose6.ScreenComponents;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeBannerLambda implements Function2 {
    public final LongScreenResult $state;
    public final int kind;

    /**
     * Nothing here checks kind against the type of longScreenResult; the cast in invoke throws
     * ClassCastException when they disagree.
     */
    public ComposeBannerLambda(LongScreenResult longScreenResult, int kind) {
        this.kind = kind;
        this.$state = longScreenResult;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Pairs render the same screen: 0 and 3 need EditPostIntent, 1 and 4 need EditAboutIntent,
        // 2 and default need QuateVelIntent.
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Each case opens a group under its own key, so kinds 0 and 3 compose the same top
                // bar as separate groups. endReplaceGroup has to run before the return to keep the
                // start and end calls paired.
                $composer.startReplaceGroup(1899550788);
                ScreenComponents.PostEditTopBar(((EditPostIntent) this.$state).postId, null, $composer, 2);
                $composer.endReplaceGroup();
                return null;
            case 1:
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer2.startReplaceGroup(-38988509);
                ZenteTroKt.ZenteTroScreen(((EditAboutIntent) this.$state).authorId, null, $composer2, 2);
                $composer2.endReplaceGroup();
                return null;
            case 2:
                Composer $composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer3.startReplaceGroup(658549576);
                // The trader screen always receives false as its second argument here and in the
                // default branch.
                QuateVelKt.QuateVelScreen(((QuateVelIntent) this.$state).traderId, false, null, $composer3, 48, 4);
                $composer3.endReplaceGroup();
                return null;
            case 3:
                Composer $composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer4.startReplaceGroup(1121366877);
                ScreenComponents.PostEditTopBar(((EditPostIntent) this.$state).postId, null, $composer4, 2);
                $composer4.endReplaceGroup();
                return null;
            case 4:
                Composer $composer5 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer5.startReplaceGroup(-2051321220);
                ZenteTroKt.ZenteTroScreen(((EditAboutIntent) this.$state).authorId, null, $composer5, 2);
                $composer5.endReplaceGroup();
                return null;
            // Covers kind 5 and any other unlisted value, so an unexpected kind casts to
            // QuateVelIntent.
            default:
                Composer $composer6 = (Composer) p0;
                ((Integer) p1).intValue();
                $composer6.startReplaceGroup(2082626913);
                QuateVelKt.QuateVelScreen(((QuateVelIntent) this.$state).traderId, false, null, $composer6, 48, 4);
                $composer6.endReplaceGroup();
                return null;
        }
    }
}
