/*
 * Holds four optional Android link strings; any of them may be null.
 */
package app.competition

data class PartnersLinks(
    val mt4Android: String?,
    val mt5Android: String?,
    val ctAndroid: String?,
    val partnerAndroid: String?
)
