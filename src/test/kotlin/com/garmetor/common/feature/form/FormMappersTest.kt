package com.garmetor.common.feature.form

import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.common.feature.form.data.mapper.toDomainFormModel
import com.garmetor.common.feature.form.data.mapper.toNetworkModel
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.common.feature.form.domain.entity.Selector
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric, as the hint's spans are Android text styles.
@RunWith(RobolectricTestRunner::class)
class FormMappersTest {
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    @Test
    fun `the server's form keeps its rules, options and relations, and sends what is required or filled`() {
        val form = json.decodeFromString(FormResponse.serializer(), """
            {"title": "Sign up", "form": [
              {"label": "Login", "attribute": "login", "type": "TEXT", "hint": [{"type": "title", "content": "Rules"}],
               "rules": [{"type": "required", "message": "Needed"}, {"type": "string", "min": 2, "max": 5, "message": "2 to 5"}]},
              {"label": "Country", "attribute": "country", "type": "SELECT", "values": [["", "None"], ["DE", "Germany"]]},
              {"label": "Phone", "attribute": "phone", "type": "TEXT", "relations": [{"field": "country", "values": ["DE"]}]}
            ]}
        """).toDomainFormModel()

        val login = form.field(FormField.Id("login")) as Input
        assertEquals(listOf(Rule.StringRule.Required("Needed"), Rule.StringRule.CharactersRange(2..5, "2 to 5")), login.rules)
        assertEquals(5, login.maxLength)
        assertEquals("Rules\n\n", (login.hint as FormField.Hint.Text).value)
        // The country list drops the empty key.
        assertEquals(listOf(Selector.Option(Selector.Option.Id("DE"), "Germany")), (form.field(FormField.Id("country")) as Selector).values)

        // The phone shows, and is sent, only once Germany is chosen; an empty required login is sent as "".
        assertEquals(listOf("login", "country"), form.fields.map { it.id.value })
        assertEquals(mapOf("login" to "", "country" to "null"), form.toNetworkModel())
        val filled = form
            .applyFieldChange(FormField.Id("country"), Selector.Option.Id("DE"))
            .applyFieldChange(FormField.Id("phone"), Input.InputValue("123"))
        assertEquals(mapOf("login" to "", "country" to "DE", "phone" to "123"), filled.toNetworkModel())
    }
}
