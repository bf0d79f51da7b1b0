/*
 * Renders a staged wallet verification screen with a type-selection stage followed by document
 * upload stages, driven by a view model taken from the view model store for the given wallet id.
 * The current stage in the model's state picks the title, description, header image and hints. It
 * also picks which of the model's FileUploader instances the picker list and the top bar's done
 * button observe. Stage changes animate with a horizontal slide whose direction depends on the
 * pair of stages. The picker and the done button collect the same uploader's state, so they agree
 * on loading and file count. Screen events from the model are handed to the flow engine while the
 * screen is composed.
 */
package com.garmetor.common.feature.finances.ui.wallets.verification

import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.filepicker.FileUploader
import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.finances.domain.wallet.entity.UploadDocumentInfo
import com.garmetor.common.feature.finances.ui.wallets.verification.ViewState.Stage
import com.garmetor.common.feature.finances.ui.wallets.verification.ViewState.Stage.Physical
import com.garmetor.common.feature.finances.ui.wallets.verification.ViewState.Stage.TypeSelection
import com.garmetor.common.feature.finances.ui.wallets.verification.ViewState.Stage.Upload
import com.garmetor.common.feature.finances.ui.wallets.verification.ViewState.Stage.Virtual
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.modifier.visible
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.handle
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.CircularLoader
import com.garmetor.uikit.component.HtmlText
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import com.garmetor.uikit.R as UikitR

/**
 * Upper bound on picked files per stage; with a value of 1 the add-file row in FilePickerContent
 * is shown only while the list is empty, so each stage holds at most one document.
 */
private const val MAX_FILES_SIZE = 1

@Composable
internal fun WalletVerificationScreen(
    id: Wallet.Id,
    model: WalletVerificationViewModel = run {
        // The store and the flow key both come from composition locals, so the default model
        // depends on where this screen sits in the composition tree.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Remembered against store only, so a later id or flowKey does not trigger a new
        // lookup while the same store is in place.
        remember(store) {
            // The lookup is keyed by the flow key and the view model class, with the wallet id's
            // value passed along; the cast requires the store to return this exact type for that
            // class.
            store.get(flowKey, WalletVerificationViewModel::class, false, id.value) as WalletVerificationViewModel
        }
    }
) {
    // Read here, outside MviScreen, so the LaunchedEffect at the end can hand screen events to it.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        BottomBarStateRestoreEffect(false)
        // System back and the top bar's back action both send the same navigateBack intent.
        OnBackPressedHandler(intents.navigateBack)
        // Keyed on state.stage: while a transition runs, the old and new stage contents are
        // composed side by side, each receiving its own stage as viewState.
        AnimatedContent(
            targetState = state.stage,
            modifier = Modifier
                .navigationBarPaddings()
                .imePadding()
                .padding(horizontal = 16.dp),
            transitionSpec = verificationAnimationSpec(),
            label = "application stage animation"
        ) { viewState ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each upload stage has its own uploader on the model, so files picked for the
                // front are not listed on the back stage. Keyed on viewState, so the choice is
                // made once per stage content. TypeSelection gets the front uploader, while its
                // done button is hidden by the visible modifier below.
                val uploader = remember(viewState) {
                    when (viewState) {
                        Physical.Front -> model.frontCardUploader
                        Physical.Back -> model.backCardUploader
                        Virtual -> model.virtualUploader
                        TypeSelection -> model.frontCardUploader
                    }
                }
                // The done button in the actions slot is hidden while the current stage is
                // TypeSelection.
                TopAppBar(
                    modifier = Modifier.padding(end = 16.dp),
                    navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
                    actions = {
                        UploadFilesButton(
                            uploader = uploader,
                            modifier = Modifier.visible(state.stage != TypeSelection)
                        )
                    }
                )
                VSpacer(16.dp)
                // Title and description come from the Stage extension properties near the end of
                // this file, so every stage needs an entry in both.
                Text(
                    text = stringResource(id = viewState.screenTitleRes),
                    style = AppTheme.typography.headline5,
                    color = AppTheme.colors.contentPrimary
                )
                VSpacer(8.dp)
                Text(
                    text = stringResource(id = viewState.descriptionRes),
                    style = AppTheme.typography.body2,
                    color = AppTheme.colors.contentTertiary
                )
                VSpacer(24.dp)
                // TypeSelection shows the choice list. Every Upload stage (Physical.Front,
                // Physical.Back, Virtual) shares one picker layout that differs only in header
                // image, uploader and hints.
                when (viewState) {
                    TypeSelection -> Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // One option is offered here, and tapping it moves the flow to
                        // Physical.Front. The click lambda is remembered against intents, so
                        // WalletType receives the same lambda across recompositions.
                        WalletType(
                            icon = UikitR.drawable.ic_card_physical_24,
                            title = R.string.cardVerificationSelectType_cardType_general_title,
                            subtitle = R.string.cardVerificationSelectType_cardType_general_subtitle,
                            onClick = remember(intents) { { intents.selectStage(Physical.Front) } }
                        )
                    }
                    is Upload -> FilePickerContent(
                        maxFiles = MAX_FILES_SIZE,
                        uploader = uploader,
                        header = {
                            Image(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(24.dp),
                                painter = painterResource(id = viewState.imageRes),
                                contentDescription = null
                            )
                        },
                        footer = {
                            VSpacer(8.dp)
                            state.uploadInfo[viewState]?.hints?.forEach { hint ->
                                when (hint) {
                                    is UploadDocumentInfo.Hint.Text -> HtmlText(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp),
                                        color = AppTheme.colors.contentSecondary,
                                        style = AppTheme.typography.caption1,
                                        text = hint.content
                                    )
                                    is UploadDocumentInfo.Hint.TextList -> hint.content.forEach { text ->
                                        HtmlText(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 16.dp),
                                            color = AppTheme.colors.contentSecondary,
                                            style = AppTheme.typography.caption1,
                                            text = text
                                        )
                                    }
                                    is UploadDocumentInfo.Hint.Button -> {
                                        // Hints come from state.uploadInfo for the current stage,
                                        // and a missing entry renders no hints. A Button hint
                                        // opens its link through the platform URI handler read
                                        // here.
                                        val uriHandler = LocalUriHandler.current
                                        // The click lambda is remembered per handler and hint, so
                                        // two Button hints each keep their own link.
                                        PrimaryButton(
                                            onClick = remember(uriHandler, hint) {
                                                { uriHandler.openUri(hint.link.value) }
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 16.dp)
                                        ) {
                                            // The button label is the hint's text as given,
                                            // whereas Text and TextList hints go through HtmlText.
                                            Text(text = hint.content)
                                        }
                                    }
                                }
                                // Every hint, whatever its kind, is followed by an 8dp gap.
                                // Together with the 8dp spacer before the loop, two hints give
                                // three gaps.
                                VSpacer(8.dp)
                            }
                        }
                    )
                }
            }
        }
    }
    // Keyed on model, so collection restarts only when the view model instance changes.
    // collectLatest cancels a still-running engine.handle when a newer event arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event -> engine.handle(event) }
    }
}

/**
 * Lays out the header, then a rounded card listing the uploader's files with an add-file row, then
 * the footer. While the uploader is loading, the card's rows fade to 0.4 alpha and their remove
 * and add actions are disabled.
 */
@Composable
private fun FilePickerContent(
    uploader: FileUploader,
    modifier: Modifier = Modifier,
    maxFiles: Int = MAX_FILES_SIZE,
    header: @Composable ColumnScope.() -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit = {}
): Unit = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Collected as State, so every row and the add row recompose whenever the uploader emits a new
    // file list or loading flag.
    val state = uploader.state.collectAsState()
    header()
    // Keyed on the loading flag alone: loading true gives 0.4, and false gives 1.
    val contentAlpha = remember(state.value.loading) {
        if (!state.value.loading) 1F else 0.4F
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top border's alpha is 0 for index 0, so dividers appear only between rows; three
        // files give two visible dividers.
        state.value.files.forEachIndexed { index, file ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .borderTop(
                        strokeWidth = 1.dp,
                        color = AppTheme.colors.borderRegular,
                        alpha = if (index == 0) 0F else 1F
                    )
                    .padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)
                    .alpha(contentAlpha),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon comes from the file's type through iconRes, so each File.Type needs a
                // branch there.
                Icon(
                    painter = painterResource(id = file.type.iconRes),
                    contentDescription = "file icon",
                    modifier = Modifier
                        .align(Alignment.Top)
                        .size(24.dp),
                    tint = AppTheme.colors.contentTertiary
                )
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .padding(start = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = file.name,
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                    // Idle shows the file size in secondary color, Downloaded shows the uploaded
                    // label in positive color, and Error shows the load error title in negative
                    // color.
                    when (file.status) {
                        File.Status.Idle -> Text(
                            text = file.size.resolveRef(),
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.contentSecondary,
                        )
                        File.Status.Downloaded -> Text(
                            text = stringResource(id = R.string.uploadDocuments_stateSubtitle_uploaded),
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.contentPositive,
                        )
                        File.Status.Error -> Text(
                            text = stringResource(id = R.string.error_loadData_title),
                            style = AppTheme.typography.caption1,
                            color = AppTheme.colors.contentNegative,
                        )
                    }
                }
                // Downloaded files have no remove button; any other file can be removed by its id
                // unless a load is in progress.
                if (file.status != File.Status.Downloaded) {
                    IconButton(
                        onClick = remember(uploader, file) { { uploader.removeFile(file.id) } },
                        enabled = !state.value.loading,
                        content = ComposableSingletonsWalletVerificationScreenKt.lambda3
                    )
                }
            }
        }
        // The add row appears only below the limit: with maxFiles 1, zero files show it and one
        // file hides it. Its top border is hidden when the list is empty, since it is then the
        // first row in the card.
        if (state.value.files.size < maxFiles) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .borderTop(
                        strokeWidth = 1.dp,
                        color = AppTheme.colors.borderRegular,
                        alpha = if (state.value.files.isEmpty()) 0F else 1F
                    )
                    .clickable(
                        enabled = !state.value.loading,
                        onClick = remember(uploader) { uploader::addFile }
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .alpha(contentAlpha),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = UikitR.drawable.ic_clip_24),
                    contentDescription = "clip icon",
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.colors.contentAccent
                )
                Text(
                    text = stringResource(id = R.string.uploadDocuments_addFile),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.contentAccent
                )
            }
        }
    }
    // The footer is placed outside the rounded card, directly below it.
    footer()
}

/**
 * Done button for the top bar: a spinner while the uploader is loading, otherwise a text button
 * that starts the upload.
 */
@Composable
private fun UploadFilesButton(
    uploader: FileUploader,
    modifier: Modifier = Modifier
) {
    val state = uploader.state.collectAsState()
    when {
        // A fixed 56dp box holds the faded spinner centered in place of the button while loading.
        state.value.loading -> Box(
            modifier = modifier.size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularLoader(
                modifier = Modifier
                    .size(24.dp)
                    .alpha(0.4F),
                strokeWidth = 2.dp
            )
        }
        else -> {
            // The trailing Unit gives the lambda the type () -> Unit whatever start returns; it is
            // remembered per uploader.
            val uploadFiles = remember(uploader) { { uploader.upload.start(); Unit } }
            // Disabled until at least one file is picked, so an empty list cannot be uploaded from
            // this button.
            TextButton(
                modifier = modifier,
                enabled = state.value.files.isNotEmpty(),
                content = {
                    Text(
                        text = stringResource(id = R.string.common_done),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary
                    )
                },
                onClick = uploadFiles
            )
        }
    }
}

/**
 * Tappable card with an icon tile, a title and subtitle, and a forward chevron. The whole row
 * takes the click through the surface modifier.
 */
@Composable
fun WalletType(
    @StringRes title: Int,
    @StringRes subtitle: Int,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
): Unit = Row(
    modifier = modifier
        .fillMaxWidth()
        .surface(
            shape = RoundedCornerShape(20.dp),
            color = AppTheme.colors.surfaceLayer1,
            onClick = onClick
        )
        .padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // Color.Unspecified leaves the drawable's own colors untinted, unlike the other icons here.
    Icon(
        modifier = Modifier
            .size(40.dp)
            .align(Alignment.Top)
            .surface(
                shape = RoundedCornerShape(12.dp),
                color = AppTheme.colors.surfaceLayer2
            )
            .padding(8.dp),
        painter = painterResource(id = icon),
        tint = Color.Unspecified,
        contentDescription = null
    )
    // weight(1F) gives the text column the space left between the icon tile and the chevron.
    Column(
        modifier = Modifier.weight(1F),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = title),
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentPrimary,
        )
        Text(
            text = stringResource(id = subtitle),
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.contentSecondary,
        )
    }
    Icon(
        modifier = Modifier.align(Alignment.Top),
        painter = painterResource(id = UikitR.drawable.ic_chevron_forward_24),
        contentDescription = "icon forward",
        tint = AppTheme.colors.contentSecondary
    )
}

/**
 * The when has no else, so adding a Stage subtype stops compilation until it has a title here.
 * Both Physical stages share one title.
 */
@get:StringRes
val Stage.screenTitleRes: Int
    get() = when (this) {
        TypeSelection -> R.string.cardVerificationSelectType_title
        Physical.Front -> R.string.cardVerificationSelectType_cardType_general_title
        Physical.Back -> R.string.cardVerificationSelectType_cardType_general_title
        Virtual -> R.string.cardVerification_card_virtual_title
    }

/**
 * Physical front and back differ only here, each getting its own side-specific hint.
 */
@get:StringRes
val Stage.descriptionRes: Int
    get() = when (this) {
        TypeSelection -> R.string.cardVerificationSelectType_description
        Physical.Front -> R.string.cardVerification_card_front_hint
        Physical.Back -> R.string.cardVerification_card_back_hint
        Virtual -> R.string.cardVerificationSelectType_cardType_virtual_subtitle
    }

/**
 * Defined on Upload only, so TypeSelection needs no image branch.
 */
@get:DrawableRes
val Upload.imageRes: Int
    get() = when (this) {
        Physical.Front -> UikitR.drawable.img_card_front_280_178
        Physical.Back -> UikitR.drawable.img_card_back_280_176
        Virtual -> UikitR.drawable.img_card_screenshot_280_176
    }

/**
 * Used for the file row icon in FilePickerContent.
 */
@get:DrawableRes
private val File.Type.iconRes: Int
    get() = when (this) {
        File.Type.Image -> UikitR.drawable.ic_image_24
        File.Type.Pdf -> UikitR.drawable.ic_doc_24
    }

/**
 * Tracing the direction flag: TypeSelection to Physical.Front gives backward false, so new content
 * enters from the right and old content leaves to the left. Physical.Back to Physical.Front gives
 * backward true and the reverse. Physical.Front to Physical.Back stays forward because the target
 * is Physical.Back. Both sides use a spring of stiffness 200 plus a fade, and SizeTransform(clip =
 * false) lets the height change during the slide without clipping.
 */
private fun verificationAnimationSpec(): AnimatedContentTransitionScope<Stage>.() -> ContentTransform = {
    // Moving back through the stages slides content in from the left
    val backward = initialState.let { state ->
        state is TypeSelection || targetState is Physical.Back
    }.not()
    val enter = slideInHorizontally(
        animationSpec = spring(stiffness = 200F),
        initialOffsetX = { width -> if (backward) -width else width }
    )
    val exit = slideOutHorizontally(
        animationSpec = spring(stiffness = 200F),
        targetOffsetX = { width -> if (backward) width else -width }
    )
    (enter + fadeIn()) togetherWith (exit + fadeOut()) using SizeTransform(clip = false)
}
