package com.garmetor.common.feature.form

import com.garmetor.common.feature.form.domain.FormGenerator
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.domain.entity.FormSubmission
import com.garmetor.common.feature.form.domain.entity.FormSubmitResult
import com.garmetor.common.feature.form.domain.entity.Input
import com.garmetor.common.feature.form.domain.entity.Rule
import com.garmetor.core.domain.entity.ApiError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric, as runTest reaches the Android main dispatcher of kotlinx-coroutines-android.
@RunWith(RobolectricTestRunner::class)
class FormGeneratorTest {
  private val loginId = FormField.Id("login")
  private val form = Form(
    fieldsById = mapOf(
      loginId to Input(
        id = loginId, label = "Login", attribute = FormField.Attribute.Login, value = Input.InputValue(),
        hint = null, rules = listOf(Rule.StringRule.Required("required")), rulesValidationEnabled = true,
        enabled = true, readOnly = false,
      ),
    ),
  )

  @Test
  fun local_rules_stop_the_submit_and_server_field_errors_mark_the_field() = runTest(UnconfinedTestDispatcher()) {
    val sent = mutableListOf<String>()
    val generator = FormGenerator<Unit, FormSubmitResult>(
      fetchForm = { form },
      submitForm = { _, submitted ->
        val login = (submitted.field(loginId)!!.value as Input.InputValue).text
        sent += login
        if (login == "taken") throw ApiError.Generic("VALIDATION", null, null, null, mapOf("login" to "Login taken"))
        throw ApiError.Generic("SERVER", null, null, null)
      },
      scope = backgroundScope,
    )
    val results = mutableListOf<Any>()
    generator.submit.jobFlow.results(false).onEach { results += it }.launchIn(backgroundScope)
    generator.fetch.start(Unit)

    generator.submit.start(Unit)
    assertEquals(Ok(FormSubmission.Error), results[0])
    assertEquals(FormField.ValidationState.Error("required"), generator.form.value.field(loginId)!!.localValidation)
    assertEquals(emptyList<String>(), sent)

    generator.apply(loginId, Input.InputValue("taken"))
    generator.submit.start(Unit)
    assertEquals(Ok(FormSubmission.Error), results[1])
    assertEquals(FormField.ValidationState.Error("Login taken"), generator.form.value.field(loginId)!!.externalValidation)

    // An error that names no field of the form fails the submit instead.
    generator.apply(loginId, Input.InputValue("free"))
    generator.submit.start(Unit)
    assertTrue((results[2] as Err<Throwable>).error is ApiError)
    assertEquals(listOf("taken", "free"), sent)
  }
}
