package com.ixrevan.sns

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.InputType
import android.widget.ImageView
import com.ixrevan.sns.internal.core.presentation.util.FieldValidation
import com.ixrevan.sns.internal.core.presentation.util.ImageLoader
import com.ixrevan.sns.internal.features.data.model.common.ValidationRule
import java.io.File
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun textRuleTakesPlainTextAndATextKeyboard() {
        assertTrue(FieldValidation.isValid(ValidationRule.Text, "Anne Marie"))
        assertEquals(InputType.TYPE_CLASS_TEXT, FieldValidation.getInputType(ValidationRule.Text))
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, FieldValidation.getInputType(ValidationRule.Email))
    }

    @Test
    fun imageLoaderShowsEachFileNotTheCachedOneOfTheSameHeight() {
        val context = RuntimeEnvironment.getApplication()
        fun image(name: String, width: Int) = File(context.cacheDir, name).apply {
            outputStream().use { Bitmap.createBitmap(width, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        fun ImageView.load(loader: ImageLoader, file: File): Bitmap {
            loader.loadImage(this, file, 100, 20)
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                (drawable as? BitmapDrawable)?.bitmap?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("no image shown")
        }
        val loader = ImageLoader(MainScope())
        val first = ImageView(context).load(loader, image("a.png", 10))
        assertNotSame(first, ImageView(context).load(loader, image("b.png", 30)))
    }
}
