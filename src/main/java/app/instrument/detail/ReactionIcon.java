/*
 * Composes one reaction icon for a post. The flag each kind reads decides both the on or off
 * drawable and the tint. The tint is the theme's active or inactive icon colour, read from
 * ThemeTextStyles.localTextStyle, and the result is drawn through Icon2.render.
 */
package app.instrument.detail;

import app.chartui.PostUi;
import app.flow6.DrawableResources;
import app.graphics.Painter;
import app.screen3.Icon2;
import androidx.compose.runtime.Composer;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReactionIcon implements Function2 {
    public final int kind;
    /**
     * Read when invoke runs, so the icon reflects the flag values at that moment; a null comment
     * fails there.
     */
    public final PostUi comment;

    public ReactionIcon(final PostUi comment, final int kind) {
        this.kind = kind;
        this.comment = comment;
    }

    // Kind 0 draws the archive icon, any other kind the like icon
    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer) composerObject;
                final int changed = (Integer) changedObject;
                // Skips when the change bits masked with 0x3 equal 0x2, that is, the caller
                // reported no change and did not force a redraw.
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 1)) {
                    final PostUi comment = this.comment;
                    final Painter painter = DrawableResources.painter(comment.isFavorite ? R.drawable.ic_archive_on_20 : R.drawable.ic_archive_off_20, 0, composer);
                    final long tint;
                    if (comment.isFavorite) {
                        // Each tint branch opens its own replace group with a distinct key, so the
                        // composer keeps the two theme reads apart. The endReplaceGroup after the
                        // if closes whichever group was opened.
                        composer.startReplaceGroup(-1663879422);
                        tint = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).activeIconColor;
                    } else {
                        composer.startReplaceGroup(-1663878300);
                        tint = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).inactiveIconColor;
                    }
                    composer.endReplaceGroup();
                    // No content description is passed here, whereas the other branch passes
                    // "like".
                    Icon2.render(painter, null, null, tint, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerObject;
                final int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 1)) {
                    final PostUi comment = this.comment;
                    // Same structure as the branch above, driven by isLiked instead of isFavorite.
                    final Painter painter = DrawableResources.painter(comment.isLiked ? R.drawable.ic_like_on_20 : R.drawable.ic_like_off_20, 0, composer);
                    final long tint;
                    if (comment.isLiked) {
                        composer.startReplaceGroup(-2086806710);
                        tint = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).activeIconColor;
                    } else {
                        composer.startReplaceGroup(-2086805588);
                        tint = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).inactiveIconColor;
                    }
                    composer.endReplaceGroup();
                    Icon2.render(painter, "like", null, tint, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
