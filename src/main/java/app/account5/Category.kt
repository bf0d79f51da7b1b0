/*
 * Combines a type code, platform, account type and trading mode into one category.
 */
package app.account5

data class Category(
    val code: TypeCode,
    val platform: PlatformType,
    val type: AccountType,
    val mode: TradingMode,
)
