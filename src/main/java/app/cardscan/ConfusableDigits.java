/*
 * Turns runs of OCR text into digit groups. CONFUSABLES maps letters and symbols that look like
 * digits to the digit they resemble, and addMatch converts one span of an OcrElement's text into a
 * DigitGroup with its own box. The caller records where a run starts in counterRef.a and then
 * calls addMatch with the end index. addMatch appends any accepted group to the caller's list and
 * sets the start back to -1, so the holder carries the scan state between the caller and each
 * match.
 */
package app.cardscan;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

import s70.o0_2;

public abstract class ConfusableDigits {
    // Characters that OCR tends to read in place of a digit, mapped to that digit.
    public static final Object CONFUSABLES = o0_2.e(new Pair<>('O', '0'), new Pair<>('o', '0'), new Pair<>('D', '0'), new Pair<>('Q', '0'), new Pair<>('U', '0'), new Pair<>('\u00d8', '0'), new Pair<>('\u041e', '0'), new Pair<>('\u043e', '0'), new Pair<>('I', '1'), new Pair<>('i', '1'), new Pair<>('l', '1'), new Pair<>('\u0131', '1'), new Pair<>('Z', '2'), new Pair<>('z', '2'), new Pair<>('\u0417', '3'), new Pair<>('\u0437', '3'), new Pair<>('E', '3'), new Pair<>('\u042d', '3'), new Pair<>('A', '4'), new Pair<>('\u0427', '4'), new Pair<>('\u0447', '4'), new Pair<>('S', '5'), new Pair<>('s', '5'), new Pair<>('\u0405', '5'), new Pair<>('G', '6'), new Pair<>('b', '6'), new Pair<>('\u042c', '6'), new Pair<>('\u044c', '6'), new Pair<>('\u0431', '6'), new Pair<>('T', '7'), new Pair<>('t', '7'), new Pair<>('\u0422', '7'), new Pair<>('?', '7'), new Pair<>('B', '8'), new Pair<>('\u0412', '8'), new Pair<>('\u03b2', '8'), new Pair<>('\u0432', '8'), new Pair<>('g', '9'), new Pair<>('q', '9'), new Pair<>('\u044f', '9'));

    // Turns the pending run of the element's text up to end into a digit group, unless more than
    // half of its characters had to be substituted, then clears the pending start.
    public static final void addMatch(f80.g0_2 counterRef, OcrElement ocrElement, ArrayList arrayList, int end) {
        OcrBox ocrBox;
        String text = ocrElement.text;
        // A negative start means no run is pending, so nothing is added and the start is left as
        // it is.
        if (counterRef.a < 0) {
            return;
        }
        // The run covers [start, end). end must not be below the start, or the negative capacity
        // throws NegativeArraySizeException.
        StringBuilder digits = new StringBuilder(end - counterRef.a);
        int length = text.length();
        int substitutions = 0;
        for (int index = counterRef.a; index < end; index++) {
            char charAt = text.charAt(index);
            if (Character.isDigit(charAt)) {
                digits.append(charAt);
            } else {
                // Each character that Character.isDigit rejects is looked up in CONFUSABLES and
                // counted as one substitution.
                digits.append(((Character) o0_2.c((Map) CONFUSABLES, Character.valueOf(charAt))).charValue());
                substitutions++;
            }
        }
        DigitGroup digitGroup = null;
        // A group is kept only if it is non-empty and at most half its characters were
        // substituted. Run "5O1" gives "501" with 1 substitution (2 <= 3, kept), while "OO1" has 2
        // (4 > 3, dropped).
        if (digits.length() != 0 && substitutions * 2 <= digits.length()) {
            String value = digits.toString();
            OcrBox box = ocrElement.box;
            float textLength = (float) length;
            OcrBox startBox = ocrElement.box;
            // Characters are treated as evenly spaced, so the sub-box spans the same fractions of
            // the element's width. With text length 10, left 100, width() 200, start 2 and end 6,
            // the box has left 140 and right 220, and top and bottom are unchanged.
            float startFraction = counterRef.a / textLength;
            float endFraction = end / textLength;
            float startLeft = startBox.left;
            float newLeft = startFraction * startBox.width() + startLeft;
            float top = box.top;
            float endLeft = box.left;
            float newRight = endFraction * box.width() + endLeft;
            float bottom = box.bottom;
            ocrBox = new OcrBox(newLeft, top, newRight, bottom);
            digitGroup = new DigitGroup(value, ocrBox, substitutions, ocrElement.confidence);
        }
        if (digitGroup != null) {
            arrayList.add(digitGroup);
        }
        counterRef.a = -1;
    }
}
