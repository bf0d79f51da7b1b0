package app.text2;

import kotlin.text.Regex;

public abstract class NameSuffixes {

    /**
     * Matches from the first '.' or '_' to the end. For example, "abc_d.e" becomes "abc".
     */
    public static final Regex SUFFIX_REGEX = new Regex("[._].*$");

    /**
     * Removes everything from the first '.' or '_' on.
     * A result of at least two characters starting with '#' is prefixed
     * with a left-to-right mark.
     * */
    public static final String stripSuffixes(String name) {
        String result = SUFFIX_REGEX.replace(name, "");
        return result.length() >= 2 && result.charAt(0) == '#' ? "\u200E" + result : result;
    }
}
