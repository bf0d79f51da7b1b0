/*
 * Builds a text key from an index, a category and the color stops joined with commas inside
 * brackets, such as 2-K-$[1,2].
 */
package app.ui2;

import app.ralvovo.model.CategoryKind;

import java.util.List;

import app.collections.CollectionUtils;

public abstract class KeyFormatter {
    public static boolean enabled;

    public static final String formatKey(int index, CategoryKind category, List colorStops) {
        String stops = CollectionUtils.joinToString$default(colorStops, ",", "[", "]", null, 56);
        return index + "-" + category + "-$" + stops;
    }
}
