/*
 * Copies the four Android partner links from the response's links object into PartnersLinks by
 * position, so the argument order must match the constructor's.
 */
package com.garmetor.jaldalia.feature.more.data.mapper

import com.garmetor.jaldalia.feature.more.data.entity.PartnerLinksResponse
import com.garmetor.jaldalia.feature.more.domain.entity.PartnersLinks

internal fun PartnerLinksResponse.toDomainModel(): PartnersLinks {
    return PartnersLinks(
        links.mt4Android,
        links.mt5Android,
        links.ctAndroid,
        links.partnerAndroid
    )
}
