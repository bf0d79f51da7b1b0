/*
 * Builds the confirm-button label for a toggle item and holds index checks that throw with
 * formatted messages. The label helper picks the apply or save resource depending on whether the
 * item is the low-margin channel. The check methods build their messages through
 * LocaleNames.lenientFormat and badPositionIndex, throwing IndexOutOfBoundsException for a bad
 * index and IllegalArgumentException when the size itself is negative.
 */
package app.util3;

import account.NotificationChannel2;
import account.ToggleItem;
import com.litefinance.cabinet.R;
import glance.GlanceUtils;
import render.RenderContext;

public abstract class ActionLabels {
    /**
     * Uses R.string.apply only for the LowMargin channel and R.string.save for every other item.
     * The numeric key switches on the same flag, and composer is passed as both the first and the
     * fourth argument.
     */
    public static final String applyOrSaveLabel(ToggleItem toggleItem, RenderContext composer) {
        boolean lowMargin = toggleItem.getId() == NotificationChannel2.LowMargin;
        return GlanceUtils.describeChanges(composer, lowMargin ? 1906093067 : 1906150572, lowMargin ? R.string.apply : R.string.save, composer, false);
    }

    /**
     * Accepts i in [0, i2). A negative index is reported before a negative size, so (-1, -5)
     * throws IndexOutOfBoundsException, while (3, -5) throws IllegalArgumentException "negative
     * size: -5".
     */
    public static void checkElementIndex(int i, int i2) {
        String message;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                message = LocaleNames.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            } else if (i2 < 0) {
                StringBuilder sb = new StringBuilder(26);
                sb.append("negative size: ");
                sb.append(i2);
                throw new IllegalArgumentException(sb.toString());
            } else {
                message = LocaleNames.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Checks the range [i, i2) against size i3, testing start first and then end. The order
     * message is used only when both lie in [0, i3], so (4, 2, 10) gives "end index (2) must not
     * be less than start index (4)".
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String lenientFormat;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                lenientFormat = badPositionIndex("start index", i, i3);
            } else {
                lenientFormat = (i2 < 0 || i2 > i3) ? badPositionIndex("end index", i2, i3) : LocaleNames.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    /**
     * Returns rather than throws the message for a position outside [0, i2], but a negative size
     * throws here instead.
     */
    public static String badPositionIndex(String str, int i, int i2) {
        if (i < 0) {
            return LocaleNames.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 < 0) {
            StringBuilder sb = new StringBuilder(26);
            sb.append("negative size: ");
            sb.append(i2);
            throw new IllegalArgumentException(sb.toString());
        }
        return LocaleNames.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
    }
}
