/*
 * Shows an error or empty state built from a UiMessage: an optional illustration, a title, an
 * optional HTML description, and up to two full-width action buttons below. The outer Column
 * stacks the text block above the buttons. The inner weighted Column centers the illustration and
 * text in whatever height the buttons leave. Texts are resolved with resolveRef, and illustrations
 * are mapped to theme-specific drawables by toDrawableResource. A private preview builds a sample
 * message and renders it.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.UiMessage.Illustration.*
import com.garmetor.uikit.R
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.resources.strRef

@Composable
fun ErrorMessage(
    message: UiMessage,
    modifier: Modifier = Modifier,
    vertical: Arrangement.Vertical = Arrangement.SpaceEvenly,
) = Column(
    modifier = modifier.padding(horizontal = 24.dp),
    verticalArrangement = vertical,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // When the parent gives a bounded height, weight(1f) lets this block take all space the
    // buttons leave, which keeps the buttons at the bottom and centers the text in the rest.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 32dp gap is emitted only with an image, so a message without one starts directly at
        // the title.
        message.illustration?.let { illustration ->
            Image(
                painter = painterResource(illustration.toDrawableResource()),
                contentDescription = null,
                modifier = Modifier.size(280.dp),
            )

            VSpacer(32.dp)
        }

        Text(
            text = message.title.resolveRef(),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )

        // The 16dp gap sits inside the let, so a title without a description gets no trailing
        // space.
        message.description?.let { description ->
            VSpacer(16.dp)

            HtmlText(
                text = description.resolveRef(),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentSecondary,
                textAlign = TextAlign.Center,
            )
        }
    }

    message.primaryAction?.let { action ->
        VSpacer(24.dp)
        // The click handler comes from the message itself rather than from the lambda's action, so
        // the same object supplies both label and behavior.
        PrimaryButton(
            onClick = message.rememberPrimaryAction(),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp),
        ) {
            Text(action.name.resolveRef())
        }
    }

    message.secondaryAction?.let { action ->
        if (message.primaryAction != null) VSpacer(8.dp) else VSpacer(24.dp)
        SecondaryButton(
            onClick = message.rememberSecondaryAction(),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp),
        ) {
            Text(action.name.resolveRef())
        }
    }
}

/**
 * Wraps the sample in PreviewColumn so the IDE can render it without a running screen.
 */
@Preview
@Composable
private fun ErrorMessagePreview() = PreviewColumn {
    renderAccessDenied()
}

/** Renders [ErrorMessage] for the access denied state. */
@Composable
private fun renderAccessDenied() {
    // Sample title and description for the preview, given as literal text through strRef.
    val element = strRef("\u041e\u0448\u0438\u0431\u043a\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u0430")
    val ref = strRef("\u0423 \u0432\u0430\u0441 \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u044e\u0442 \u043f\u0440\u0430\u0432\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u0430 \u043a \u044d\u0442\u043e\u043c\u0443 \u0431\u043b\u043e\u043a\u0443 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u0435 \u043f\u043e\u043f\u044b\u0442\u043a\u0443 \u043f\u043e\u0437\u0436\u0435 \u0438\u043b\u0438 \u043e\u0431\u0440\u0430\u0442\u0438\u0442\u0435\u0441\u044c \u0432 \u0442\u0435\u0445\u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0443 ")
    
    // The preview's single action has a lambda that does nothing, so tapping the button has no
    // effect.
    val button = UiMessage.Action.Generic(strRef("\u0422\u0435\u0445\u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0430")) {
        Unit
    }
    
    // Arguments are passed by position, so their order must match the UiMessage constructor. Here
    // the secondary action is null, so only one button is drawn.
    val message = UiMessage(
        element,
        ref,
        button,
        null,
        UiMessage.Illustration.UnexpectedError
    )
    
    ErrorMessage(message)
}

//region Images
@Composable
private fun UiMessage.Illustration.toDrawableResource(): Int {
    // Read outside remember so that a theme change becomes a key and picks the other variant.
    val isLight = AppTheme.colors.isLight

    // Keyed on both the illustration and the theme flag. For example, AccessDenied in a dark theme
    // yields img_error_dark_1024 until either key changes.
    return remember(this, isLight) {
        // The when is used as an expression with no else branch, so any added Illustration value
        // must get a branch here before the code compiles.
        when (this) {
            ProfileInactive -> if (isLight) R.drawable.img_lightning_light_1024 else R.drawable.img_lightning_dark_1024
            CompleteRegistration -> if (isLight) R.drawable.img_star_light_1024 else R.drawable.img_star_dark_1024
            Home -> if (isLight) R.drawable.img_home_light_1024 else R.drawable.img_home_dark_1024
            UpdateApp -> if (isLight) R.drawable.img_atom_light_1024 else R.drawable.img_atom_dark_1024
            YouParticipant -> if (isLight) R.drawable.img_flake_light_1024 else R.drawable.img_flake_dark_1024
            UsernameAlreadySet -> if (isLight) R.drawable.img_chain_light_1024 else R.drawable.img_chain_dark_1024
            // Several illustrations share one drawable pair. These two both show the lego images,
            // and the five below all show the error images.
            NotVerified, NeedUsername -> if (isLight) R.drawable.img_lego_light_1024 else R.drawable.img_lego_dark_1024
            AccessDenied, AccountsLimit, UserBan, NotFound, UnexpectedError -> if (isLight) R.drawable.img_error_light_1024 else R.drawable.img_error_dark_1024
        }
    }
}
//endregion
