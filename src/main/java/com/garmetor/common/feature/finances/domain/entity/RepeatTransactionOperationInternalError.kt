/*
 * IllegalStateException whose required message also drives data-class equality.
 */
package com.garmetor.common.feature.finances.domain.entity

data class RepeatTransactionOperationInternalError(override val message: String) : IllegalStateException(message)
