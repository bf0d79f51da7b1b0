/*
 * Builds the state machine behind the post editor screen. A single CreatePostViewState holds the
 * text, attachments and flags, and every handler is registered under that state class. Handlers
 * turn user intents, image-picker results and repository updates into reducers, which produce new
 * state, or effects, which navigate, launch the picker or send new intents. Picked images come
 * back as ImagesPicked, go through the uploadImage use case, and each returned url arrives as
 * ImageUploaded and is appended. Submit runs createPost for a new post, or editPost when the
 * target is AppScope; an AppScope target also fills the text once from the repository.
 */
package app.createpost

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.attachment.ImagePickerLauncher
import app.coroutine.ViewModel
import app.intent.MviIntentHolder
import app.transitions.MachineConfig
import app.sync.work.SyncComponents
import app.transitions.FlowHandler
import app.transitions.MachineFlow
import app.ui2.ActionRunner
import app.ui2.buildMachine
import app.usecase.bindUseCase
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class CreatePostPresenter(
    val target: PostTarget,
    val dependencies: SyncComponents,
    val dataSource: ImagePickerLauncher,
) : ViewModel() {

    val stateHolder = EditorIntents()

    override fun intentHolder(): MviIntentHolder = stateHolder

    override fun createState(): MachineFlow {
        // Instrument targets prefill the text with a dollar sign followed by the symbol, so a
        // symbol value of X gives "$X". Every other target starts empty.
        val headline = when (target) {
            is Instrument -> "$" + target.symbolOriginal.value
            FlowStepResult, is AppScope -> ""
        }
        // Each machine gets a fresh id that tags its picker requests. The pickedImages filter
        // below then keeps only results for this screen's request.
        val pickImageId = ActionRunner.newId()
        val stateClass = CreatePostViewState::class
        val config = MachineConfig(stateClass)
        // Every handler below applies while the machine is in CreatePostViewState.
        val handlers = config.handlers
        // The caret starts right after the prefilled text.
        val length = headline.length
        // The editor starts with no attachments, not submitting, and editContentLoaded false, so
        // the edit handler can still load the post once.
        config.initialState = Pair(
            CreatePostViewState(
                pickImageId = pickImageId,
                text = TextFieldValue(text = headline, selection = TextRange(length, length)),
                attachedImageUrls = emptyList(),
                isSubmitting = false,
                editContentLoaded = false,
            ),
            null,
        )

        val pickImageHandler = FlowHandler(intents { it as? CreatePostIntent.PickImageClick })
        pickImageHandler.effect = { _, state -> dataSource.pickImages(state.pickImageId) }
        // getOrPut creates the handler list for this state class on first use, and each later
        // handler is appended to the same list.
        handlers.getOrPut(stateClass) { ArrayList() }.add(pickImageHandler)

        val textChangeHandler = FlowHandler(intents { it as? CreatePostIntent.TextChange })
        textChangeHandler.reducer = { intent, state -> state.copy(text = intent.value) }
        handlers.getOrPut(stateClass) { ArrayList() }.add(textChangeHandler)

        val closeHandler = FlowHandler(intents { it as? CreatePostIntent.CloseClick })
        closeHandler.effect = { _, _ -> dependencies.navigator.close() }
        handlers.getOrPut(stateClass) { ArrayList() }.add(closeHandler)

        // Picker results whose requestId differs belong to another request and are dropped.
        val pickedImagesHandler = FlowHandler(
            dataSource.pickedImages.filter { result -> result.requestId == pickImageId },
        )
        // The uris are not uploaded here but sent back as an ImagesPicked intent, which is the
        // trigger of the uploadImage use case bound below.
        pickedImagesHandler.effect = { result, _ ->
            stateHolder.send(CreatePostIntent.ImagesPicked(result.uris))
        }
        handlers.getOrPut(stateClass) { ArrayList() }.add(pickedImagesHandler)

        val removeImageHandler = FlowHandler(intents { it as? CreatePostIntent.RemoveImage })
        // Subtracting an element from a List removes only its first occurrence, so a url attached
        // twice keeps one copy.
        removeImageHandler.reducer = { intent, state ->
            state.copy(attachedImageUrls = state.attachedImageUrls - intent.url)
        }
        handlers.getOrPut(stateClass) { ArrayList() }.add(removeImageHandler)

        val imageUploadedHandler = FlowHandler(intents { it as? CreatePostIntent.ImageUploaded })
        imageUploadedHandler.reducer = { intent, state ->
            state.copy(attachedImageUrls = state.attachedImageUrls + intent.url)
        }
        handlers.getOrPut(stateClass) { ArrayList() }.add(imageUploadedHandler)

        val submitFailedHandler = FlowHandler(intents { it as? CreatePostIntent.SubmitFailed })
        // Only the flag set by onStart is cleared, so Submit can be tried again while the text and
        // images stay.
        submitFailedHandler.reducer = { _, state -> state.copy(isSubmitting = false) }
        handlers.getOrPut(stateClass) { ArrayList() }.add(submitFailedHandler)

        val imageClickHandler = FlowHandler(intents { it as? CreatePostIntent.ImageClick })
        imageClickHandler.effect = { intent, _ -> dependencies.navigator.openImage(intent.url) }
        handlers.getOrPut(stateClass) { ArrayList() }.add(imageClickHandler)

        // When editing, the editor is filled once the post is available.
        if (target is AppScope) {
            val postId = target.id
            // Emissions that lack this id map to null and are filtered out, so the reducer only
            // runs once the post exists in the repository.
            val editPostHandler = FlowHandler(
                dependencies.postRepository.posts.map { posts -> posts[postId] }.filterNotNull(),
            )
            // The first emission that contains this post replaces the text and moves the caret to
            // its end; later emissions leave the editor as it is.
            editPostHandler.reducer = { post, state ->
                if (state.editContentLoaded) {
                    state
                } else {
                    state.copy(
                        text = TextFieldValue(
                            text = post.text,
                            selection = TextRange(post.text.length, post.text.length),
                        ),
                        editContentLoaded = true,
                    )
                }
            }
            handlers.getOrPut(stateClass) { ArrayList() }.add(editPostHandler)
        }

        // Both branches use the same trigger and callbacks and differ only in the use case.
        // onStart marks the screen as submitting, and any result closes it.
        if (target !is AppScope) {
            config.bindUseCase(
                dependencies.createPost,
                trigger = { intents { it as? CreatePostIntent.Submit } },
                onStart = { state: CreatePostViewState -> state.copy(isSubmitting = true) },
                onResult = { _ -> dependencies.navigator.close() },
            )
        } else {
            config.bindUseCase(
                dependencies.editPost,
                trigger = { intents { it as? CreatePostIntent.Submit } },
                onStart = { state: CreatePostViewState -> state.copy(isSubmitting = true) },
                onResult = { _ -> dependencies.navigator.close() },
            )
        }
        // onStart returns the state unchanged, so uploads never set isSubmitting. Each resulting
        // url is fed back as ImageUploaded and appended by its reducer.
        config.bindUseCase(
            dependencies.uploadImage,
            trigger = { intents { it as? CreatePostIntent.ImagesPicked } },
            onStart = { state: CreatePostViewState -> state },
            onResult = { url -> stateHolder.send(CreatePostIntent.ImageUploaded(url)) },
        )

        return MachineFlow(buildMachine(config))
    }
}
