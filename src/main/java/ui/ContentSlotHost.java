/*
 * Keeps a snapshot list of composable content slots and draws them in order. addContent wraps a
 * MultiCaseLambda and a Function0 in a ContentSlotEntry inside a ComposableLambdaImpl and appends
 * it. Content invokes each slot with the given ContextMenuColors, then stores a
 * ComposeContentLambda holding this host, the colors and the caller's changed flags in the
 * recompose scope.
 */
package ui;

import app.animation.ContentSlotEntry;
import app.animation.MultiCaseLambda;

import app.compose.ComposeContentLambda;

import app.state.snapshot.SnapshotStateList;

import app.task.Composer;
import app.task.RecomposeScope;

import app.ui.lambda.ComposableLambdaImpl;

import e80.ComposableContent;

import kotlin.jvm.functions.Function0;

public final class ContentSlotHost {
    public final SnapshotStateList contentSlots = new SnapshotStateList();

    public static void addContent(ContentSlotHost contentSlotHost, MultiCaseLambda lambda, Function0 function0) {
        SnapshotStateList snapshotStateList = contentSlotHost.contentSlots;
        ContentSlotEntry contentSlotEntry = new ContentSlotEntry(lambda, function0);
        snapshotStateList.add(new ComposableLambdaImpl(contentSlotEntry, true, 262103052));
    }

    public final void Content(ContextMenuColors colors, Composer composer, int changed) {
        composer.f0(1320309496);
        // The flags merge the caller's changed value with 4 or 2 from composer.g(colors) and 32 or
        // 16 from composer.g(this).
        int i = (composer.g(colors) ? 4 : 2) | changed | (composer.g(this) ? 32 : 16);
        int i3 = 0;
        // Slots are drawn only when composer.T returns true; otherwise composer.W is called and no
        // slot runs.
        if (composer.T(i & 1, (i & 19) != 18)) {
            SnapshotStateList slots = this.contentSlots;
            // size is read once, so slots added while this loop runs are not drawn in this pass.
            int size = slots.size();
            for (; i3 < size; i3++) {
                ((ComposableContent) slots.get(i3)).invoke(colors, composer, i & 14);
            }
        } else {
            composer.W();
        }
        RecomposeScope recomposeScope = composer.u();
        // When composer.u returns null, no lambda is stored.
        if (recomposeScope != null) {
            recomposeScope.d = new ComposeContentLambda(this, colors, changed, 3);
        }
    }
}
