/*
 * Turns OCR lines into scored card-number candidates. The text of each element is split into runs
 * of digits and digit-like characters. These runs are placed into rows by vertical overlap and
 * similar height, and each row becomes an OcrLineGroups. Chains are then extended downward across
 * the following lines to catch numbers printed over several rows. Windows of whole groups in each
 * chain whose length fits the card-number range are checked for repeated or sequential digits, a
 * brand's length range and the Luhn checksum, and for each start group the preferred passing
 * window is kept with its score. The tallest row height, found once, scales the height term of
 * every score.
 */
package app.cardscan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ui.list.ItemComparator;
import kotlin.ranges.IntRange;

public abstract class OcrResultMerger {
    /**
     * Labels matched against the uppercased line text. A line whose digit total is below the
     * shortest card length and that matches one of them keeps only groups longer than four digits,
     * so a three-digit code next to such a label is not taken as part of a card number.
     */
    public static final List securityCodeLabels = Arrays.asList(new String[]{"CVV", "CVC", "CVN", "CID", "CAV", "КОД", "КЗБ"});

    /**
     * Returns the shared s70.f0_2.a value when no rows are formed, which includes an empty input
     * list. Otherwise it returns a list of CardNumberCandidate, which may be empty.
     */
    public static final List buildCardResults(ArrayList ocrResult) {
        // rows collects lists of DigitGroup placed on the same printed line, and groups collects
        // every group from every OCR line before the rows are formed.
        ArrayList rows = new ArrayList<>();
        ArrayList groups = new ArrayList<>();
        for (OcrLine ocrLine : (ArrayList<OcrLine>) ocrResult) {
            Object confusables = ConfusableDigits.CONFUSABLES;
            List elements = ocrLine.elements;
            String str = ocrLine.text;
            Collection collection = (Collection) elements;
            // A line without separate elements is treated as one element spanning the whole line's
            // text, box and confidence, so its digits are still scanned.
            if (collection.isEmpty()) {
                collection = Collections.singletonList(new OcrElement(str, ocrLine.box, ocrLine.confidence));
            }
            Iterable iterable = (Iterable) (List) collection;
            ArrayList lineGroups = new ArrayList<>();
            for (OcrElement element : (Iterable<OcrElement>) iterable) {
                String text = element.text;
                Object elementGroups;
                if (text.length() == 0) {
                    elementGroups = s70.f0_2.a;
                } else {
                    ArrayList found = new ArrayList<>();
                    f80.g0_2 start = new f80.g0_2(0);
                    // start.a holds the index where the current run began, and a negative value
                    // means no start has been recorded.
                    start.a = -1;
                    int offset = 0;
                    int index = 0;
                    while (offset < text.length()) {
                        char charAt = text.charAt(offset);
                        int nextIndex = index + 1;
                        // A character outside the digit and confusable set calls
                        // ConfusableDigits.addMatch with its own index as the end. A digit or
                        // confusable character records a start only when start.a is negative. For
                        // "12 34" the start is set at 0, the space passes end 2, and the final
                        // call passes end 5.
                        if (!Character.isDigit(charAt) && !((Map) ConfusableDigits.CONFUSABLES).containsKey(charAt)) {
                            ConfusableDigits.addMatch(start, element, found, index);
                        } else if (start.a < 0) {
                            start.a = index;
                        }
                        offset++;
                        index = nextIndex;
                    }
                    // Passes the text length as the end, so a run that reaches the end of the text
                    // is also handed to addMatch.
                    ConfusableDigits.addMatch(start, element, found, text.length());
                    elementGroups = found;
                }
                s70.a0_2.q(lineGroups, (Iterable) elementGroups);
            }
            int digitCount = 0;
            // digitCount adds up the digit lengths of all groups found on this OCR line, across
            // all of its elements.
            for (DigitGroup group : (ArrayList<DigitGroup>) lineGroups) {
                digitCount += group.digits.length();
            }
            labelCheck: {
                // Short lines labelled as a security code only keep groups longer than four digits
                if (digitCount < CardNumberLengths.cardNumberLengths.a) {
                    // Locale.ROOT keeps the uppercasing independent of the device language, for
                    // example the Turkish dotted and dotless i.
                    String upper = str.toUpperCase(Locale.ROOT);
                    Iterable labels = (Iterable) securityCodeLabels;
                    if (!(labels instanceof Collection) || !((Collection) labels).isEmpty()) {
                        Iterator iterator = labels.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break labelCheck;
                            }
                        } while (!kotlin.text.t_2.o(false, upper, (CharSequence) iterator.next()));
                        // Reached only when a label matched: groups of four digits or fewer are
                        // dropped. When no label matches, the line keeps all of its groups.
                        ArrayList longGroups = new ArrayList<>();
                        for (Object next : lineGroups) {
                            if (((DigitGroup) next).digits.length() > 4) {
                                longGroups.add(next);
                            }
                        }
                        lineGroups = longGroups;
                    }
                }
            }
            s70.a0_2.q(groups, lineGroups);
        }
        // Each group joins the first existing row whose reference group, taken from the row by
        // s70.d0_2.E, overlaps it vertically by at least half and passes isSameRow. If no row
        // qualifies, the group starts a new row. The test uses only that one box, not the combined
        // bounds of the row.
        for (DigitGroup group : (List<DigitGroup>) s70.d0_2.h0(groups, new ItemComparator(23))) {
            Iterator iterator = rows.iterator();
            OcrBox rowBox;
            OcrBox groupBox;
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
                rowBox = ((DigitGroup) s70.d0_2.E((List) match)).box;
                groupBox = group.box;
            } while (!(OcrBox.overlapRatio(rowBox.top, rowBox.bottom, groupBox.top, groupBox.bottom) >= 0.5F)
                    || !isSameRow(rowBox, groupBox));
            List row = (List) match;
            if (row != null) {
                row.add(group);
            } else {
                rows.add(s70.v_2.i(new DigitGroup[]{group}));
            }
        }
        // Each row becomes an OcrLineGroups, built from its groups after s70.d0_2.h0 with
        // ItemComparator(24).
        ArrayList lineGroupsList = new ArrayList<>(s70.w_2.m(rows, 10));
        for (List row : (ArrayList<List>) rows) {
            lineGroupsList.add(new OcrLineGroups(s70.d0_2.h0((Iterable) row, new ItemComparator(24))));
        }
        // maxHeight is the tallest bounds height among the rows, or null when there are none;
        // heights 30, 42 and 18 give 42.
        Iterator it3 = lineGroupsList.iterator();
        Float maxHeight;
        if (!it3.hasNext()) {
            maxHeight = null;
        } else {
            float height = ((OcrLineGroups) it3.next()).bounds.height();
            while (it3.hasNext()) {
                height = Math.max(height, ((OcrLineGroups) it3.next()).bounds.height());
            }
            maxHeight = height;
        }
        if (maxHeight != null) {
            float floatValue = maxHeight;
            ArrayList chains = new ArrayList<>();
            for (OcrLineGroups lineGroups : (ArrayList<OcrLineGroups>) lineGroupsList) {
                // chains starts with every group list of every row, so single-line chains are
                // scored alongside the merged ones.
                s70.a0_2.q(chains, lineGroups.groups);
            }
            List sortedLines = s70.d0_2.h0(lineGroupsList, new ItemComparator(25));
            kotlin.ranges.c_2 indices = s70.v_2.e((Collection) sortedLines);
            ArrayList merged = new ArrayList<>();
            l80.e_2 indexIterator = indices.iterator();
            // Each line in sortedLines seeds an attempt from its longestGroup; a line without one
            // contributes nothing.
            while (indexIterator.c) {
                int lineIndex = indexIterator.nextInt();
                ArrayList lineMerges = new ArrayList<>();
                DigitChain chain = ((OcrLineGroups) sortedLines.get(lineIndex)).longestGroup;
                int nextLine = lineIndex + 1;
                // Join the chain with the lines directly below it, one line at a time
                while (chain != null) {
                    int rowCount = chain.rowCount;
                    // Stops at the last line, or once the chain already spans five or more rows.
                    // rowCount is read before the join, so a join can still push the total above
                    // five when the line below spans more than one row.
                    if (nextLine >= sortedLines.size() || rowCount >= 5) {
                        break;
                    }
                    DigitChain below = ((OcrLineGroups) sortedLines.get(nextLine)).longestGroup;
                    if (below != null) {
                        OcrBox belowBox = below.lastRowBox;
                        float belowTop = belowBox.top;
                        OcrBox chainBox = chain.lastRowBox;
                        // gap is the distance from the bottom of the chain's last row to the top
                        // of the candidate below; a negative value means the boxes overlap
                        // vertically.
                        float gap = belowTop - chainBox.bottom;
                        // The line below joins only when the boxes overlap horizontally by at
                        // least 0.35, the gap is at most the taller of the two heights and no more
                        // negative than the chain's height, and the heights pass isSameRow. With
                        // heights 20 and 18, a gap of 25 fails, while gaps of 15 and -10 pass.
                        if (!(OcrBox.overlapRatio(chainBox.left, chainBox.right, belowBox.left, belowBox.right) >= 0.35F)
                                || !(gap <= Math.max(chainBox.height(), belowBox.height()) * 1.0F)
                                || !(gap >= -chainBox.height()) || !isSameRow(chainBox, belowBox)) {
                            below = null;
                        }
                        if (below != null) {
                            String digits = a1.a_2.n(chain.digits, below.digits);
                            ArrayList groupLengths = s70.d0_2.X((Collection) chain.groupLengths, (Iterable) below.groupLengths);
                            ArrayList groupBoxes = s70.d0_2.X((Collection) chain.groupBoxes, (Iterable) below.groupBoxes);
                            OcrBox box = chain.box.union(below.box);
                            OcrBox lastGroupBox = below.lastGroupBox;
                            OcrBox lastRowBox = below.lastRowBox;
                            // Substitution counts add up, and confidence keeps the weaker of the
                            // two values, so a merge never raises confidence.
                            int substitutions = chain.substitutions + below.substitutions;
                            float confidence = Math.min(chain.confidence, below.confidence);
                            int mergedRows = rowCount + below.rowCount;
                            chain = new DigitChain(digits, groupLengths, groupBoxes, box, lastGroupBox, lastRowBox,
                                    substitutions, confidence, mergedRows);
                            // A chain over 23 digits is dropped, which also ends the extension
                            // from this seed line.
                            if (digits.length() > 23) {
                                chain = null;
                            }
                        } else {
                            // Any failed join ends the attempt, so only consecutive lines can
                            // merge and lines further down are not tried.
                            chain = null;
                        }
                    } else {
                        chain = null;
                    }
                    if (chain != null) {
                        // Every successful join is kept, so a seed joined with two lines below
                        // yields both a two-line chain and a three-line chain.
                        lineMerges.add(chain);
                    }
                    nextLine++;
                }
                s70.a0_2.q(merged, lineMerges);
            }
            ArrayList allChains = s70.d0_2.X(chains, merged);
            ArrayList results = new ArrayList<>();
            for (DigitChain candidate : (ArrayList<DigitChain>) allChains) {
                String digits = candidate.digits;
                List cumulativeLengths = candidate.cumulativeLengths;
                Object chainResults;
                // A chain with fewer digits than the shortest card length gives no candidate.
                if (digits.length() < CardNumberLengths.cardNumberLengths.a) {
                    chainResults = s70.f0_2.a;
                } else {
                    // cumulativeLengths gives group boundaries within digits, so entries first and
                    // end bound the whole groups from first up to, but not including, end. If the
                    // boundaries are 0, 4, 8, 12, 16, then start 0 with end 4 takes all sixteen
                    // digits.
                    kotlin.ranges.c_2 starts = kotlin.ranges.f_2.j(0, s70.v_2.f(cumulativeLengths));
                    ArrayList found = new ArrayList<>();
                    l80.e_2 startIterator = starts.iterator();
                    while (startIterator.c) {
                        int first = startIterator.nextInt();
                        int end = first + 1;
                        int lastEnd = cumulativeLengths.size() - 1;
                        CardNumberCandidate best;
                        // Every end after first is tried in increasing order up to the last
                        // boundary; a start with no later boundary yields nothing.
                        if (end <= lastEnd) {
                            boolean bestGrouped = false;
                            best = null;
                            while (true) {
                                String number = digits.substring(((Number) cumulativeLengths.get(first)).intValue(),
                                        ((Number) cumulativeLengths.get(end)).intValue());
                                kotlin.ranges.c_2 lengths = CardNumberLengths.cardNumberLengths;
                                int minLength = lengths.a;
                                int maxLength = lengths.b;
                                int length = number.length();
                                // Only windows whose length lies in the card-number range are
                                // evaluated; the others leave best unchanged.
                                if (minLength <= length && length <= maxLength) {
                                    List lengthsSlice = candidate.groupLengths.subList(first, end);
                                    // isLast is 1 when the window runs to the chain's final
                                    // boundary.
                                    int isLast = end == cumulativeLengths.size() - 1 ? 1 : 0;
                                    Integer six = 6;
                                    Iterable iterable = (Iterable) lengthsSlice;
                                    Integer four = 4;
                                    int tailSum = 0;
                                    for (Number groupLength : (List<Number>) s70.d0_2.A(iterable, 4)) {
                                        tailSum = groupLength.intValue() + tailSum;
                                    }
                                    int size = lengthsSlice.size();
                                    // Printed grouping: 4-4-4(-4...) or 4-6-5 / 4-6-4
                                    boolean grouped;
                                    groupingCheck: {
                                        standardGrouping: {
                                            // Standard grouping needs at least three groups, every
                                            // group that s70.d0_2.i0 draws from the slice with 4
                                            // equal to 4, and a tailSum that is zero or, for a
                                            // window ending at the chain's last group, at most
                                            // three. Failing that, only the exact lengths 4, 6, 5
                                            // or 4, 6, 4 count as grouped.
                                            if (size >= 3) {
                                                Iterable firstGroups = (Iterable) s70.d0_2.i0((Iterable) lengthsSlice, 4);
                                                if (!(firstGroups instanceof Collection)
                                                        || !((Collection) firstGroups).isEmpty()) {
                                                    for (Number groupLength : (Iterable<Number>) firstGroups) {
                                                        if (groupLength.intValue() == 4) {
                                                            continue;
                                                        }
                                                        break standardGrouping;
                                                    }
                                                }
                                                if (tailSum == 0 || isLast != 0 && tailSum <= 3) {
                                                    grouped = true;
                                                    break groupingCheck;
                                                }
                                            }
                                        }
                                        if (!lengthsSlice.equals(Arrays.asList(new Integer[]{four, six, 5}))
                                                && !lengthsSlice.equals(Arrays.asList(new Integer[]{four, six, four}))) {
                                            grouped = false;
                                        } else {
                                            grouped = true;
                                        }
                                    }
                                    // numberBox is the union of the boxes of the groups in the
                                    // window.
                                    Iterator boxIterator = ((Iterable) candidate.groupBoxes.subList(first, end)).iterator();
                                    if (!boxIterator.hasNext()) {
                                        throw new UnsupportedOperationException("Empty collection can't be reduced.");
                                    }
                                    Object reduced = boxIterator.next();
                                    while (boxIterator.hasNext()) {
                                        OcrBox nextBox = (OcrBox) boxIterator.next();
                                        reduced = ((OcrBox) reduced).union(nextBox);
                                    }
                                    OcrBox numberBox = (OcrBox) reduced;
                                    IntRange lengthRange = CardNumberLengths.cardNumberLengths;
                                    int position = 0;
                                    CardNumberCandidate result;
                                    while (true) {
                                        // Numbers made of one repeated digit are rejected
                                        if (position < number.length()) {
                                            if (number.charAt(position) == number.charAt(0)) {
                                                position++;
                                                continue;
                                            }
                                            // ascending becomes 1 when every digit is exactly one
                                            // above the previous digit, as in 123456789.
                                            // descending, in the next block, is the same test for
                                            // steps of -1, and either one rejects the number.
                                            Iterable ascendingIndices = (Iterable) s70.d0_2.A(new IntRange(0,
                                                    number.length() - 1, 1), 1);
                                            int ascending;
                                            ascendingCheck: {
                                                if (!(ascendingIndices instanceof Collection)
                                                        || !((Collection) ascendingIndices).isEmpty()) {
                                                    for (Number indexNumber : (Iterable<Number>) ascendingIndices) {
                                                        int intValue = indexNumber.intValue();
                                                        if (number.charAt(intValue) - number.charAt(intValue - 1) == 1) {
                                                            continue;
                                                        }
                                                        ascending = 0;
                                                        break ascendingCheck;
                                                    }
                                                    ascending = 1;
                                                } else {
                                                    ascending = 1;
                                                }
                                            }
                                            Iterable descendingIndices = (Iterable) s70.d0_2.A(new IntRange(0,
                                                    number.length() - 1, 1), 1);
                                            int descending;
                                            descendingCheck: {
                                                if (!(descendingIndices instanceof Collection)
                                                        || !((Collection) descendingIndices).isEmpty()) {
                                                    for (Number indexNumber : (Iterable<Number>) descendingIndices) {
                                                        int intValue = indexNumber.intValue();
                                                        if (number.charAt(intValue) - number.charAt(intValue - 1) == -1) {
                                                            continue;
                                                        }
                                                        descending = 0;
                                                        break descendingCheck;
                                                    }
                                                }
                                                descending = 1;
                                            }
                                            if (ascending == 0 && descending == 0) {
                                                CardBrand.Companion.getClass();
                                                Iterator brandIterator = CardBrand.entries.iterator();
                                                Object brandMatch;
                                                CardBrand brand;
                                                // detected is the first CardBrand entry other than
                                                // UNKNOWN whose regex finds a match anywhere in the
                                                // number, so the order of the entries decides
                                                // overlaps. With no match it is UNKNOWN, whose
                                                // length range still applies.
                                                do {
                                                    if (!brandIterator.hasNext()) {
                                                        brandMatch = null;
                                                        break;
                                                    }
                                                    brandMatch = brandIterator.next();
                                                    brand = (CardBrand) brandMatch;
                                                } while (brand == CardBrand.UNKNOWN || !brand.regex.a.matcher(number).find());
                                                CardBrand detected = (CardBrand) brandMatch;
                                                if (detected == null) {
                                                    detected = CardBrand.UNKNOWN;
                                                }
                                                int numberLength = number.length();
                                                kotlin.ranges.c_2 brandLengths = detected.lengths;
                                                int minBrandLength = brandLengths.a;
                                                // The number's length must also lie within the
                                                // detected brand's length range.
                                                if (numberLength <= brandLengths.b && minBrandLength <= numberLength) {
                                                    // Luhn checksum
                                                    int digitIndex = number.length() - 1;
                                                    int sum = 0;
                                                    int doubled = 0;
                                                    // Digits are read from the right; every second one
                                                    // is doubled, and 9 is taken off any result above 9.
                                                    // For 59, the 9 stays and the 5 doubles to 10, which
                                                    // becomes 1, so the sum is 10 and the check passes.
                                                    for (; -1 < digitIndex; digitIndex--) {
                                                        // Subtracting 48, the character code of '0', turns a
                                                        // digit character into its value.
                                                        int digit = number.charAt(digitIndex) - 48;
                                                        if (doubled != 0) {
                                                            digit *= 2;
                                                            if (digit > 9) {
                                                                digit -= 9;
                                                            }
                                                        }
                                                        sum += digit;
                                                        doubled ^= 1;
                                                    }
                                                    if (sum % 10 == 0) {
                                                        // The height term is numberBox's height divided by
                                                        // the tallest row height, passed through
                                                        // kotlin.ranges.f_2.c with 0 and 1 and then
                                                        // multiplied by 1.5; it is 0 when maxHeight is not
                                                        // positive. The chain's confidence is added to it.
                                                        float score = (floatValue > 0.0F
                                                                ? kotlin.ranges.f_2.c(numberBox.height() / floatValue, 0.0F, 1.0F)
                                                                : 0.0F) * 1.5F + candidate.confidence;
                                                        CardBrand unknown = CardBrand.UNKNOWN;
                                                        if (detected != unknown) {
                                                            score += 4.0F;
                                                        }
                                                        // The 3-point base is added to every number that
                                                        // gets here, which means every Luhn pass.
                                                        float checkedScore = score + 3.0F;
                                                        if (grouped) {
                                                            checkedScore += 1.5F;
                                                        }
                                                        // Adds 0.5 more when the window covers all of the
                                                        // chain's digits.
                                                        if (number.length() == digits.length()) {
                                                            checkedScore += 0.5F;
                                                        }
                                                        int numberLength2 = number.length();
                                                        float rowBonus = 2.0F;
                                                        float lengthBonus;
                                                        // Length bonus: 2 for 16 digits, 1 for 15 or 19
                                                        // digits, and 0 otherwise.
                                                        if (numberLength2 != 15) {
                                                            if (numberLength2 == 16) {
                                                                lengthBonus = 2.0F;
                                                            } else if (numberLength2 != 19) {
                                                                lengthBonus = 0.0F;
                                                            } else {
                                                                lengthBonus = 1.0F;
                                                            }
                                                        } else {
                                                            lengthBonus = 1.0F;
                                                        }
                                                        float lengthScore = checkedScore + lengthBonus;
                                                        int chainRows = candidate.rowCount;
                                                        // A single-row chain gains 2, while a chain over n
                                                        // rows loses (n - 1) * 0.75, so two rows give -0.75
                                                        // and three give -1.5.
                                                        if (chainRows != 1) {
                                                            rowBonus = -(chainRows - 1) * 0.75F;
                                                        }
                                                        float rowScore = lengthScore + rowBonus;
                                                        int substitutions = candidate.substitutions;
                                                        // Each substitution costs 0.5. A single-row,
                                                        // grouped, 16-digit number of a known brand that
                                                        // covers the whole chain with no substitutions
                                                        // scores 4 + 3 + 1.5 + 0.5 + 2 + 2, which is 13
                                                        // above the height and confidence terms. The last
                                                        // argument is true only for a known brand, one row,
                                                        // grouping and no substitutions.
                                                        result = new CardNumberCandidate(number, detected, numberBox,
                                                                rowScore - substitutions * 0.5F, grouped,
                                                                detected != unknown && chainRows == 1 && grouped
                                                                        && substitutions == 0);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Reached on the repeated-digit, sequence, brand-length or
                                        // checksum failures; the window then yields no candidate.
                                        result = null;
                                        break;
                                    }
                                    // A grouped result replaces any earlier one, while an
                                    // ungrouped result replaces only an ungrouped best. So for
                                    // each start the last grouped window wins, or the last passing
                                    // window when none is grouped: passing ends 4 (ungrouped), 5
                                    // (grouped) and 6 (ungrouped) keep end 5.
                                    if (result != null && (grouped || !bestGrouped)) {
                                        best = result;
                                        bestGrouped = grouped;
                                    }
                                }
                                if (end == lastEnd) {
                                    break;
                                }
                                end++;
                            }
                        } else {
                            best = null;
                        }
                        // At most one candidate is added per start group, so one chain can still
                        // yield several overlapping numbers.
                        if (best != null) {
                            found.add(best);
                        }
                    }
                    chainResults = found;
                }
                s70.a0_2.q(results, (Iterable) chainResults);
            }
            return results;
        }
        return s70.f0_2.a;
    }

    /**
     * True when the shorter box is at least 0.55 of the taller one. Heights 20 and 12 give 0.6 and
     * pass, 20 and 10 give 0.5 and fail, and two zero-height boxes fail.
     */
    public static final boolean isSameRow(OcrBox ocrBox, OcrBox ocrBox2) {
        float max = Math.max(ocrBox.height(), ocrBox2.height());
        return max > 0.0f && Math.min(ocrBox.height(), ocrBox2.height()) / max >= 0.55f;
    }
}
