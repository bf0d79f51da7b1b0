/*
 * Draws either a banner section, for kind 0, or a hints section, for any other kind, for one
 * Banner2. It passes along the stored dismiss callback and modifier together with the composer.
 */
package app.calendar2;

import app.dashboard.model.Banner2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PromoSectionContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Banner2 item;
    public final Function0 onDismiss;

    /**
     * kind is taken from the last constructor argument, not from the fourth.
     */
    public PromoSectionContent(Banner2 banner2, Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.item = banner2;
        this.onDismiss = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is not read; both branches pass the same fixed
        // ChangedFlags.update(385) result.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0: {
                int changed = ChangedFlags.update(385);
                DashboardSectionsKt.BannerSection(this.item, this.onDismiss, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ChangedFlags.update(385);
                DashboardSectionsKt.HintsSection(this.item, this.onDismiss, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
