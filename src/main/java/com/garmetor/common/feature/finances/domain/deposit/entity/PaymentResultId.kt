/*
 * Inline class that types a String id without extra allocation in most uses.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

@JvmInline
value class PaymentResultId(val value: String)
