/*
 * Groups four nullable Android link strings, and any of them may be null.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

data class PartnersLinks(
    val mt4Android: String?,
    val mt5Android: String?,
    val ctAndroid: String?,
    val partnerAndroid: String?,
)
