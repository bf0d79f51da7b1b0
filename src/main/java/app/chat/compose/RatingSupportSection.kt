/*
 * Draws the support rating prompt as a rounded card with a title, a description, a row of three
 * emoji options and a submit button. It keeps no state of its own: the current rating comes from
 * the caller, and a tap on an option only calls onRate. The caller must pass the new rating back
 * before the highlight and the button change. Until a rating other than None arrives, every option
 * stays fully visible and submit stays disabled.
 */
package app.chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import chatmodel.SupportRating
import com.litefinance.cabinet.R
import designsystem.PrimaryButton
import designsystem.VerticalSpacer
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.roundedBackground

/**
 * Sets the order of the options from left to right. None is left out because it means no choice
 * and has no image.
 */
private val ratingOptions = listOf(
    SupportRating.Negative,
    SupportRating.Neutral,
    SupportRating.Positive,
)

/**
 * Prompt asking the user to rate the support conversation; options other than the chosen one are dimmed.
 */
@Composable
fun RatingSupportSection(
    rating: SupportRating,
    onRate: (SupportRating) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier,
) {
    // The colors are read once from the theme composition local and shared by the card, the option
    // row and the highlight.
    val appColors = LocalAppColors.current
    Column(
        modifier = modifier
            .roundedBackground(
                color = appColors.surface,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.chatRoom_rateSupportMessage_title),
            color = appColors.textPrimary,
            style = LocalAppTypography.current.title,
        )

        VerticalSpacer(8.dp, null)

        Text(
            text = stringResource(R.string.chatRoom_rateSupportMessage_description),
            color = appColors.textSecondary,
            style = LocalAppTypography.current.body,
        )

        VerticalSpacer(16.dp, null)

        // The options sit on a second rounded surface inside the card, with 8 dp of inner padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .roundedBackground(
                    color = appColors.surfaceVariant,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(8.dp),
            verticalAlignment = Alignment.Top,
        ) {

            // Each option takes an equal share of the row width. With rating None every option is
            // at full opacity. Once one is chosen, say Neutral, Neutral stays opaque on the accent
            // background, while Negative and Positive drop to 40% opacity on a transparent
            // background.
            ratingOptions.forEach { option ->
                Box(
                    modifier = Modifier
                        .alpha(if (rating == SupportRating.None || rating == option) 1f else 0.4f)
                        .weight(1f)
                        .roundedBackground(
                            color = if (rating == option) {
                                appColors.accent
                            } else {
                                // Unchosen options keep their tap area but show no fill.
                                Color.Transparent
                            },
                            shape = RoundedCornerShape(16.dp),
                            onClick = { onRate(option) },
                        )
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(
                            when (option) {
                                SupportRating.Negative -> {
                                    R.drawable.img_emoji_negative
                                }
                                SupportRating.Neutral -> {
                                    R.drawable.img_emoji_neutral
                                }
                                // This branch is never reached from the loop, since ratingOptions
                                // holds no None; it keeps the when exhaustive.
                                SupportRating.None -> {
                                    error("cannot be mapped to image res id")
                                }
                                SupportRating.Positive -> {
                                    R.drawable.img_emoji_positive
                                }
                            }
                        ),
                        contentDescription = "rate image",
                    )
                }
            }
        }

        VerticalSpacer(16.dp, null)

        // Submit is enabled only when the passed rating is not None. It calls onSubmit with no
        // arguments, so the caller supplies the rated value.
        PrimaryButton(
            onClick = onSubmit,
            modifier = Modifier
                .fillMaxWidth(),
            enabled = rating != SupportRating.None,
            content = RatingSubmitButtonContent,
        )
    }
}
