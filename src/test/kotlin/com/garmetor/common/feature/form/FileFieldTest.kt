package com.garmetor.common.feature.form

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.garmetor.common.feature.filepicker.FilePicker
import com.garmetor.common.feature.filepicker.LocalFilePicker
import com.garmetor.common.feature.form.domain.entity.DatePicker
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.ui.component.DateField
import com.garmetor.common.feature.form.ui.component.FileField
import androidx.compose.ui.semantics.SemanticsActions
import java.time.LocalDate
import com.garmetor.common.feature.permission.LocalPermissionAdapter
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.uikit.theme.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEventsHostMediator

@RunWith(RobolectricTestRunner::class)
class FileFieldTest {

    @Test
    fun `a file field without a hint shows the server's error`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val field = File(
            id = FormField.Id("passport"),
            label = "Passport scan",
            attribute = FormField.Attribute.Unknown,
            value = File.FileValue.NotSelected,
            hint = null,
            rules = emptyList(),
            rulesValidationEnabled = true,
            externalValidation = FormField.ValidationState.Error("Attach the passport scan"),
            enabled = true,
        )
        activity.setContent {
            AppTheme {
                CompositionLocalProvider(
                    LocalViewEventsHostMediator provides ViewEventsHostMediator(),
                    LocalFilePicker provides FilePicker(activity),
                    LocalPermissionAdapter provides PermissionAdapter(activity),
                ) { FileField(field, {}) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        view.render().close()
        val texts = view.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Attach the passport scan" in texts)
    }

    @Test
    fun `a date field's dialog closes when the date already set is confirmed`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val field = DatePicker(
            id = FormField.Id("birthday"),
            label = "Birthday",
            attribute = FormField.Attribute.Unknown,
            value = DatePicker.Date(LocalDate.of(1990, 5, 17)),
            hint = FormField.Hint.Text(""),
            rules = emptyList(),
            rulesValidationEnabled = true,
            enabled = true,
        )
        // The caller keeps the field as it is: confirming the same date leaves its value unchanged.
        activity.setContent { AppTheme { DateField(field, {}) } }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        fun nodes() = view.render().close().let { view.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) } }
        fun clickable(text: String) = nodes().firstOrNull { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        nodes().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        clickable("Ok")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(clickable("Ok") == null)
    }
}
