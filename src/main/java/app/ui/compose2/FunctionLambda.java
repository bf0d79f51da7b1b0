/*
 * Restart callback for two composables that take eight values each. Selector 0 calls
 * CabinetComposables.IconLabel again on the stored owner. Selector 1 calls ContentHelper.render
 * with the stored owner as a String. owner, onAction and modifier are Objects whose types depend
 * on the selector, and the primitive fields pass through unchanged.
 */
package app.ui.compose2;

import app.layout.BottomSheetState;
import app.ui.modifier.Modifier;
import app.ui2.ContentHelper;
import app.task.Composer;
import app.task.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FunctionLambda implements Function2 {
    public final int selector;
    public final Object owner;
    public final Object onAction;
    public final int weight;
    public final String text;
    public final long id;
    public final long value;
    public final Object modifier;
    public final int changedBits;

    // Constructor for selector 0
    public FunctionLambda(CabinetComposables owner, BottomSheetState onAction, int weight, String text,
                          long id, long value, AvatarConfiguration modifier, int changedBits) {
        this.selector = 0;
        this.owner = owner;
        this.onAction = onAction;
        this.weight = weight;
        this.text = text;
        this.id = id;
        this.value = value;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    // Constructor for selector 1
    public FunctionLambda(int weight, long id, String text, String owner, long value,
                          Function0 onAction, Modifier modifier, int changedBits) {
        this.selector = 1;
        this.owner = owner;
        this.onAction = onAction;
        this.weight = weight;
        this.text = text;
        this.id = id;
        this.value = value;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n2;
        // The force bit is added once, before branching, so either call runs its body again; each
        // branch then converts the flags through ComposeUtils.
        int n = changedBits | 1;

        if (selector == 0) {
            CabinetComposables cabinet = (CabinetComposables) owner;
            n2 = ComposeUtils.updateChangedFlags(n);
            cabinet.IconLabel(
                    (BottomSheetState) onAction,
                    weight,
                    text,
                    id,
                    value,
                    (AvatarConfiguration) modifier,
                    composer,
                    n2
            );
        } else {
            // In selector 1, owner holds a String that is passed fourth to render, after text,
            // rather than acting as a receiver.
            String subtitle = (String) owner;
            n2 = ComposeUtils.updateChangedFlags(n);
            // The cast matches the second constructor's Function0 parameter; the first constructor
            // stores a BottomSheetState in this field instead.
            Function0 probe = (Function0) onAction;
            ContentHelper.render(
                    weight,
                    id,
                    text,
                    subtitle,
                    value,
                    probe,
                    (Modifier) modifier,
                    composer,
                    n2
            );
        }

        return Unit.INSTANCE;
    }
}
