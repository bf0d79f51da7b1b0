/*
 * Composable lambda that draws the search screens' content inside a replace group, or skips the
 * group when the composer allows it.
 */
package app.flow8;

import androidx.compose.runtime.Composer;

import app.globalsearch.SearchScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int iIntValue = ((Number) o1).intValue();
        // The first argument is false only when the low two bits of the changed mask equal 2. Bit
        // 0 of the mask is passed as the second argument.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            composer.startReplaceGroup(-1818330140);
            SearchScreens.content(null, composer, 1);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
