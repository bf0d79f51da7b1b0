/*
 * Attribute-based switches for form handling: which attributes get a leading hint, which are
 * country pickers, which drop the empty selector key, and which get a default value.
 */
package com.garmetor.common.feature.form.domain

import com.garmetor.common.feature.form.domain.entity.FormField

internal val leadingHintFields = listOf(FormField.Attribute.PoliticalExposure)

/**
 * Only Country drops the empty key; BirthPlace and Nationality, though listed in countryFields,
 * keep it.
 */
internal fun shouldExcludeEmptySelectorKey(attribute: FormField.Attribute): Boolean {
    return attribute == FormField.Attribute.Country
}

internal val countryFields = listOf(
    FormField.Attribute.Country,
    FormField.Attribute.BirthPlace,
    FormField.Attribute.Nationality,
)

/**
 * The list is rebuilt on every call, and membership is checked by equality.
 */
internal fun shouldHaveDefaultValue(attribute: FormField.Attribute): Boolean {
    return attribute in listOf(
        FormField.Attribute.Type,
        FormField.Attribute.Symbol,
        FormField.Attribute.Trader,
        FormField.Attribute.Period,
        FormField.Attribute.Day,
        FormField.Attribute.Month,
        FormField.Attribute.Year,
        FormField.Attribute.Profit,
        FormField.Attribute.Currency,
    )
}
