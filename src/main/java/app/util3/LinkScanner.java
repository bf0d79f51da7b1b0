package app.util3;

import app.widget.compat.LinkParser;

public abstract class LinkScanner implements LinkParser {
    public static int findUnescapedChar(CharSequence charSequence, int i, char c) {
        while (i < charSequence.length()) {
            char charAt = charSequence.charAt(i);
            if (charAt == '\\' && EscapeScanner.isValidEscape(i + 1, charSequence)) {
                i++;
            } else {
                if (charAt == c) {
                    return i;
                }
                if (c == ')' && charAt == '(') {
                    return -1;
                }
            }
            i++;
        }
        return charSequence.length();
    }

    public static int scanLinkDestination(int i, CharSequence charSequence) {
        if (i >= charSequence.length()) {
            return -1;
        }
        char charAt;
        if (charSequence.charAt(i) == '<') {
            i++;
            while (i < charSequence.length()) {
                charAt = charSequence.charAt(i);
                if (charAt == '\n' || charAt == '<') {
                    return -1;
                }
                if (charAt == '>') {
                    return i + 1;
                }
                if (charAt == '\\' && EscapeScanner.isValidEscape(i + 1, charSequence)) {
                    i++;
                }
                i++;
            }
            return -1;
        }
        // Nesting depth of unescaped parentheses
        int depth = 0;
        int index = i;
        while (index < charSequence.length()) {
            charAt = charSequence.charAt(index);
            if (charAt != '\u0000' && charAt != ' ') {
                if (charAt == '\\') {
                    if (EscapeScanner.isValidEscape(index + 1, charSequence)) {
                        index++;
                    }
                } else if (charAt == '(') {
                    depth++;
                    if (depth > 32) {
                        return -1;
                    }
                } else if (charAt != ')') {
                    if (Character.isISOControl(charAt)) {
                        if (index != i) {
                            return index;
                        }
                        return -1;
                    }
                } else if (depth != 0) {
                    depth--;
                } else {
                    return index;
                }
                index++;
            } else if (index == i) {
                return -1;
            } else {
                return index;
            }
        }
        return charSequence.length();
    }

    public static int scanLinkLabel(int i, CharSequence charSequence) {
        while (i < charSequence.length()) {
            switch (charSequence.charAt(i)) {
                case '[':
                    return -1;
                case '\\':
                    if (EscapeScanner.isValidEscape(i + 1, charSequence)) {
                        i++;
                    }
                    break;
                case ']':
                    return i;
            }
            i++;
        }
        return charSequence.length();
    }
}
