/*
 * Helpers that turn values into display text and bytes: an optionally prefixed UiText, MIME-style
 * Base64 with padding and line breaks, a plural resource chosen from a decimal's integer part, and
 * a string resource whose text passes through TabSwitcher.wrapIsolated.
 */
package app.util3;

import app.ui2.StatusFilters;
import app.ui2.TabSwitcher;

import codec.Base64Table;

import com.litefinance.cabinet.R;

import java.math.BigDecimal;
import java.util.Arrays;

import resource2.QtyRes;
import resource2.StrRes;
import resource2.UiText;

public abstract class EncodingUtils {
    /**
     * When withPrefix is false the input comes back unchanged; otherwise a fixed one-character
     * text, localized through toLocalizedText, is combined with it by
     * StatusFilters.combineFilters.
     */
    public static final UiText applyOptionalPrefix(UiText uiText, boolean withPrefix) {
        return withPrefix ? StatusFilters.combineFilters(uiText, toLocalizedText("\uffe0")) : uiText;
    }

    // Base64 with '=' padding and a line break after every 19 groups (76 characters) and at the end.
    public static byte[] encodeBase64Mime(byte[] input) {
        int length = input.length;
        byte[] alphabet = Base64Table.ALPHABET;
        // Output size is four characters per started 3-byte group plus one newline per started
        // 57-byte line; 4 bytes give 8 characters and 1 newline, 9 in all, and empty input gives
        // an empty array.
        int encodedLength = length / 3 * 4;
        if (length % 3 > 0) {
            encodedLength += 4;
        }
        byte[] output = new byte[length > 0 ? encodedLength + ((length - 1) / 57 + 1) : encodedLength];
        int inIndex = 0;
        int outIndex = 0;
        int groupsLeft = 19;
        while (inIndex + 3 <= length) {
            int bits = (input[inIndex] & 0xff) << 16 | (input[inIndex + 1] & 0xff) << 8 | input[inIndex + 2] & 0xff;
            output[outIndex] = alphabet[bits >> 18 & 0x3f];
            output[outIndex + 1] = alphabet[bits >> 12 & 0x3f];
            output[outIndex + 2] = alphabet[bits >> 6 & 0x3f];
            output[outIndex + 3] = alphabet[bits & 0x3f];
            outIndex += 4;
            if (--groupsLeft == 0) {
                output[outIndex] = '\n';
                outIndex++;
                groupsLeft = 19;
            }
            inIndex += 3;
        }
        if (inIndex == length - 1) {
            int bits = (input[inIndex] & 0xff) << 4;
            output[outIndex] = alphabet[bits >> 6 & 0x3f];
            output[outIndex + 1] = alphabet[bits & 0x3f];
            output[outIndex + 2] = '=';
            output[outIndex + 3] = '=';
            output[outIndex + 4] = '\n';
            return output;
        }
        if (inIndex == length - 2) {
            int bits = (input[inIndex] & 0xff) << 10 | (input[inIndex + 1] & 0xff) << 2;
            output[outIndex] = alphabet[bits >> 12 & 0x3f];
            output[outIndex + 1] = alphabet[bits >> 6 & 0x3f];
            output[outIndex + 2] = alphabet[bits & 0x3f];
            output[outIndex + 3] = '=';
            output[outIndex + 4] = '\n';
            return output;
        }
        // When the length is a multiple of 3, a closing newline is added only if the loop did not
        // just end a full 76-character line, so 57 bytes give exactly 77 bytes of output.
        if (outIndex > 0 && groupsLeft != 19) {
            output[outIndex] = '\n';
        }
        return output;
    }

    // The plural form is chosen by the integer part of the decimal.
    public static final QtyRes decimalToPluralResource(BigDecimal bigDecimal) {
        // intValue truncates, so 2.75 selects the form for 2; values beyond int range keep only
        // their low 32 bits.
        int quantity = bigDecimal.toBigInteger().intValue();
        Object[] formatArgs = new Object[0];
        return new QtyRes(R.plurals.lots, quantity, Arrays.copyOf(formatArgs, 0));
    }

    public static final StrRes toLocalizedText(String text) {
        return new StrRes(TabSwitcher.wrapIsolated(text));
    }
}
