/*
 * parseEntries visits every key of a JSON object and appends one KeywordEntry to the shared
 * KeywordEntry.entries list for each value that is an object with a non-empty "k" string. Other
 * keys are skipped without error, and nothing is cleared first, so parsing the same JSON twice
 * adds each entry twice. parseMoney matches the text against an amount-then-code pattern and looks
 * the code up with QrCodeWriter.findCurrency. It then builds a Money from the cleaned amount, and
 * it throws IllegalArgumentException when either the match or the lookup fails.
 */
package app.util3;

import java.util.Iterator;
import java.util.List;

import app.currency.QrCodeWriter;
import app.keywords.KeywordEntry;
import currency2.Currency2;
import currency2.Money;
import app.text.StringConcat;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import org.json.JSONObject;

/**
 * Parsing helpers for keyword entries read from JSON and for money amounts
 * written as a number followed by a three-letter currency code.
 */
public abstract class ParserUtils  {
    public static void parseEntries(final JSONObject root) {
        Iterator iteratorKeys = root.keys();
        while (iteratorKeys.hasNext()) {
            final String id = (String) iteratorKeys.next();
            final JSONObject entryObj = root.optJSONObject(id);
            if (entryObj == null) continue;

            // optString gives an empty string for a missing key, so an entry without "k" is
            // dropped by the length check, and a missing "v" becomes empty text.
            final String keywords = entryObj.optString("k");
            final String textVersion = entryObj.optString("v");
            if (keywords.length() == 0) continue;

            // Keywords are comma-separated; may be a single keyword with no commas.
            List<String> keywordList = kotlin.text.t_2.N(keywords, new String[]{","}, 0, 6);
            KeywordEntry.entries.add(new KeywordEntry(id, keywordList, textVersion));
        }
    }

    public static final Money parseMoney(final String input) {
        // Amount (digits, spaces, commas, dots) followed by a three-letter currency code.
        final Regex regex = new Regex("^\\s*(\\d[\\d\\s,.]*?)\\s+([A-Z]{3})\\s*$", RegexOption.IGNORE_CASE);
        
        kotlin.text.h_2 matchResult = Regex.a(regex, input);
        if (matchResult == null) {
            throw new IllegalArgumentException(StringConcat.concat("Invalid money format: ", input).toString());
        }
        String rawAmount = kotlin.text.t_2.X((String) ((kotlin.text.g_2) matchResult.a()).get(1)).toString();
        String currencyCodeStr = (String) ((kotlin.text.g_2) matchResult.a()).get(2);
        // IGNORE_CASE lets a lower-case code match, and it reaches the lookup exactly as typed.
        final Currency2 isoCurrency = QrCodeWriter.findCurrency(currencyCodeStr);
        if (isoCurrency == null) {
            throw new IllegalArgumentException(StringConcat.concatAll("Unsupported currency code: ", currencyCodeStr, ". Input: ", input).toString());
        }
        String cleanedAmount = kotlin.text.s_2.n(rawAmount, " ", "", false);
        String finalAmount = kotlin.text.s_2.n(cleanedAmount, ",", ".", false);
        return new Money(finalAmount, isoCurrency);
    }
}
