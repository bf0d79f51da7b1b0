/*
 * Groups withdrawal options into a favourites list and a list of all types. Each type holds its
 * own methods and an optional icon category.
 */
package com.garmetor.common.feature.finances.domain.withdrawal.entity

data class WithdrawalMethods(
    val favourite: List<Withdrawal>,
    val allTypes: List<Type>,
) {
    data class Type(
        val id: String,
        val name: String,
        val icon: Icon?,
        val methods: List<Withdrawal>,
    ) {
        enum class Icon {
            Card,
            Cash,
            Electronic,
            Crypto,
            Bank,
            Local,
        }
    }
}
