/*
 * Holds every argument for one of two composable calls and replays that call when invoked with a
 * composer, so the call can run again with the same inputs. The kind field is fixed by whichever
 * constructor was used and picks the target: kind 0 calls ButtonKt.ButtonDialog and kind 1 calls
 * ComposeComponentsKt.TabButton. Both constructors fill the same eleven fields, but each slot
 * means something different per kind. invoke must therefore cast each slot back in the order its
 * constructor stored it.
 */
package app.ui.compose2;

import app.content.ComposableContent;
import app.lang.LambdaFunction;
import app.tabs.TabItems;
import app.task.ComposeUtils;
import app.task.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.modifier.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionFunction implements Function2 {
    /**
     * Set by the constructor: 0 for the dialog call and 1 for the tab button. invoke treats any
     * non-zero value as the tab button.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final LambdaFunction fourth;
    public final LambdaFunction fifth;
    public final LambdaFunction sixth;
    public final ComposableContent modifier;
    public final Modifier params;
    public final boolean enabled;
    public final int count;
    public final int flags;

    public ComposeActionFunction(ComposableLambdaImpl icon, String title, String text, Function0 onConfirm, ComposableLambdaImpl content, Function0 onDismiss, ComposableContent composableContent, Modifier modifier, boolean enabled, int count, int flags) {
        this.kind = 0;
        this.first = icon;
        this.second = title;
        this.third = text;
        // The fields are typed LambdaFunction, so onConfirm and onDismiss must be LambdaFunction
        // instances or this cast throws ClassCastException at construction.
        this.fourth = (LambdaFunction) onConfirm;
        this.fifth = content;
        this.sixth = (LambdaFunction) onDismiss;
        this.modifier = composableContent;
        this.params = modifier;
        this.enabled = enabled;
        this.count = count;
        this.flags = flags;
    }

    public ComposeActionFunction(TabItems items, Function1 onSelect, Modifier modifier, boolean enabled, TabItems selected, SwitchColors switchColors, ComposableContent composableContent, ComposableContent leadingContent, ComposableContent trailingContent, int count, int flags) {
        this.kind = 1;
        this.first = items;
        // For this kind, fifth holds the selection callback, and fourth and sixth hold the leading
        // and trailing content; invoke reads them back with matching casts.
        this.fifth = (LambdaFunction) onSelect;
        this.params = modifier;
        this.enabled = enabled;
        this.second = selected;
        this.third = switchColors;
        this.modifier = composableContent;
        this.fourth = leadingContent;
        this.sixth = trailingContent;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Neither branch reads obj2; only the composer from obj is forwarded.
        switch (this.kind) {
            case 0:
                // For the dialog, count is the value that gets bit 0 set and passes through
                // ComposeUtils.updateChangedFlags, while flags goes through unchanged as the last
                // argument.
                ButtonKt.ButtonDialog(
                        (ComposableLambdaImpl) this.first,
                        (String) this.second,
                        (String) this.third,
                        (Function0) this.fourth,
                        (ComposableLambdaImpl) this.fifth,
                        (Function0) this.sixth,
                        this.modifier,
                        this.params,
                        this.enabled,
                        (Composer) obj,
                        ComposeUtils.updateChangedFlags(this.count | 0x1),
                        this.flags
                );
                return Unit.INSTANCE;
            default:
                // The tab button swaps those roles: count goes through as-is and flags gets bit 0
                // set, so flags 4 becomes 5 before updateChangedFlags.
                ComposeComponentsKt.TabButton(
                        (TabItems) this.first,
                        (Function1) this.fifth,
                        this.params,
                        this.enabled,
                        (TabItems) this.second,
                        (SwitchColors) this.third,
                        this.modifier,
                        (ComposableContent) this.fourth,
                        (ComposableContent) this.sixth,
                        this.count,
                        (Composer) obj,
                        ComposeUtils.updateChangedFlags(this.flags | 0x1)
                );
                return Unit.INSTANCE;
        }
    }
}
