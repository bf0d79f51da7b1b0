/*
 * Pairs a UserId with a Currency in one immutable value; as a data class, two instances are equal
 * only when both fields match.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.core.domain.entity.UserId

@Immutable
data class CopyingConfigurationCredentials(val id: UserId, val currency: Currency)
