/*
 * Adapts four different composable calls to the Function2 (composer, flags) shape, capturing their
 * arguments now so the call can be made later. The final kind field, fixed by the constructor
 * overload, selects which call invoke makes. The first, second and third fields are untyped slots
 * whose meaning depends on kind, and each branch casts them back. The flag and changedFlags fields
 * are passed straight through to the call. Every branch derives its changed mask from the stored
 * changed value, not from the flags argument, and returns Unit.
 */
package app.ui.content;

import app.cabinet2.CardComponents;
import app.chart.model.Comment;
import app.ui.compose2.ComposeComponentsKt;
import app.density.ListItemState;
import app.network.model.WalletInfo;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import resource.FormState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {
    /**
     * 0 means reply bar, 1 top inset text, 2 themed content; any other value reaches the default
     * branch, which expects the FormState and WalletInfo layout of the kind 3 constructor.
     */
    public final int kind;

    /**
     * A generic slot read differently per kind. For example, for kind 0 it is a Comment, while for
     * kinds 1 and 2 it holds a ComposableLambdaImpl or a ListItemState.
     */
    public final Object first;

    /**
     * For kind 0 and kind 1 this slot is a Function0 callback, for kind 2 a ComposableLambdaImpl,
     * and for kind 3 a WalletInfo.
     */
    public final Object second;

    /**
     * A Modifier for kinds 0, 1 and 3, but a ThemeTypography for kind 2.
     */
    public final Object third;

    public final boolean flag;

    /**
     * The captured changed bits; invoke ORs in 1 before passing them through updateChangedFlags,
     * so a stored 6 enters that call as 7.
     */
    public final int changed;

    /**
     * Passed unchanged as the last argument of every branch's call.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from slot order: the content lambda goes into first and the reveal
     * callback into second, which matches the casts made in branch 1.
     */
    public ComposableDelegate(Function0 second, Modifier third, boolean flag, ComposableLambdaImpl first, int changed,
            int changedFlags) {
        this.kind = 1;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.first = first;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public ComposableDelegate(FormState first, WalletInfo second, Modifier third, boolean flag, int changed, int changedFlags) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public ComposableDelegate(Comment first, Modifier third, boolean flag, Function0 second, int changed, int changedFlags) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    public ComposableDelegate(boolean flag, ListItemState first, ThemeTypography third, ComposableLambdaImpl second, int changed,
            int changedFlags) {
        this.kind = 2;
        this.flag = flag;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Modifier modifier;
        switch (this.kind) {
            case 0: {
                Composer it = (Composer) composer;
                // Setting the lowest bit of the captured mask before updateChangedFlags converts
                // it is done identically in every branch.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                modifier = (Modifier) this.third;
                boolean enabled = this.flag;
                Function0 onSend = (Function0) this.second;
                // Arguments are passed in the order ReplyBar declares them, which is not slot
                // order: first, then third, then flag, then second.
                CommentComposables.ReplyBar((Comment) this.first, modifier, enabled, onSend, it, updatedFlags,
                                                            this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer it = (Composer) composer;
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.first;
                boolean revealed = this.flag;
                modifier = (Modifier) this.third;
                Function0 onReveal = (Function0) this.second;
                // The reveal callback (second) leads here and the content lambda (first) comes
                // fourth, the reverse of their slot positions.
                ComposeComponentsKt.TopInsetText(onReveal, modifier, revealed, content, it, updatedFlags,
                                                                 this.changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer it = (Composer) composer;
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean loading = this.flag;
                ListItemState item = (ListItemState) this.first;
                ThemeTypography typography = (ThemeTypography) this.third;
                ComposableLambdaImpl button = (ComposableLambdaImpl) this.second;
                ThemeTextStyles.ThemedContent(loading, item, typography, button, it, updatedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) composer;
                // This branch handles kind 3 and also any unexpected kind, so an instance built by
                // another constructor but carrying a foreign kind would fail on the FormState
                // cast.
                int payload = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                modifier = (Modifier) this.third;
                boolean flag = this.flag;
                WalletInfo selectedType = (WalletInfo) this.second;
                CardComponents.renderLeadingIcon((FormState) this.first, selectedType, modifier, flag, it, payload,
                this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
