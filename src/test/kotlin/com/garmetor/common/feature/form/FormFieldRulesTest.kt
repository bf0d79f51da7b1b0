package com.garmetor.common.feature.form

import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.Selector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FormFieldRulesTest {
    private val login = Input(
        id = FormField.Id("login"),
        label = "Login",
        attribute = FormField.Attribute.Login,
        value = Input.InputValue(),
        hint = null,
        rules = listOf(Rule.StringRule.Required("required"), Rule.StringRule.CharactersRange(3..5, "3 to 5")),
        rulesValidationEnabled = true,
        enabled = true,
        readOnly = false,
    )

    @Test
    fun `an input is checked only once edited, against every rule`() {
        assertTrue(login.followsRules)
        assertFalse(login.applyValue(Input.InputValue("")).followsRules)
        assertFalse(login.applyValue(Input.InputValue("abcdef")).followsRules)
        assertTrue(login.applyValue(Input.InputValue("abcd")).followsRules)
        assertEquals(5, login.maxLength)
    }

    @Test
    fun `a server error marks the field until it is cleared`() {
        val failed = login.copy(externalValidation = FormField.ValidationState.Error("taken"))
        assertTrue(failed.hasError)
        assertFalse(failed.clearError().hasError)
        assertEquals(login.rules, login.publicRules)
    }

    @Test
    fun `a required selector fails while nothing is selected`() {
        val country = Selector(
            id = FormField.Id("country"), label = "Country", attribute = FormField.Attribute.Country,
            value = Selector.Option.NotSelected, hint = FormField.Hint.Text(""),
            rules = listOf(Rule.SelectorRule.Required("required")), rulesValidationEnabled = true,
            relations = emptyList(), values = listOf(Selector.Option(Selector.Option.Id("de"), "Germany")),
            customValues = emptyList(), referrals = null,
        )
        assertFalse(country.applyValue(Selector.Option.NotSelected).followsRules)
        assertTrue(country.applyValue(Selector.Option.Id("de")).followsRules)
        assertTrue(country.hint.isEmpty())
    }
}
