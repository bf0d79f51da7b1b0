/*
 * Composable lambda that captures every argument of the partial-close form. When it is invoked
 * with a composer and an integer, it renders PartialCloseContent.PartialCloseForm with the stored
 * values. The incoming integer is read but not used; the flags passed on are derived from the
 * constant 1.
 */
package app.trade.close;

import app.common.model.ChartData;
import app.compose.modifier.UiModifier;
import app.compose.runtime.ComposeContext;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClosePanelAction implements Function2 {
    public final ChartData volume;
    public final Function1 onVolumeChange;
    public final int digits;
    public final BigDecimal maxVolume;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isPartialEnabled;
    public final boolean isPartialLoading;
    public final boolean isAvailable;
    public final UiModifier modifier;

    /**
     * Each argument is copied into a final field so invoke can replay the same form call on every
     * recomposition.
     */
    public ClosePanelAction(ChartData volume, Function1 onVolumeChange, int digits, BigDecimal maxVolume,
            Function0 onPrimaryAction, Function0 onSecondaryAction, boolean isEnabled, boolean isLoading,
            boolean isPartialEnabled, boolean isPartialLoading, boolean isAvailable, UiModifier modifier, int changed) {
        this.volume = volume;
        this.onVolumeChange = onVolumeChange;
        this.digits = digits;
        this.maxVolume = maxVolume;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isPartialEnabled = isPartialEnabled;
        this.isPartialLoading = isPartialLoading;
        this.isAvailable = isAvailable;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // The flags come from the constant 1 rather than from obj2, so every invocation hands the
        // form the same flags value.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        PartialCloseContent.PartialCloseForm(this.volume, this.onVolumeChange, this.digits, this.maxVolume,
                this.onPrimaryAction, this.onSecondaryAction, this.isEnabled, this.isLoading, this.isPartialEnabled,
                this.isPartialLoading, this.isAvailable, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
