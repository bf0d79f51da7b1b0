/*
 * Holds the data read from a card scan; every field can be null, so callers must handle a card
 * that was only partly read.
 */
package com.garmetor.common.feature.finances.domain.cardscanner.entity

data class RecognizedCard(
    val number: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?,
)
