/*
 * Draws the items of a dropdown-style row as a three-argument composable lambda. It draws one menu
 * item bound to onAction and a divider, then either two further items with a divider between them
 * or a single toggle item, depending on showExtra. Each item's click handler is kept in the
 * composer's remembered slots and is recreated only when the shared state or that item's callback
 * changes. The handlers are StateResetAction objects of kinds 0, 1 and 2, which set the state's
 * expanded flag to false and then run their callback, or a StateToggleAction of kind 0, which only
 * clears the flag.
 */
package app.ui.content;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.DropDownMenus;
import app.function.ComposableContent;
import app.layout.BoxScope;
import androidx.compose.runtime.Composer;
import app.task.MutableState2;
import app.ui.lambda.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsRowContent implements ComposableContent
{
    /**
     * Shared by every handler built below, so a change to this state invalidates all of the cached
     * handlers at once.
     */
    public final MutableState2 state;

    public final Function0 onAction;

    /**
     * Passed as the third menuItem argument for the first item only; every other item passes false
     * in that position.
     */
    public final boolean enabled;

    /**
     * Selects between the group with two extra items and the group with a single toggle item.
     */
    public final boolean showExtra;

    public final Function0 onFirstAction;

    public final Function0 onSecondAction;

    public SettingsRowContent(MutableState2 state, Function0 onAction, boolean enabled, boolean showExtra, Function0 onFirstAction,
            Function0 onSecondAction) {
        this.state = state;
        this.onAction = onAction;
        this.enabled = enabled;
        this.showExtra = showExtra;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The third argument is unboxed from Integer, so a null there throws before any drawing.
        this.invoke((BoxScope) scope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    public final void invoke(BoxScope $this$Row, Composer $composer, int $changed) {
        // Masking with 17 keeps bits 0 and 4. For example, $changed of 16 or 18 gives 16 and makes
        // the first argument false, while 17 gives 17 and makes it true. When shouldExecute
        // returns false, the whole body is skipped through skipToGroupEnd.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            MutableState2 state = this.state;
            boolean invalid = $composer.changed(state);
            Function0 onAction = this.onAction;
            invalid = invalid | $composer.changed(onAction);
            // rememberedValue reads the next slot in order, so each remember step must run in the
            // same sequence on every composition.
            Object remembered = $composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Recreate the click handler only when the state or the callback changed
            if (invalid || remembered == empty) {
                // Kind 0 sets expanded to false and then runs onAction, so the menu closes before
                // the action begins.
                remembered = new StateResetAction(onAction, state, 0);
                $composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            ComposableLambdaImpl label = CommentComposables.commentItemLambda1;
            DropDownMenus.menuItem(onClick, null, this.enabled, null, label, $composer, 24576, 10);
            ButtonKt.divider(null, 0L, 0.0F, null, $composer, 0, 15);
            if (this.showExtra) {
                // Each branch opens a replace group with its own key, so toggling showExtra swaps
                // one group for the other instead of reusing remembered slots across them.
                $composer.startReplaceGroup(-1336829343);
                boolean invalidFirst = $composer.changed(state);
                Function0 onFirstAction = this.onFirstAction;
                invalidFirst = invalidFirst | $composer.changed(onFirstAction);
                // Read inside the extra group, so this slot and the next belong to that group and
                // never pair with the toggle slot in the other branch.
                Object rememberedFirst = $composer.rememberedValue();
                if (invalidFirst || rememberedFirst == empty) {
                    rememberedFirst = new StateResetAction(onFirstAction, state, 1);
                    $composer.updateRememberedValue(rememberedFirst);
                }
                // This item and the next both pass false as the third argument, unlike the first
                // item.
                DropDownMenus.menuItem((Function0) rememberedFirst, null, false, null, CommentComposables.commentItemLambda2,
                        $composer, 24576, 14);
                ButtonKt.divider(null, 0L, 0.0F, null, $composer, 0, 15);
                boolean invalidSecond = $composer.changed(state);
                Function0 onSecondAction = this.onSecondAction;
                invalidSecond = invalidSecond | $composer.changed(onSecondAction);
                Object rememberedSecond = $composer.rememberedValue();
                if (invalidSecond || rememberedSecond == empty) {
                    rememberedSecond = new StateResetAction(onSecondAction, state, 2);
                    $composer.updateRememberedValue(rememberedSecond);
                }
                DropDownMenus.menuItem((Function0) rememberedSecond, null, false, null, CommentComposables.commentItemLambda3,
                        $composer, 24576, 14);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1336046097);
                boolean invalidToggle = $composer.changed(state);
                Object rememberedToggle = $composer.rememberedValue();
                if (invalidToggle || rememberedToggle == empty) {
                    // Toggle kind 0 only sets expanded to false and runs no further callback.
                    rememberedToggle = new StateToggleAction(state, 0);
                    $composer.updateRememberedValue(rememberedToggle);
                }
                DropDownMenus.menuItem((Function0) rememberedToggle, null, false, null, CommentComposables.commentItemLambda4,
                        $composer, 24576, 14);
                $composer.endReplaceGroup();
            }
        } else {
            // Leaves the previously composed items in place without recomposing them.
            $composer.skipToGroupEnd();
        }
    }
}
