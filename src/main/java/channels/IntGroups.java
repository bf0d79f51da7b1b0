/*
 * Two fixed id lists that together cover 1 to 7 without overlap: 4 and 5 go to secondaryIds and
 * the rest to primaryIds.
 */
package channels;

import java.util.Arrays;
import java.util.List;

public abstract class IntGroups {
    public static final List primaryIds;
    public static final List secondaryIds;

    static {
        primaryIds = Arrays.asList(1, 2, 3, 6, 7);
        secondaryIds = Arrays.asList(4, 5);
    }
}
