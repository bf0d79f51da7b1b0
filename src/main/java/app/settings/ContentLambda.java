/*
 * Renders one of several parts of a trade-history row inside a column, chosen by caseIndex, from
 * the fields of one Instrument2. invoke casts its three untyped arguments to a ColumnScope, a
 * Composer and a boxed Integer of change bits. Each branch then either emits one TradeOrderRows
 * call or tells the composer to skip the group. The branches come in four kinds: an order-type
 * label built from the icon, a lots summary weighted inside the column, a profit with its close
 * date-time, and a profit with only the close time.
 */
package app.settings;

import app.chart.model.Instrument2;
import app.chart.model.StatusColor;
import app.text2.NameSuffixes;
import app.trading.ui.TradeOrderRows;
import task.Composer;
import app.ui.compose2.Marker;

import currency2.Money;

import functions.ComposableContent;

import layout.ColumnScope;

import java.time.LocalDateTime;
import java.time.LocalTime;

import java.math.BigDecimal;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import app.util3.DecimalParser;

public final class ContentLambda implements ComposableContent {
    /**
     * Picks the branch in invoke: 0, 3 and 6 draw the order-type label, 1, 4 and 7 the lots
     * summary, and 2 and 5 the profit with close date-time. Any other value, negative ones
     * included, falls to the default branch with only the close time.
     */
    public final int caseIndex;
    /**
     * Source of every value shown; no branch checks it for null, so it must be set before invoke
     * runs.
     */
    public final Instrument2 params;

    public ContentLambda(Instrument2 params, int caseIndex) {
        this.caseIndex = caseIndex;
        this.params = params;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The cast runs before the switch, so scope must be a ColumnScope even in branches that
        // never use receiver.
        ColumnScope receiver = (ColumnScope) scope;
        // caseIndex selects which of the merged content lambdas runs
        switch (this.caseIndex) {
            case 0: {
                Composer composable = (Composer) composer;
                // The change bits become two tests: bit 0 alone, and whether bits 0 and 4 together
                // differ from bit 4 alone. For changed = 16, 16 & 17 is 16, so the second test is
                // false; for 0 or 17 it is true. When shouldExecute returns false, skipToGroupEnd
                // moves the composer past this group instead.
                if (composable.shouldExecute(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 17) != 16)) {
                    Marker markerPlaced = DecimalParser.convertShape(this.params.icon);
                    // The two nulls and false leave optional arguments out; the trailing 14 is
                    // passed unchanged, as in case 3.
                    TradeOrderRows.INSTANCE.OrderTypeLabel(markerPlaced, null, null, false, composable, 0, 14);
                } else {
                    composable.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composable2 = (Composer) composer;
                int bits = ((Integer) changed).intValue();
                // Bits 1 and 2 describe the receiver. When neither is set, the composer is asked
                // directly and the code adds 4 if the receiver changed, else 2. For bits = 16 and
                // an unchanged receiver this gives 18, and 18 & 19 is 18, so the branch skips. A
                // changed receiver gives 20, and 20 & 19 is 16, so it runs.
                if ((bits & 6) == 0) {
                    bits |= composable2.changed(receiver) ? 4 : 2;
                }

                if (composable2.shouldExecute(bits & 1, (bits & 19) != 18)) {
                    // Weight 1.0 from the column scope makes the summary share the column's
                    // remaining height with any other weighted children.
                    Modifier weightModifier = receiver.weight(androidx.compose.ui.Modifier.Companion, 1.0f);
                    // Only the symbol goes through NameSuffixes.stripSuffixes; type, colour and
                    // volume are passed as stored.
                    String symbolText = NameSuffixes.stripSuffixes(this.params.symbolOriginal);
                    String typeLabel = this.params.tradeType;
                    StatusColor statusTint = this.params.tradeColor;
                    BigDecimal volumeValue = this.params.volume;
                    TradeOrderRows.INSTANCE.LotsSummary(symbolText, typeLabel, statusTint, volumeValue, weightModifier, composable2, 0);
                } else {
                    composable2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composable3 = (Composer) composer;
                if (composable3.shouldExecute(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 17) != 16)) {
                    Money amount = this.params.profit;
                    LocalDateTime date = this.params.closeTime;
                    Integer scale = this.params.digits;
                    // closeTime and digits go in as they are; the null fills the third slot, and 4
                    // is passed unchanged, the same as in case 5.
                    TradeOrderRows.INSTANCE.TimeStampRow(amount, date, null, scale, composable3, 0, 4);
                } else {
                    composable3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 3, 4 and 5 repeat cases 0, 1 and 2 line for line, so a change to one branch of
            // a pair needs the same change in the other.
            case 3: {
                Composer composable4 = (Composer) composer;
                if (composable4.shouldExecute(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 17) != 16)) {
                    Marker markerPlaced = DecimalParser.convertShape(this.params.icon);
                    TradeOrderRows.INSTANCE.OrderTypeLabel(markerPlaced, null, null, false, composable4, 0, 14);
                } else {
                    composable4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composable2 = (Composer) composer;
                int bits = ((Integer) changed).intValue();
                if ((bits & 6) == 0) {
                    bits |= composable2.changed(receiver) ? 4 : 2;
                }

                if (composable2.shouldExecute(bits & 1, (bits & 19) != 18)) {
                    Modifier weightModifier = receiver.weight(androidx.compose.ui.Modifier.Companion, 1.0f);
                    String symbolText = NameSuffixes.stripSuffixes(this.params.symbolOriginal);
                    String typeLabel = this.params.tradeType;
                    StatusColor statusTint = this.params.tradeColor;
                    BigDecimal volumeValue = this.params.volume;
                    TradeOrderRows.INSTANCE.LotsSummary(symbolText, typeLabel, statusTint, volumeValue, weightModifier, composable2, 0);
                } else {
                    composable2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composable3 = (Composer) composer;
                if (composable3.shouldExecute(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 17) != 16)) {
                    Money amount = this.params.profit;
                    LocalDateTime date = this.params.closeTime;
                    Integer scale = this.params.digits;
                    TradeOrderRows.INSTANCE.TimeStampRow(amount, date, null, scale, composable3, 0, 4);
                } else {
                    composable3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Differs from cases 0 and 3 only by passing 24576 instead of 0 right after the
            // composer.
            case 6: {
                Composer composable4 = (Composer) composer;
                if (composable4.shouldExecute(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 17) != 16)) {
                    Marker markerPlaced = DecimalParser.convertShape(this.params.icon);
                    TradeOrderRows.INSTANCE.OrderTypeLabel(markerPlaced, null, null, false, composable4, 24576, 14);
                } else {
                    composable4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Differs from cases 1 and 4 only by passing 196608 instead of 0 as the last argument
            // to LotsSummary.
            case 7: {
                Composer composable2 = (Composer) composer;
                int bits = ((Integer) changed).intValue();
                if ((bits & 6) == 0) {
                    bits |= composable2.changed(receiver) ? 4 : 2;
                }

                if (composable2.shouldExecute(bits & 1, (bits & 19) != 18)) {
                    Modifier weightModifier = receiver.weight(androidx.compose.ui.Modifier.Companion, 1.0f);
                    String symbolText = NameSuffixes.stripSuffixes(this.params.symbolOriginal);
                    String typeLabel = this.params.tradeType;
                    StatusColor statusTint = this.params.tradeColor;
                    BigDecimal volumeValue = this.params.volume;
                    TradeOrderRows.INSTANCE.LotsSummary(symbolText, typeLabel, statusTint, volumeValue, weightModifier, composable2, 196608);
                } else {
                    composable2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for caseIndex 8 and for every value outside 0 to 7.
            default: {
                Composer composable5 = (Composer) composer;
                if (composable5.shouldExecute(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 17) != 16)) {
                    Money amount = this.params.profit;
                    // Only the time of day is kept, so the date part of closeTime is dropped.
                    // closeTime must be non-null here because toLocalTime is called on it
                    // directly.
                    LocalTime time = this.params.closeTime.toLocalTime();
                    // No digits value reaches this row, unlike the TimeStampRow calls in cases 2
                    // and 5; 3 * 1024 is 3072.
                    TradeOrderRows.INSTANCE.LocalTimeRow(amount, time, null, composable5, 3 * 1024);
                } else {
                    composable5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
