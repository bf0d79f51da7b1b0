/*
 * Lists deposit methods in two ways: a flat favourite list, and a list of types that each hold
 * their own methods and an optional icon category.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

data class DepositMethods(
    val favourite: List<Deposit>,
    val allTypes: List<Type>,
) {
    data class Type(
        val id: String,
        val name: String,
        val icon: Icon?,
        val methods: List<Deposit>,
    ) {
        enum class Icon {
            Card,
            Cash,
            Electronic,
            Crypto,
            Local,
            Bank,
        }
    }
}
