/*
 * Wraps a callback so that a piece of state is reset to false before the callback runs, with kind
 * choosing how the reset is done. Kinds 0 to 2 use CommentComposables.setExpanded, kinds 3 to 6
 * use setSelected, and kinds 7 to 9 write false directly. Kind 10 and every value outside 0 to 9
 * use DetailScreensKt.setFlag. In every branch the reset comes first, so the state is already
 * false when the callback starts, and invoke returns Unit.
 */
package app.ui.content;

import app.instrument.detail.DetailScreensKt;
import app.task.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    /**
     * Several kinds behave identically, for example 0, 1 and 2; any value outside 0 to 12,
     * negative ones included, takes the default branch, which matches 10 to 12.
     */
    public final int kind;

    /**
     * Every branch calls this after the reset, so it must not be null.
     */
    public final Function0 action;

    public final MutableState2 state;

    /**
     * Parameter order (action, state, kind) differs from the order in which the fields are
     * declared; SettingsRowContent passes kinds 0, 1 and 2.
     */
    public StateResetAction(Function0 action, MutableState2 state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CommentComposables.setExpanded(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                CommentComposables.setExpanded(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                CommentComposables.setExpanded(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                // Kinds 3 to 6 clear the selected flag rather than the expanded one, then run the
                // callback.
                CommentComposables.setSelected(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                CommentComposables.setSelected(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                CommentComposables.setSelected(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                CommentComposables.setSelected(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                // Kinds 7 to 9 write false into the state itself instead of going through a
                // helper.
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                this.state.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                // Kinds 10 to 12 and the default branch clear the state through
                // DetailScreensKt.setFlag before running the callback.
                DetailScreensKt.setFlag(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                DetailScreensKt.setFlag(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                DetailScreensKt.setFlag(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                DetailScreensKt.setFlag(this.state, false);
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
