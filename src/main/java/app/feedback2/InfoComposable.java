/*
 * Dialog event holding three Res values: title, button text and body text. Content resolves each
 * one to a string and renders them with ButtonKt.dialogButtons inside a Compose restart group. It
 * remembers two ActionRunner callbacks that are rebuilt when this instance or the presenter
 * changes, and it skips the body when neither has changed. Equality and hashing use only the three
 * Res fields.
 */
package app.feedback2;

import app.attachment.ActionRunner;
import app.flow.transform.AccountModePresenter;
import app.task.ScopeUpdate;
import app.ui.compose2.ButtonKt;
import app.ui2.UploadScreens;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import resource2.Res;

public final class InfoComposable extends ComposableBase {
    public final Res title;
    public final Res buttonText;
    public final Res text;

    public InfoComposable(Res title, Res buttonText, Res text) {
        this.title = title;
        this.buttonText = buttonText;
        this.text = text;
    }

    @Override
    public final void Content(AccountModePresenter presenter, Composer composer, int changed) {
        composer.startRestartGroup(-335899259);
        // Change flags for the presenter (low bits) and this instance (bits 4-6)
        int flags = (composer.changed(presenter) ? 4 : 2) | changed | (composer.changed(this) ? 32 : 16);
        // (flags & 0x13) equals 18 only when the presenter is unchanged (2), this is unchanged
        // (16) and bit 0 is clear; for example changed=0 with both unchanged gives 18, which lets
        // shouldExecute skip to the group end.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            String titleStr = UploadScreens.resolveText(this.title, composer);
            composer.startReplaceGroup(499093822);
            String textStr = UploadScreens.resolveText(this.text, composer);
            composer.endReplaceGroup();
            String buttonTextStr = UploadScreens.resolveText(this.buttonText, composer);

            // True when this instance changed (0x20) or the presenter changed (0x4); either case,
            // or an Empty slot on first composition, stores a new ActionRunner, and otherwise the
            // remembered one is reused.
            boolean done = (0x70 & flags) == 0x20 | (0xe & flags) == 0x4;
            Object value = composer.rememberedValue();
            Object companion = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (done || value == companion) {
                value = new ActionRunner(this, presenter, 3);
                composer.updateRememberedValue(value);
            }
            Function0 onDismiss = (Function0) value;

            // The second remembered slot is read right after the first and uses the same test,
            // this time building ActionRunner with argument 4.
            boolean done2 = (0x70 & flags) == 0x20 | (0xe & flags) == 0x4;
            Object value2 = composer.rememberedValue();
            if (done2 || value2 == companion) {
                value2 = new ActionRunner(this, presenter, 4);
                composer.updateRememberedValue(value2);
            }
            Function0 onButtonClick = (Function0) value2;

            ButtonKt.dialogButtons(onDismiss, buttonTextStr, onButtonClick, textStr, titleStr, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate block = composer.endRestartGroup();
        // A null scope leaves nothing to restart; otherwise the stored lambda keeps the caller's
        // original changed, not the merged flags.
        if (block != null) {
            block.block = new DialogRestartLambda(this, presenter, changed, 2);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InfoComposable)) return false;
        InfoComposable other = (InfoComposable) obj;
        return this.title.equals(other.title) && this.buttonText.equals(other.buttonText) && this.text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        int h = this.title.hashCode();
        // Works out to ((title*31+buttonText)*31+text)*31²; with all three hashes equal to 1 it
        // gives 993*961 = 954273.
        return (this.text.hashCode() + ((this.buttonText.hashCode() + (h * 31)) * 31)) * 961;
    }

    @Override
    public final String toString() {
        // Both callbacks are printed as fixed null text, because the instance stores no callback
        // fields.
        return "Info(title=" + this.title + ", buttonText=" + this.buttonText + ", text=" + this.text + ", onButtonClick=null, onDismiss=null)";
    }
}
