/*
 * Bundles the card number, expiry, CVV and holder inputs into one value that Compose treats as
 * immutable.
 */
package com.garmetor.common.feature.finances.ui.deposit.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.form.domain.entity.Input

@Immutable
data class BankCardField(
    val number: Input,
    val expirationDate: Input,
    val cvv: Input,
    val holder: Input
)
