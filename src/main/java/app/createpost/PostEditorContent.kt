/*
 * Draws the create-post editor screen from a view state and sends every user action to a callback
 * in the intents. Top to bottom, it shows a top bar with the title and a character count, then a
 * scrollable middle area with the tokenized text editor and chips for attached images, then a row
 * of buttons for attaching images and inserting tokens. The screen holds no state of its own apart
 * from the scroll position, so everything it shows comes from the state that is passed in.
 */
package app.createpost

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import common.BackPressHandler
import common.screenBackground
import postinput.ChipList
import postinput.ClickableIcon
import postinput.InsertTokenButton
import systembars.StatusBarStyle
import texteditor.TokenizedEditor
import toolbar.NavigationBackButton
import toolbar.PublishAction
import toolbar.TopBar

/**
 * The index is a string resource id that is passed to stringResource to produce the top bar title.
 */
class PostEditorContent(private val index: Int) {

    @Composable
    operator fun invoke(
        state: CreatePostViewState,
        intents: EditorIntents
    ) {
        StatusBarStyle(false)
        // Back presses call the same navigateBack callback as the toolbar's back button, so both
        // ways of leaving the screen behave the same.
        BackPressHandler(intents.navigateBack, false)

        Column(
            modifier = i1.c_2.j(screenBackground(androidx.compose.foundation.layout.d_2.c))
        ) {
            // Subtitle shows the typed length against the 4000 character limit
            TopBar(
                title = stringResource(index),
                subtitle = "${state.data.text.length} / 4000",
                navigationIcon = { NavigationBackButton(intents.navigateBack) },
                actions = { PublishAction(state, intents) }
            )

            // With weight(1f), this column takes the height left over after the top bar and the
            // bottom row, so the button row stays at the bottom and long text scrolls inside this
            // area.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                TokenizedEditor(
                    state.data,
                    intents.changeText,
                    stringResource(R.string.instrumentDetails_createPost_emptyPost_hint),
                    androidx.compose.foundation.layout.d_2.c(Modifier, 1f)
                )

                // Chips appear only when at least one image is attached, so an empty list adds no
                // extra top padding.
                if (state.imagesUris.isNotEmpty()) {
                    ChipList(
                        state.imagesUris,
                        intents.removeAttachedImage,
                        Modifier.padding(top = 16.dp)
                    )
                }
            }

            Row(
                modifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1f)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = i1.j_2.f,
                verticalAlignment = o2.c_2.k
            ) {
                ClickableIcon(intents.pickImages)

                // Each button passes its prefix symbol and a description, and a click calls the
                // matching insert intent.
                InsertTokenButton("#", "Insert a hashtag") { intents.insertTag() }

                InsertTokenButton("$", "Insert a instrument") { intents.insertInstrument() }

                InsertTokenButton("@", "Insert a username") { intents.insertUser() }
            }
        }
    }

}
