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
import com.garmetor.common.feature.form.domain.entity.File
import com.garmetor.common.feature.form.domain.entity.FormField
import com.garmetor.common.feature.form.ui.component.FileField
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
}
