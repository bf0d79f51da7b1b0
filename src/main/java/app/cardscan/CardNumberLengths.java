/*
 * Holds the accepted card number lengths, 12 to 19 digits inclusive.
 */
package app.cardscan;

import kotlin.ranges.IntRange;

public abstract class CardNumberLengths {
    public static final IntRange cardNumberLengths = new IntRange(12, 19);
}
