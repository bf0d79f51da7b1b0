/*
 * Renders a list panel inside a restartable Compose group. It creates a list state and passes it,
 * with the item count and onLoadMore, to ButtonKt.renderCheckableItem. It then hands s8_2.a a
 * full-width modifier and a remembered SectionListBuilder in mode 0 as the content lambda. That
 * builder is rebuilt only when one of its four inputs is flagged as changed. After the group ends,
 * a PanelRenderer keeps the arguments so the runtime can call renderDatePanel again.
 */
package app.zalmevik.ui2;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import java.time.format.DateTimeFormatter;

import java.util.List;

import k1.e0_2;
import k1.h0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;

import app.util3.s8_2;

public abstract class DatePanel {
    /**
     * Formats a two-digit day, the abbreviated month text and a four-digit year; no locale is
     * given, so the month text follows the default locale.
     */
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy");

    public static final void renderDatePanel(int i, ComposeComponentsKt state, Composer composer, List list, Function0 onLoadMore, Function1 onItemClick, Modifier modifier) {
        composer.startRestartGroup(1395469604);
        // Each argument gets a slot of bits, with the higher value meaning changed: list uses 2/4,
        // state 16/32, onLoadMore 128/256 and onItemClick 1024/2048. If all four report unchanged
        // they add 2+16+128+1024 = 1170. The skip test below compares with 9362, so the remaining
        // 8192 must come from i.
        int dirty = i | (composer.changed(list) ? 4 : 2) | (composer.changed(state) ? 32 : 16) | (composer.changedInstance(onLoadMore) ? 256 : 128)
                | (composer.changedInstance(onItemClick) ? 2048 : 1024);
        // Skips the body when none of the parameters changed
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            e0_2 listState = h0_2.a(0, composer, 0, 3);
            int size = list.size();
            // These are onLoadMore's changed bits; they are passed on as renderCheckableItem's
            // flags and tested again below for the value 256.
            int loadMoreFlags = dirty & 0x380;
            ButtonKt.renderCheckableItem(listState, size, onLoadMore, 0, composer, loadMoreFlags);
            Modifier fillModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F);
            // Each test is true only for the changed value of one slot; for example, (dirty & 0xe)
            // == 4 when list changed. The non-short-circuit | evaluates all four tests.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x1c00) == 2048 | (dirty & 0x70) == 32 | loadMoreFlags == 256;
            Object content = composer.rememberedValue();
            // A new builder is made when list, state, onLoadMore or onItemClick triggered its
            // check, or when the stored value is androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored builder is reused.
            if (invalid || content == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Mode 0 makes the builder key and draw each list element and then add a footer
                // that uses state and onLoadMore.
                SectionListBuilder builder = new SectionListBuilder(list, onItemClick, state, onLoadMore, 0);
                composer.updateRememberedValue(builder);
                content = builder;
            }
            s8_2.a(fillModifier, listState, null, false, null, null, null, false, null, (Function1) content, composer, 0, 508);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The stored renderer calls renderDatePanel again with the same list, state, callbacks
            // and modifier.
            scope.updateScope(new PanelRenderer(list, state, onLoadMore, onItemClick, modifier, i));
        }
    }
}
