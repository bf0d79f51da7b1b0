/*
 * Renders a row with a title, subtitle, enabled flag and Modifier, as a Compose lambda taking a
 * Composer and a changed-flags Integer. The variant, fixed at construction, picks one of three row
 * composables from different feature modules; each gets the same four values plus a recomputed
 * flags value.
 */
package app.dashboard.state;

import app.compose.lambda.PaymentComponents;
import app.transfer.ui2.TransferComponents;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ScreenRenderer implements Function2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Modifier options;

    /**
     * The last int becomes the variant; the int before it is not stored.
     */
    public ScreenRenderer(String title, String subtitle, boolean enabled, Modifier options, int i, int i2) {
        this.variant = i2;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer p0Var;
        switch (this.variant) {
            case 0:
                // The Integer cast throws ClassCastException for a non-Integer second argument and
                // getClass() throws NullPointerException for null; the value itself is then
                // ignored.
                p0Var = (Composer)p0;
                ((Integer)p1).getClass();
                // Variant 0 draws AccessRow with flags derived from 1, whereas variants 1 and 2
                // pass 3073 to updateChangedFlags.
                AccessComponents.AccessRow(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), p0Var, this.title, this.subtitle, this.options, this.enabled);
                return kotlin.Unit.INSTANCE;
            case 1:
                p0Var = (Composer)p0;
                ((Integer)p1).getClass();
                // Variant 1 draws the toggle row from PaymentComponents.
                PaymentComponents.InfoRowWithToggle(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073), p0Var, this.title, this.subtitle, this.options, this.enabled);
                return kotlin.Unit.INSTANCE;
            // Variant 2 and any other value fall back to TransferComponents.infoRow.
            default:
                p0Var = (Composer)p0;
                ((Integer)p1).getClass();
                TransferComponents.infoRow(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073), p0Var, this.title, this.subtitle, this.options, this.enabled);
                return kotlin.Unit.INSTANCE;
        }
    }
}
