/*
 * Immutable agent profile whose information, contacts and commission rates may each be null, which
 * differs from an empty list.
 */
package com.garmetor.common.feature.finances.domain.entity

data class Agent(
    val information: Information?,
    val contacts: List<Contact>?,
    val rateCommission: List<Rate>?,
) {

    data class Information(
        val title: String,
        val description: String,
    )

    /**
     * Each contact groups its own list of title-value string fields.
     */
    data class Contact(
        val title: String,
        val fields: List<Field>,
    ) {

        data class Field(
            val title: String,
            val value: String,
        )

    }

    /**
     * A rate's value is kept as a String, so it is never parsed as a number here.
     */
    data class Rate(
        val title: String,
        val value: String,
    )

}
