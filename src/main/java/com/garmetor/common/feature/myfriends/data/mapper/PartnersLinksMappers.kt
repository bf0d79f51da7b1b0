/*
 * Converts a partner links response into the domain PartnersLinks by copying its four Android link
 * fields, unchanged, from the nested links object.
 */
package com.garmetor.common.feature.myfriends.data.mapper

import com.garmetor.common.feature.myfriends.data.entity.PartnerLinksResponse
import com.garmetor.common.feature.myfriends.domain.entity.PartnersLinks

internal fun PartnerLinksResponse.toDomainModel(): PartnersLinks {
    return PartnersLinks(
        mt4Android = links.mt4Android,
        mt5Android = links.mt5Android,
        ctAndroid = links.ctAndroid,
        partnerAndroid = links.partnerAndroid,
    )
}
