/*
 * Renders a password input from a Password entity, with a trailing eye icon that masks or reveals
 * the text and, when enabled, the public validation rules below it. Visibility lives in a
 * remembered MutableState owned by PasswordField. That state is passed to passwordVisibilityIcon,
 * whose click flips it through togglePasswordVisibility. The flip recomposes both the icon and the
 * visual transformation. Typed text is not kept locally: it goes out through onValueChange, and
 * the field shows only what the caller puts back into password.
 */
package com.garmetor.common.feature.form.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.Password
import com.garmetor.common.feature.form.domain.entity.helperText
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.textfield.TextField
import com.garmetor.uikit.theme.AppTheme

/* ---------------------------------- PASSWORD -------------------------------------------------------------*/

@Composable
internal fun PasswordField(
    password: Password,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Starts false, so the field opens masked; the flag is local to this composition and is
        // not part of the Password entity.
        val passwordVisible = remember { mutableStateOf(false) }
        // Keyed on the flag, so a new PasswordVisualTransformation is built only when visibility
        // flips, not on every keystroke.
        val visualTransformation =
            remember(passwordVisible.value) {
                if (passwordVisible.value) {
                    VisualTransformation.None
                } else {
                    PasswordVisualTransformation()
                }
            }
        // The value comes from password, so a keystroke shows up only after the caller handles
        // onValueChange and passes an updated Password back in.
        TextField(
            value = password.value.text,
            onValueChange = onValueChange,
            enabled = password.enabled,
            readOnly = password.readOnly,
            label = password.label,
            supportingText = password.helperText(),
            counter = password.maxLength,
            trailingIcon = { _ ->
                passwordVisibilityIcon(passwordVisible)
            },
            isError = password.hasError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            maxLines = 1,
            backgroundColor = AppTheme.colors.surfaceLayer1
        )
        // The rules are checked against the same text the field shows, so they update on each
        // recomposition caused by typing.
        if (password.rulesValidationEnabled) {
            VSpacer(8.dp)
            PublicValidationRules(password.value.text, password.publicRules)
        }
    }
}

/**
 * Writing the state makes every reader recompose, here the icon painter and the remember key
 * above.
 */
private fun togglePasswordVisibility(passwordVisible: MutableState<Boolean>) {
    passwordVisible.value = !passwordVisible.value
}

@Composable
private fun RowScope.passwordVisibilityIcon(passwordVisible: MutableState<Boolean>) {
    // The clickable circular surface makes the icon itself the tap target; it uses the field's
    // surfaceLayer1 colour.
    val modifier = Modifier
        .surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = CircleShape,
            onClick = { togglePasswordVisibility(passwordVisible) }
        )
    // Tracing the states: at false (masked) the icon is ic_eye_disable_24; one tap gives true,
    // plain text and ic_eye_24.
    Icon(
        painter = if (passwordVisible.value) {
            painterResource(R.drawable.ic_eye_24)
        } else {
            painterResource(R.drawable.ic_eye_disable_24)
        },
        contentDescription = "show password icon",
        modifier = modifier,
        tint = AppTheme.colors.contentTertiary
    )
}
