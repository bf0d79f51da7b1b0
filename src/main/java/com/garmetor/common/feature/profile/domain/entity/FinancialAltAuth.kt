/*
 * Holds a title, named methods and the selected method's Id, or null; nothing here checks that
 * this Id appears in methods.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class FinancialAltAuth(
    val title: String,
    val selectedMethod: Method.Id?,
    val methods: List<Method>,
) {
    @Immutable
    data class Method(
        val id: Id,
        val name: String,
    ) {
        @JvmInline
        value class Id(val value: String)
    }
}
