/*
 * Parses an HTTP status line into protocol, status code and message. Lines starting with "HTTP/1.0
 * " or "HTTP/1.1 " and lines starting with "ICY " (read as HTTP 1.0) are accepted. Any malformed
 * line throws ProtocolException, which sneakyThrow passes on unchecked, so the method declares no
 * throws.
 */
package app.util3;

import java.net.ProtocolException;

public abstract class StatusLineParser {
    public static ad.fh_2 parseStatusLine(String str) {
        try {
            dc0.e0_2 protocol;
            int i;
            if (str.startsWith("HTTP/1.")) {
                // "HTTP/1." is 7 characters, so index 7 holds the minor version and index 8 must
                // be a space; the code then starts at index 9.
                if (str.length() < 9 || str.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + str);
                }
                // Only minor versions 0 and 1 pass, so "HTTP/1.2 200" is rejected.
                int charAt = str.charAt(7) - '0';
                if (charAt == 0) {
                    protocol = dc0.e0_2.HTTP_1_0;
                } else if (charAt == 1) {
                    protocol = dc0.e0_2.HTTP_1_1;
                } else {
                    throw new ProtocolException("Unexpected status line: " + str);
                }
                i = 9;
            } else if (str.startsWith("ICY ")) {
                protocol = dc0.e0_2.HTTP_1_0;
                // In "ICY 200 OK" the code starts directly after "ICY " at index 4.
                i = 4;
            } else {
                throw new ProtocolException("Unexpected status line: " + str);
            }
            // Three characters are needed for the code. "HTTP/1.1 200 OK" reads "200" at 9 to 12,
            // finds a space at 12 and takes "OK" from 13; "HTTP/1.1 200" gives an empty message,
            // and "HTTP/1.1 2000" fails because index 12 is not a space.
            if (str.length() >= i + 3) {
                try {
                    int parseInt = Integer.parseInt(str.substring(i, i + 3));
                    String message = "";
                    if (str.length() > i + 3) {
                        if (str.charAt(i + 3) != ' ') {
                            throw new ProtocolException("Unexpected status line: " + str);
                        }
                        message = str.substring(i + 4);
                    }
                    return new ad.fh_2(protocol, parseInt, message);
                } catch (NumberFormatException unused) {
                    // A non-numeric code such as "HTTP/1.1 abc" becomes the same ProtocolException
                    // as the other format errors.
                    throw new ProtocolException("Unexpected status line: " + str);
                }
            } else {
                throw new ProtocolException("Unexpected status line: " + str);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the ProtocolException passes
        // through unchanged without a throws clause.
        throw (T) thrown;
    }
}
