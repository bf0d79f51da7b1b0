/*
 * Four per-platform link strings, any of which may be null.
 */
package com.garmetor.common.feature.myfriends.domain.entity

data class PartnersLinks(
    val mt4Android: String?,
    val mt5Android: String?,
    val ctAndroid: String?,
    val partnerAndroid: String?,
)
