/*
 * Carries the title and body text of one transfer banner.
 */
package com.garmetor.common.feature.finances.domain.entity

data class TransferBanner(
    val title: String,
    val content: String
)
