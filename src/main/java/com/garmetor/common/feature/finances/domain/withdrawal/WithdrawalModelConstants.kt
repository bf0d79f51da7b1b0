/*
 * Fixed method names and a form field id, all private to this file.
 */
package com.garmetor.common.feature.finances.domain.withdrawal

private const val CARD_METHOD_NAME = "card"
private const val RA_METHOD_NAME = "ra"
private const val BANK_ID_FORM_FIELD_ID = "bank_id"
