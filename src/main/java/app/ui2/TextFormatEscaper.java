/*
 * Turns a byte sequence into printable ASCII. Double quote, single quote and backslash get a
 * leading backslash, and bytes 7 to 13 become letter escapes. Any other byte outside 32 to 126
 * becomes a backslash and three octal digits, and every remaining byte is copied as is.
 */
package app.ui2;

public abstract class TextFormatEscaper {

    public static long sequence;

    public static String escapeBytes(androidx.glance.appwidget.protobuf.i_2 input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.c(i);
            // 34, 39 and 92 are the double quote, single quote and backslash, handled by the else
            // branches at the bottom.
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            // Each case's continue moves on to the next byte; the default's break
                            // only leaves the switch, which is the last statement in the loop, so
                            // both paths behave the same.
                            case 7:
                                builder.append("\\a");
                                continue;
                            case 8:
                                builder.append("\\b");
                                continue;
                            case 9:
                                builder.append("\\t");
                                continue;
                            case 10:
                                builder.append("\\n");
                                continue;
                            case 11:
                                builder.append("\\v");
                                continue;
                            case 12:
                                builder.append("\\f");
                                continue;
                            case 13:
                                builder.append("\\r");
                                continue;
                            default:
                                // Bytes are signed, so every value from 0x80 up arrives negative
                                // and is caught by b < 32; b > 126 catches only 127.
                                if (b < 32 || b > 126) {
                                    // octal escape for non-printable bytes
                                    builder.append('\\');
                                    // The digits split the low 8 bits as 2+3+3; masking after >>>
                                    // discards the sign extension. Byte 0xFF (-1) gives 3, 7, 7,
                                    // written \377, and byte 1 gives \001.
                                    builder.append((char) (((b >>> 6) & 3) + 48));
                                    builder.append((char) (((b >>> 3) & 7) + 48));
                                    builder.append((char) ((b & 7) + 48));
                                    break;
                                } else {
                                    builder.append((char) b);
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }
}
