/*
 * Function object that replays one ComposeComponentsKt.ProgressIndicator call with the captured
 * startX, count, spacingX, spacingY and icon modifier, taking the composer from its first invoke
 * argument.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconRowLambda implements Function2 {

    public final int count;

    public final int startX;

    public final long spacingX;

    public final long spacingY;

    public final Modifier icon;

    public final int flags;


    public IconRowLambda(
            int startX,
            int count,
            long spacingX,
            long spacingY,
            Modifier icon,
            int flags
    ) {

        this.startX = startX;

        this.count = count;

        this.spacingX = spacingX;

        this.spacingY = spacingY;

        this.icon = icon;

        this.flags = flags;
    }


    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {

        Composer composer = (Composer) obj;

        ((Integer) obj2).intValue();

        // The lowest bit of the stored flags is set before updateChangedFlags. The second invoke
        // argument is unboxed as an Integer and then dropped, so a null there throws.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        ComposeComponentsKt.ProgressIndicator(this.startX, this.count, this.spacingX, this.spacingY, this.icon, composer, updateChangedFlags);

        return Unit.INSTANCE;
    }
}
