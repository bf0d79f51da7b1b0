/*
 * Ways to place the currency in formatted money; formatMoney passes SymbolSuffix by default, or
 * null when mask bit 32 is set.
 */
package money.format;

public enum CurrencyStyle {
    LocaleDefault,
    CodeSuffix,
    SymbolSuffix
}
