/*
 * Mutates one shared state holder when invoked, with variant choosing among 29 numbered cases and
 * a default. Most cases flip a Boolean, set it to TRUE or FALSE, store a new c0_2, clear it to
 * null, or store one of three AssetBucket values. Cases 7 to 10 flip based on
 * CurrencyPickerKt.isExpanded, and cases 18 and 19 delegate to DetailScreensKt.setFlag. Many
 * numbers share an identical body.
 */
package ui.state2;

import app.search.CurrencyPickerKt;

import app.instrument.detail.DetailScreensKt;

import account.model.AssetBucket;

import app.task.z0_2;

import app.common.model.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    // Selects which of the merged lambda bodies invoke runs
    public final int variant;
    /**
     * The value type the holder must contain depends on variant: a Boolean for the toggles, while
     * other cases write a c0_2, null or an AssetBucket.
     */
    public final z0_2 state;

    public StateSetter(z0_2 state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // A toggle reads the current value, negates it and writes it back: with TRUE held, one
            // call leaves FALSE and a second restores TRUE. The value must be a non-null Boolean,
            // otherwise the cast or the unboxing throws.
            case 0: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 3:
                // Each call stores a newly built c0_2 made from 7, 0 and null rather than reusing
                // one instance.
                this.state.setValue(new c0_2(7, 0L, null));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(new c0_2(7, 0L, null));
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7: {
                z0_2 holder = this.state;
                // Negates what isExpanded reports for the holder, not a raw getValue, so the flip
                // follows that helper's reading of the state.
                holder.setValue(Boolean.valueOf(!CurrencyPickerKt.isExpanded(holder)));
                return Unit.INSTANCE;
            }
            case 8: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!CurrencyPickerKt.isExpanded(holder)));
                return Unit.INSTANCE;
            }
            case 9: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!CurrencyPickerKt.isExpanded(holder)));
                return Unit.INSTANCE;
            }
            case 10: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!CurrencyPickerKt.isExpanded(holder)));
                return Unit.INSTANCE;
            }
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 14: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                DetailScreensKt.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 19:
                DetailScreensKt.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 20:
                // Stores null rather than a Boolean, so a toggle case reading this holder
                // afterwards would throw on unboxing.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 21: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 22: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 23: {
                z0_2 holder = this.state;
                holder.setValue(Boolean.valueOf(!((Boolean) holder.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(AssetBucket.Total);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(AssetBucket.Invested);
                return Unit.INSTANCE;
            // Every variant not matched above, including 29, larger values and negatives, lands
            // here and stores AssetBucket.Available.
            default:
                this.state.setValue(AssetBucket.Available);
                return Unit.INSTANCE;
        }
    }
}
