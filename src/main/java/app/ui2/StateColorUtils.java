/*
 * Holds small Compose helpers: nullIfBlank turns null, or a string that kotlin.text.t_2.y accepts,
 * into null, and resolveStateColor picks a theme color for a StatusColor.
 */
package app.ui2;

import app.chart.model.StatusColor;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import support.MapHashing;

public abstract class StateColorUtils {

    public static final String nullIfBlank(String $this$ifBlank) {
        return $this$ifBlank != null && !kotlin.text.t_2.y($this$ifBlank) ? $this$ifBlank : null;
    }

    public static final long resolveStateColor(StatusColor color, c2.n_2 $composer) {
        long result;
        // Ordinals 0, 1 and 2 read selectedColor, pressedColor and warningColor from the
        // ThemeColors supplied through ThemeTextStyles.localTextStyle. Each branch opens with d0
        // and its own key and closes with q(false) before break; any other ordinal throws from
        // MapHashing.unmatchedBranch.
        switch (color.ordinal()) {
            case 0:
                $composer.d0(618327476);
                result = ((ThemeColors)$composer.k(ThemeTextStyles.localTextStyle)).selectedColor;
                $composer.q(false);
                break;
            case 1:
                $composer.d0(618329428);
                result = ((ThemeColors)$composer.k(ThemeTextStyles.localTextStyle)).pressedColor;
                $composer.q(false);
                break;
            case 2:
                $composer.d0(618331507);
                result = ((ThemeColors)$composer.k(ThemeTextStyles.localTextStyle)).warningColor;
                $composer.q(false);
                break;
            default:
                throw MapHashing.unmatchedBranch(618325714, $composer, false);
        }

        return result;
    }
}
