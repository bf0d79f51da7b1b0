/*
 * Composes one post row in a tabbed lazy list. Invoke gets the TabScope, the row index, the
 * Composer and the change bits, reads the PostUi at that index, and either draws it or skips the
 * group. For nine of its callbacks it caches a SelectItemAction in the composer's remembered
 * slots, rebuilt when the callback or the post instance changes. It passes these to
 * DetailScreensKt.drawOrderDetails together with four callbacks handed over unwrapped. The
 * remember blocks read slots by position, so they must run in the same order each time, inside the
 * replace group opened for the row.
 */
package app.instrument.detail;

import java.util.ArrayList;

import app.chartui.PostUi;
import androidx.compose.runtime.Composer;
import functions.QuadFunction;
import lambdas.ArityLambda;
import lazy.TabScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemRowList extends ArityLambda implements QuadFunction
{
    /**
     * Indexed by the row index the lazy list passes in; an index outside the list throws in
     * invoke.
     */
    public final ArrayList items;
    /**
     * Used as the row padding and, for rows after the first, as the top offset.
     */
    public final float spacing;
    public final Function1 onReply;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function1 onPin;
    public final Function1 onLike;
    public final Function1 onMute;
    public final Function1 onReport;
    public final Function1 onShare;
    public final Function1 onHide;
    public final Function1 onCopy;
    public final Function1 onMore;
    public final Function1 onBlock;
    public final Function1 onOpen;

    public ItemRowList(final ArrayList items, final float spacing, final Function1 onReply, final Function1 onEdit, final Function1 onDelete, final Function1 onPin, final Function1 onLike, final Function1 onMute, final Function1 onReport, final Function1 onShare, final Function1 onHide, final Function1 onCopy, final Function1 onMore, final Function1 onBlock, final Function1 onOpen) {
        // Passes 4, the number of arguments invoke takes.
        super(4);
        this.items = items;
        this.spacing = spacing;
        this.onReply = onReply;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onPin = onPin;
        this.onLike = onLike;
        this.onMute = onMute;
        this.onReport = onReport;
        this.onShare = onShare;
        this.onHide = onHide;
        this.onCopy = onCopy;
        this.onMore = onMore;
        this.onBlock = onBlock;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(final Object scopeObject, final Object indexObject, final Object composerObject, final Object changedObject) {
        final TabScope tabScope = (TabScope) scopeObject;
        final int index = ((Number) indexObject).intValue();
        final Composer composer = (Composer) composerObject;
        final int changed = ((Number) changedObject).intValue();
        int dirty = changed;
        // Bits 1-2 carry the scope's change state: 4 if the composer reports a different instance,
        // 2 if the same, unless the caller already set them.
        if ((changed & 0x6) == 0x0) {
            int scopeFlag;
            if (composer.changedInstance(tabScope)) {
                scopeFlag = 4;
            }
            else {
                scopeFlag = 2;
            }
            dirty = (scopeFlag | changed);
        }
        int flags = dirty;
        // Bits 4-5 do the same for the index, with 32 for changed and 16 for unchanged.
        if ((dirty & 0x30) == 0x0) {
            int indexFlag;
            if (composer.changed(index)) {
                indexFlag = 32;
            }
            else {
                indexFlag = 16;
            }
            flags = (dirty | indexFlag);
        }
        // Skipped only when flags & 0x93 equals 0x92: bit 0 clear, both inputs unchanged (0x2 and
        // 0x10), and bit 7 supplied by the caller.
        if (composer.shouldExecute((flags & 0x93) != 0x92, flags & 0x1)) {
            // There is no bounds check, so the lazy list must only ask for indices below
            // items.size().
            final PostUi postUi = (PostUi) this.items.get(index);
            // Every path that opens this group closes it with endReplaceGroup below; the skip
            // branch never opens it.
            composer.startReplaceGroup(1476174572);
            final float spacing = this.spacing;
            // The first row has no top offset
            float dp;
            // With spacing 8, row 0 gets a top offset of 0, and rows 1, 2 and on get 8.
            if (index == 0) {
                dp = 0;
            } else {
                dp = spacing;
            }
            final Modifier rowModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier.Companion, 0.0f, dp, 0.0f, 0.0f, 13));
            final Function1 onReply = this.onReply;
            // Each action is keyed on both the callback instance and the post, so a new PostUi at
            // the same index rebuilds it even when the callback is unchanged.
            final boolean replyChanged = composer.changedInstance(onReply) | composer.changedInstance(postUi);
            Object replyAction = composer.rememberedValue();
            // getEmpty() is the marker for a slot not yet written, which forces creation on the
            // first composition.
            final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (replyChanged || replyAction == empty) {
                // The kind decides what SelectItemAction sends. Of kinds 0 to 8 used here, only
                // kind 6 (onCopy) sends the author's UserId; the others send the post's PostId.
                replyAction = new SelectItemAction(0, onReply, postUi);
                composer.updateRememberedValue(replyAction);
            }
            final Function0 replyClick = (Function0) replyAction;
            final Function1 onEdit = this.onEdit;
            final boolean editChanged = composer.changedInstance(onEdit) | composer.changedInstance(postUi);
            Object editAction = composer.rememberedValue();
            if (editChanged || editAction == empty) {
                editAction = new SelectItemAction(1, onEdit, postUi);
                composer.updateRememberedValue(editAction);
            }
            final Function0 editClick = (Function0) editAction;
            final Function1 onMute = this.onMute;
            final boolean muteChanged = composer.changedInstance(onMute) | composer.changedInstance(postUi);
            Object muteAction = composer.rememberedValue();
            if (muteChanged || muteAction == empty) {
                muteAction = new SelectItemAction(2, onMute, postUi);
                composer.updateRememberedValue(muteAction);
            }
            final Function0 muteClick = (Function0) muteAction;
            final Function1 onReport = this.onReport;
            final boolean reportChanged = composer.changedInstance(onReport) | composer.changedInstance(postUi);
            Object reportAction = composer.rememberedValue();
            if (reportChanged || reportAction == empty) {
                reportAction = new SelectItemAction(3, onReport, postUi);
                composer.updateRememberedValue(reportAction);
            }
            final Function0 reportClick = (Function0) reportAction;
            final Function1 onShare = this.onShare;
            final boolean shareChanged = composer.changedInstance(onShare) | composer.changedInstance(postUi);
            Object shareAction = composer.rememberedValue();
            if (shareChanged || shareAction == empty) {
                shareAction = new SelectItemAction(4, onShare, postUi);
                composer.updateRememberedValue(shareAction);
            }
            final Function0 shareClick = (Function0) shareAction;
            final Function1 onHide = this.onHide;
            final boolean hideChanged = composer.changedInstance(onHide) | composer.changedInstance(postUi);
            Object hideAction = composer.rememberedValue();
            if (hideChanged || hideAction == empty) {
                hideAction = new SelectItemAction(5, onHide, postUi);
                composer.updateRememberedValue(hideAction);
            }
            final Function0 hideClick = (Function0) hideAction;
            final Function1 onCopy = this.onCopy;
            final boolean copyChanged = composer.changedInstance(onCopy) | composer.changedInstance(postUi);
            Object copyAction = composer.rememberedValue();
            if (copyChanged || copyAction == empty) {
                copyAction = new SelectItemAction(6, onCopy, postUi);
                composer.updateRememberedValue(copyAction);
            }
            final Function0 copyClick = (Function0) copyAction;
            final Function1 onBlock = this.onBlock;
            final boolean blockChanged = composer.changedInstance(onBlock) | composer.changedInstance(postUi);
            Object blockAction = composer.rememberedValue();
            if (blockChanged || blockAction == empty) {
                blockAction = new SelectItemAction(7, onBlock, postUi);
                composer.updateRememberedValue(blockAction);
            }
            final Function0 blockClick = (Function0) blockAction;
            final Function1 onOpen = this.onOpen;
            final boolean openChanged = composer.changedInstance(onOpen) | composer.changedInstance(postUi);
            Object openAction = composer.rememberedValue();
            if (openChanged || openAction == empty) {
                // Kind 8 has no case in SelectItemAction, so it falls to the default, which sends
                // the PostId.
                openAction = new SelectItemAction(8, onOpen, postUi);
                composer.updateRememberedValue(openAction);
            }
            final Function0 openClick = (Function0) openAction;
            // Cached actions fill the reply, edit, mute, report, share, hide, copy, block and open
            // slots; onDelete, onPin, onLike and onMore are passed straight from the fields.
            DetailScreensKt.drawOrderDetails(postUi, replyClick, editClick, this.onDelete, this.onPin, this.onLike, muteClick, reportClick, shareClick, hideClick, copyClick, this.onMore, blockClick, openClick, rowModifier, composer, 0, 0, 0);
            composer.endReplaceGroup();
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
