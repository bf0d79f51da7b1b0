/*
 * Recomposition entry points for three different composables packed into one Function2. Each
 * constructor fixes a selector and stores that call's arguments in shared fields. invoke casts the
 * fields back and calls ButtonKt.chipContentRow, CardFormKt.InputField or ServiceLocator.provide
 * again with the given Composer. The Object fields change meaning with the selector, so the casts
 * in each branch must match the constructor that set it, or a ClassCastException follows. Every
 * branch adds the force bit 1 to the stored flags, and the second argument of invoke is not read.
 */
package app.ui.compose2;

import app.form3.InputField;
import androidx.compose.runtime.Composer;
import app.ui.compose5.CardFormKt;
import app.ui.text.TextAlign;
import app.ui.widgets.ServiceLocator;
import app.common.model.AnnotatedTextTransform;
import app.text3.TextStyle2;
import androidx.compose.ui.Modifier;
import app.textconfig.TextConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda2 implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; any value other than 0 or 1 reaches the default
     * branch.
     */
    public final int selector;
    public final Object state;
    public final String label;
    /**
     * Forwarded to the target as an ordinary argument, not as change flags; the flags are
     * changedBits and defaultBits.
     */
    public final int changed;
    public final Object modifier;
    public final Object extra;
    public final Object shape;
    public final int changedBits;
    public final int defaultBits;

    public ComposeContentLambda2(ViewState state, String label, int changed, app.ui.modifier.Modifier modifier, EdgePosition extra, TextStyle2 shape, int changedBits, int defaultBits) {
        this.selector = 0;
        this.state = state;
        this.label = label;
        this.changed = changed;
        this.modifier = modifier;
        this.extra = extra;
        this.shape = shape;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public ComposeContentLambda2(InputField state, String label, Function1 extra, app.ui.modifier.Modifier modifier, AnnotatedTextTransform shape, int changed, int changedBits, int defaultBits) {
        this.selector = 1;
        this.state = state;
        this.label = label;
        this.extra = extra;
        this.modifier = modifier;
        this.shape = shape;
        this.changed = changed;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Selector 2 stores a Compose Modifier in state and a TextConfig in modifier, so the field
     * names do not describe the values held here.
     */
    public ComposeContentLambda2(String label, Modifier state, TextStyle2 shape, TextConfig modifier, TextAlign extra, int changed, int changedBits, int defaultBits) {
        this.selector = 2;
        this.label = label;
        this.state = state;
        this.shape = shape;
        this.modifier = modifier;
        this.extra = extra;
        this.changed = changed;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.selector) {
            case 0: {
                ViewState viewState = (ViewState) this.state;
                app.ui.modifier.Modifier modifier = (app.ui.modifier.Modifier) this.modifier;
                EdgePosition options = (EdgePosition) this.extra;
                TextStyle2 value = (TextStyle2) this.shape;
                // Setting bit 1 marks the call as forced, so the restarted body runs even if every
                // parameter compares equal.
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ButtonKt.chipContentRow(viewState, label, changed, modifier, options, value, composer, n, this.defaultBits);
                return Unit.INSTANCE;
            }
            case 1: {
                InputField inputField = (InputField) this.state;
                Function1 callback = (Function1) this.extra;
                app.ui.modifier.Modifier modifier = (app.ui.modifier.Modifier) this.modifier;
                AnnotatedTextTransform transform = (AnnotatedTextTransform) this.shape;
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CardFormKt.InputField(inputField, label, callback, modifier, transform, changed, composer, n, this.defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Modifier onClick = (Modifier) this.state;
                TextStyle2 textStyle = (TextStyle2) this.shape;
                TextConfig textConfig = (TextConfig) this.modifier;
                TextAlign textAlign = (TextAlign) this.extra;
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ServiceLocator.provide(label, onClick, textStyle, textConfig, textAlign, changed, composer, n, this.defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
