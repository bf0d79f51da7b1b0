/*
 * Captures every argument of a comment card so the card can be rendered later through
 * CommentComposables.CommentCard. Called as a Function2 with a composer, it renders that card from
 * the captured values. All eleven fields are set once in the constructor and read only by invoke,
 * so every call draws the card with the same content and callbacks.
 */
package app.ui.content;

import app.chart.model.Comment;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Comment header;

    public final boolean enabled;

    public final Function0 onPrimary;

    public final Function0 onCancel;

    public final Function0 onRetry;

    public final Function0 onDismiss;

    public final Function0 onSelect;

    public final Comment footer;

    public final boolean footerEnabled;

    public final Function0 onFooter;

    public final Modifier modifier;

    /**
     * The trailing $changed parameter is accepted but not stored, so nothing later depends on it.
     */
    public ContentWrapper(Comment header, boolean enabled, Function0 onPrimary, Function0 onCancel, Function0 onRetry,
               Function0 onDismiss, Function0 onSelect, Comment footer, boolean footerEnabled,
               Function0 onFooter, Modifier modifier, int $changed){
        this.header=header;
        this.enabled = enabled;
        this.onPrimary =onPrimary;
        this.onCancel =onCancel;
        this.onRetry =onRetry;
        this.onDismiss =onDismiss;
        this.onSelect =onSelect;
        this.footer =footer;
        this.footerEnabled =footerEnabled;
        this.onFooter =onFooter;
        this.modifier =modifier;
    }

    @Override
    public Object invoke(Object it, Object $changed) {
        // The second argument is unboxed from Integer, so a null or a non-Integer value throws
        // here before anything is drawn.
        this.invoke((Composer) it, (Integer) $changed);
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The mask is built from the constant 1, not from the $changed argument, so the incoming
        // bits never reach CommentCard.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CommentComposables.CommentCard(this.header, this.enabled, this.onPrimary, this.onCancel, this.onRetry,
                                      this.onDismiss, this.onSelect, this.footer, this.footerEnabled, this.onFooter,
                                      this.modifier, $composer, updatedFlags);
    }
}
