/*
 * Composable content body with three behaviors picked by kind. Kind 0 draws a button from the text
 * and content callback, and kind 1 draws it only when the text is non-empty. The default kind, in
 * a ColumnScope, wraps the content callback in a remembered composable lambda whose visibility
 * follows the text, then adds a chevron placeholder. Each kind first works out whether its scope
 * changed and skips its group when the composer reports nothing to run.
 */
package app.ui.compose2;

import app.compose.core.ComposableContent;
import androidx.compose.runtime.Composer;
import app.tasks.TaskLambda;
import app.ui.layout.ColumnScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class TitleTextLambda implements ComposableContent {
    public final int kind;
    public final String text;
    public final Function0 content;

    public TitleTextLambda(String text, Function0 content, int kind) {
        this.kind = kind;
        this.text = text;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ContentComposables composables = (ContentComposables) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Unset scope bits (mask 6) are filled by comparing the scope: 4 if it changed, 2
                // if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(composables) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // Shifting left by 6 and masking with 896 moves the scope's bits from
                    // positions 1–3 to positions 7–9. Example: changed 4 becomes 256.
                    composables.drawButton(this.text, this.content, composer, 0 | ((changed << 6) & 896));
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 1:
                ContentComposables composables2 = (ContentComposables) scope;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(composables2) ? 4 : 2;
                }
                if (composer2.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
                    String tag = this.text;
                    // Only null or empty text is skipped here. A string of spaces still draws,
                    // unlike the default kind, which checks for blank text.
                    if (tag != null && tag.length() != 0) {
                        // Both paths open an outer group under different keys, so the composer
                        // tracks the shown and hidden states separately. The single
                        // endReplaceGroup below closes whichever group was opened.
                        composer2.startReplaceGroup(-27667116);
                        composer2.startReplaceGroup(-27544356);
                        composables2.drawButton(tag, this.content, composer2, 0 | ((changed2 << 6) & 896));
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-29836372);
                    }
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                if ((changed3 & 6) == 0) {
                    changed3 |= composer3.changed(columnScope) ? 4 : 2;
                }
                if (composer3.shouldExecute((changed3 & 19) != 18, changed3 & 1)) {
                    // visible only while the text is not blank
                    androidx.compose.animation.b_2.b(columnScope, !(this.text == null || StringsKt.isBlank(this.text)), null, null, null, null, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1136054864, true, new TaskLambda(this.content, 3), composer3, 0)), composer3, 0 | (changed3 & 14) | 1572864);
                    // Drawn whenever this group runs, whether or not the text is blank.
                    ComposeComponentsKt.ChevronPlaceholder(0L, composer3, 0, 1);
                } else {
                    composer3.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
