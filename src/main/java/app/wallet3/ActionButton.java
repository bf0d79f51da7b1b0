/*
 * Renders a dialog action as a themed button, with default transition target and spec for the
 * dialog. `content` wraps `onClick` and the presenter in a remembered `SequencedAction` that is
 * rebuilt only when either changes. It passes that action to `ButtonKt.ThemedContent` as the click
 * handler. It also passes a remembered composable lambda that carries all four constructor values.
 */
package app.wallet3;

import app.account2.SequencedAction;
import app.animation.BankListFieldCompanion;
import app.animation.TransitionSpec;
import app.animation.TransitionTarget;
import app.flow.transform.AccountModePresenter;
import app.flow.transform.DialogEvent;
import androidx.compose.runtime.Composer;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeContentLambda;
import kotlin.jvm.functions.Function0;

public final class ActionButton implements DialogEvent {
    public final Function0 onClick;
    public final int textStyle;
    public final String label;
    public final Function0 onDismiss;

    public ActionButton(Function0 function0, int i, String str, Function0 function02) {
        this.onClick = function0;
        this.textStyle = i;
        this.label = str;
        this.onDismiss = function02;
    }

    @Override // app.flow.transform.DialogEvent
    public final TransitionTarget target() {
        return BankListFieldCompanion.target(null, 3);
    }

    @Override // app.flow.transform.DialogEvent
    public final TransitionSpec spec() {
        return BankListFieldCompanion.spec(null, 3);
    }

    @Override // app.flow.transform.DialogEvent
    public final void content(AccountModePresenter accountModePresenter, Composer composer, int i) {
        composer.startReplaceGroup(-1860967382);
        Function0 function0 = this.onClick;
        // The non-short-circuit `|` makes both `changed` checks run on every recomposition, so
        // each input is recorded even when the first already reports a change.
        boolean changed = composer.changed(function0) | composer.changed(accountModePresenter);
        Object remembered = composer.rememberedValue();
        // The action is rebuilt on first composition, when the slot is still empty, or when
        // `onClick` or the presenter changed. Otherwise the instance from the previous pass is
        // reused.
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new SequencedAction(function0, accountModePresenter, 4);
            composer.updateRememberedValue(remembered);
        }
        // Only the remembered action acts as the click handler. The raw `onClick`, text style,
        // label and `onDismiss` go to the content lambda instead.
        ButtonKt.ThemedContent((Function0) remembered, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-542451023, true, new ComposeContentLambda(this.onClick, accountModePresenter, this.textStyle, this.label, this.onDismiss), composer, 0)), composer, 48);
        composer.endReplaceGroup();
    }
}
