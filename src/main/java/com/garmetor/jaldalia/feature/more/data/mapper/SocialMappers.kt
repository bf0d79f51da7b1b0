/*
 * Maps a social network entry to a domain Social, prefixing the icon path with https and leaving a
 * missing icon null.
 */
package com.garmetor.jaldalia.feature.more.data.mapper

import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.more.data.entity.SocialNetwork
import com.garmetor.jaldalia.feature.more.domain.entity.Social

const val HTTPS_PROTOCOL = "https://"

fun SocialNetwork.toDomainModel(): Social {
    return Social(iconUrl?.let { UrlPath(HTTPS_PROTOCOL.plus(it)) }, UrlPath(link), name)
}
