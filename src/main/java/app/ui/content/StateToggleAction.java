/*
 * Turns a MutableState2 into a no-argument click handler that writes a fixed value or flips the
 * current one, with the int kind choosing which. Kinds 0 to 3 set the expanded flag and kinds 5
 * and 6 set the selected flag, both through CommentComposables helpers. Kind 4 writes null, kind
 * 18 stores a new ChartData, and kinds 13, 14, 16 and 22 to 26 flip a Boolean. The remaining kinds
 * write true or false directly. No callback runs, so the state write is the whole effect, and
 * invoke returns Unit.
 */
package app.ui.content;

import app.common.model.ChartData;
import app.task.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    /**
     * Any value outside 0 to 28 falls to default, which writes false; SettingsRowContent uses kind
     * 0.
     */
    public final int kind;

    /**
     * The value type depends on kind: Boolean for most kinds, null for kind 4 and ChartData for
     * kind 18.
     */
    public final MutableState2 state;

    public StateToggleAction(MutableState2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 3 close the expanded flag, while kinds 1 and 2 open it.
                CommentComposables.setExpanded(this.state, false);
                return Unit.INSTANCE;
            }
            case 1: {
                CommentComposables.setExpanded(this.state, true);
                return Unit.INSTANCE;
            }
            case 2: {
                CommentComposables.setExpanded(this.state, true);
                return Unit.INSTANCE;
            }
            case 3: {
                CommentComposables.setExpanded(this.state, false);
                return Unit.INSTANCE;
            }
            case 4: {
                // Stores null, so anything that reads this state must handle a null value.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 sets the selected flag and kind 6 clears it.
                CommentComposables.setSelected(this.state, true);
                return Unit.INSTANCE;
            }
            case 6: {
                CommentComposables.setSelected(this.state, false);
                return Unit.INSTANCE;
            }
            case 7: {
                // Kinds 7 to 12, 19, 20, 27 and 28 all write true directly.
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 8: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 9: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 10: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 11: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 12: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 13: {
                MutableState2 $this$value = this.state;
                // The current value must be a non-null Boolean, since a null throws
                // NullPointerException when unboxed and any other type fails the cast. For
                // example, true becomes false, and a second call restores true.
                Boolean current = (Boolean) $this$value.getValue();
                $this$value.setValue(!current.booleanValue());
                return Unit.INSTANCE;
            }
            case 14: {
                MutableState2 $this$value = this.state;
                Boolean current = (Boolean) $this$value.getValue();
                $this$value.setValue(!current.booleanValue());
                return Unit.INSTANCE;
            }
            case 15: {
                // Kinds 15, 17 and 21 write false directly, like the default branch.
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 16: {
                MutableState2 $this$value = this.state;
                Boolean current = (Boolean) $this$value.getValue();
                $this$value.setValue(!current.booleanValue());
                return Unit.INSTANCE;
            }
            case 17: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 18: {
                // Each call stores a newly built ChartData, so the state receives a new object
                // even though the constructor arguments never change.
                ChartData chartData = new ChartData(7, 0L, null);
                this.state.setValue(chartData);
                return Unit.INSTANCE;
            }
            case 19: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 20: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 21: {
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 22: {
                MutableState2 $this$value = this.state;
                Boolean current = (Boolean) $this$value.getValue();
                $this$value.setValue(!current.booleanValue());
                return Unit.INSTANCE;
            }
            case 23: {
                MutableState2 $this$value = this.state;
                Boolean current = (Boolean) $this$value.getValue();
                $this$value.setValue(!current.booleanValue());
                return Unit.INSTANCE;
            }
            case 24: {
                MutableState2 $this$value = this.state;
                Boolean current = (Boolean) $this$value.getValue();
                $this$value.setValue(!current.booleanValue());
                return Unit.INSTANCE;
            }
            case 25: {
                MutableState2 $this$value = this.state;
                Boolean current = (Boolean) $this$value.getValue();
                $this$value.setValue(!current.booleanValue());
                return Unit.INSTANCE;
            }
            case 26: {
                MutableState2 $this$value = this.state;
                Boolean current = (Boolean) $this$value.getValue();
                $this$value.setValue(!current.booleanValue());
                return Unit.INSTANCE;
            }
            case 27: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 28: {
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            default: {
                // Covers kind 29 and every out-of-range value, which leaves the state false.
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
