package codec.base64;

public abstract class Base64Tables {
    /**
     * Standard alphabet using + and /, not the URL-safe variant.
     */
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Covers only codes 0 to 127; callers must range-check chars before indexing.
     */
    public static final int[] DECODE_TABLE = new int[128];

    // Maps each ASCII code to its index in ALPHABET, or -1 when it is not a Base64 character
    static {
        for (int i = 0; i < DECODE_TABLE.length; i++) {
            int indexOf = -1;
            char c = (char) i;
            int index = 0;
            while (true) {
                if (index >= ALPHABET.length) {
                    break;
                } else if (c == ALPHABET[index]) {
                    indexOf = index;
                    break;
                } else {
                    index++;
                }
            }
            // For example, 'a' stores 26 and '=' stores -1.
            DECODE_TABLE[i] = indexOf;
        }
    }
}
