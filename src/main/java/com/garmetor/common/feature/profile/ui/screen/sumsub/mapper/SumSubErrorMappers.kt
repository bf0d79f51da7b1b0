/*
 * Turns a thrown error into a ready-to-show error screen, but only when it is a
 * SumSubRejectedError. Every other throwable gives null. For the matching case it builds one
 * UiMessage with the generic load-data text and a Support primary action. It then pairs that
 * message with a composable body: a status card, a centred explanation, and a full-width button
 * driven by the same message.
 */
package com.garmetor.common.feature.profile.ui.screen.sumsub.mapper

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.profile.domain.entity.SumSubRejectedError
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.resources.resRef

/**
 * The `is` check means subclasses of SumSubRejectedError are mapped too, since a Kotlin `is` test
 * matches subtypes.
 */
fun sumsubErrorMapper(error: Throwable): UiError? {
    if (error is SumSubRejectedError) {
        // The message is created once, outside the content lambda. The same instance then feeds
        // both UiError.message and the button's click and label.
        val message = UiMessage(
            resRef(R.string.error_loadData_message),
            primaryAction = UiMessage.Action.Support,
        )
        // The content lambda only runs when the error is rendered. Theme colours and string
        // resources are therefore read at display time, not when the mapper is called.
        return UiError(
            message = message,
            content = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The surface modifier comes before padding, so the 16dp/12dp padding sits
                    // inside the rounded background rather than around it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // weight(1f) gives this column whatever width is left after the icon, so a
                        // long status text cannot push the icon out of the row. The 12dp end
                        // padding keeps a gap between the text and the icon.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 12.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {

                            // With maxLines = 1 and ellipsis, a long translation is cut off rather
                            // than making the card taller.
                            Text(
                                text = stringResource(R.string.status),
                                color = AppTheme.colors.contentSecondary,
                                style = AppTheme.typography.caption1,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )

                            Text(
                                text = stringResource(R.string.sumsub_unavailable),
                                color = AppTheme.colors.contentNegative,
                                style = AppTheme.typography.body1,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }

                        // The icon is decorative, so contentDescription is null; the
                        // negative-coloured status text carries the meaning.
                        Icon(
                            painter = painterResource(com.garmetor.uikit.R.drawable.ic_warning_error_24),
                            tint = AppTheme.colors.contentNegative,
                            contentDescription = null
                        )
                    }

                    // This padding adds to the outer column's 16dp, so the centred description
                    // sits 32dp from each side.
                    Text(
                        text = stringResource(R.string.sumsub_finallyRejected_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.caption1,
                        textAlign = TextAlign.Center,
                    )

                    // spacedBy(8.dp) also applies around the spacer. The gap between the
                    // description and the button is therefore 8 + 16 + 8 = 32dp.
                    VSpacer(16.dp)

                    // The label and the click come from the same message passed to UiError, so the
                    // button always matches its Support primary action.
                    PrimaryButton(
                        onClick = message.rememberPrimaryAction(),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // If the action or its name were null, this chain would yield an empty
                        // label instead of throwing.
                        Text(message.primaryAction?.name?.resolveRef().orEmpty())
                    }

                }
            },
        )
    }

    // Non-rejection errors are left unmapped here.
    return null
}
