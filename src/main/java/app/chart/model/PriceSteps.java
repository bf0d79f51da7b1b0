/*
 * Keeps a fixed list of point steps and rescales lists of decimals. rescale first scans for any
 * element whose scale differs from the scale of targetScale; if none does it returns the very list
 * it was given, otherwise it builds a new list.
 */
package app.chart.model;

import app.collections.CollectionHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class PriceSteps {

    public static final List pointSteps;

    static {
        BigDecimal one = BigDecimal.ONE;
        // Arrays.asList gives a fixed-size list, so add and remove on pointSteps throw; the first
        // step is negative one.
        pointSteps = Arrays.asList(one.negate(), one, new BigDecimal(5), new BigDecimal(10), new BigDecimal(25), new BigDecimal(50));
    }

    public static final List rescale(List decimals, BigDecimal targetScale) {

        var sameScale = true;

        Iterable existingDecimals = decimals;

        var iterator = existingDecimals.iterator();


        while (true) {

            if (iterator.hasNext()) {
                var element = (BigDecimal) iterator.next();
                var scale = element.scale();
                if (scale != targetScale.scale()) {
                    sameScale = false;
                    break;
                }

                continue;
            }

            break;
        }

        // An empty list also ends here and comes back unchanged, as does a list already at the
        // target scale.
        if (sameScale) return decimals;

        // The new list is sized from the input when it is a collection, else 10.
        Collection rescaled = new ArrayList(CollectionHelpers.collectionSizeOrDefault(existingDecimals, 10));
        Iterator rescaleIterator = existingDecimals.iterator();

        while (rescaleIterator.hasNext()) {
            BigDecimal value = (BigDecimal) rescaleIterator.next();
            // Every element is moved, even ones already at the target scale: with scale 2, 25
            // becomes 0.25 and 0.25 becomes 0.0025.
            var moved = value.movePointLeft(targetScale.scale());
            rescaled.add(moved);
        }

        return (List) rescaled;
    }
}
