package com.ixrevan.sns

import com.ixrevan.sns.internal.core.presentation.util.FieldValidation
import com.ixrevan.sns.internal.features.data.model.common.ValidationRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkRulesTest {
    @Test
    fun numberRulesReadTextThatIsNoNumberAsZero() {
        assertTrue(FieldValidation.isValid(ValidationRule.MaxValue(10.0), "abc"))
        assertFalse(FieldValidation.isValid(ValidationRule.MinValue(1.0), "abc"))
        assertFalse(FieldValidation.isValid(ValidationRule.MaxLength(3), "abcd"))
    }

    @Test
    fun validationErrorTellsRequiredFromInvalid() {
        val strings = mapOf(
            "sns_quiestionnaire_field_isRequired" to "required",
            "sns_quiestionnaire_field_isNotValid" to "invalid",
        )
        assertEquals("required", FieldValidation.getValidationError(ValidationRule.Email, strings, " ", true))
        assertEquals("invalid", FieldValidation.getValidationError(ValidationRule.Email, strings, "a@", true))
        assertEquals("", FieldValidation.getValidationError(ValidationRule.Email, strings, "a@b.com", true))
    }
}
