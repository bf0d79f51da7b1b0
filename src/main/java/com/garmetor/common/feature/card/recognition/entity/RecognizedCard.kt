/*
 * Card fields from recognition, each nullable, so callers must handle any subset being missing.
 */
package com.garmetor.common.feature.card.recognition.entity

data class RecognizedCard(
    val number: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val holder: String?,
    val cvv: String?,
)
