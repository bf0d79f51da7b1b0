/*
 * Builds several unrelated composable bodies (a position label row, a profit-and-loss panel, photo
 * actions, a profile header, a prize or progress banner and an item picker) and picks one by
 * `kind`. Each secondary constructor fixes a kind and routes its typed arguments into the shared
 * untyped fields first, second, third and flag. Kinds 0 and 3 can come only from the primary
 * constructor. invoke casts the fields back to the types its branch expects, so fields built for
 * one kind must not reach another. Several branches gate their body on the changed flags in p3
 * before drawing.
 */
package app.widget.openpositions

import app.ui2.ActionItems
import app.ui2.BackgroundModifiers
import app.ui2.BorderModifiers
import app.ui2.ProfitLossWidgets
import android.content.Context
import app.ui.compose2.AvatarSize
import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.DesignComponents
import app.task.n_2
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import com.litefinance.cabinet.R
import app.account.ui.ItemPickerKt
import e80.ComposableContent
import app.globalsearch.DispatchLambda
import app.competition.NewYear
import app.competition.NewYearDetails
import app.menu.ErrorResult
import app.chat3.ChatUser
import i1.y_2
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeLocals
import kotlin.jvm.functions.Function0
import app.chat.compose.ProfileComposables
import app.ui.widgets.ServiceLocator
import app.ui.widgets.StatusComponents
import app.ui.widgets.WidgetTheme
import numberformat.NumberFormatter
import v20.StringResources
import account.model.AppServices
import account.model.EuAware
import app.contests.ui.NewYearChallengeScreens
import app.text3.o0_2
import app.account5.Account2
import app.screen3.a6_2
import app.util3.AppColors
import app.util3.DataStoreHelpers
import app.util3.SignalMapper

// One class serves several composable bodies; `kind` selects which one runs.
class PositionWidgetLambda(val kind: Int, val first: Any?, val second: Any?, val third: Any?, val flag: Boolean) : ComposableContent {
  /**
   * Kind 5: first holds the NewYearDetails, second the ErrorResult and third the NewYear.
   */
  constructor(first: NewYearDetails?, flag: Boolean, second: ErrorResult?, third: NewYear?) : this(5, first, second, third, flag)
  /**
   * Kind 6: first holds the account, second the list and third the DispatchLambda, and the last
   * branch reads them in that order.
   */
  constructor(first: Account2?, second: List<*>?, flag: Boolean, third: DispatchLambda?) : this(6, first, second, third, flag)
  /**
   * Kind 1: the Context is stored in third, not first. The series goes into first and the snapshot
   * into second.
   */
  constructor(flag: Boolean, third: Context?, first: ProfitLossSeries?, second: ProfitLossSnapshot?) : this(1, first, second, third, flag)
  /**
   * Kind 4: the String label lands in third and the x6 value in second, which does not match the
   * parameter order.
   */
  constructor(flag: Boolean, first: k6.r_2?, third: String?, second: x6.a_2?) : this(4, first, second, third, flag)
  /**
   * Kind 2: the callbacks keep their order. The kind 2 branch uses first for the delete row,
   * second for the camera row and third for the gallery row.
   */
  constructor(flag: Boolean, first: Function0<Unit>?, second: Function0<Unit>?, third: Function0<Unit>?) : this(2, first, second, third, flag)

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
    // Kind 6 and any kind not listed here fall through to the last branch.
    when (this.kind) {
        0 -> {
          val item = this.first as OpenPositionItem?
          val openRed = this.second as x6.a_2?
          val context = this.third as Context?
          val row = p1 as s6.s_2?
          val composer = p2 as n_2
          p3 as Int
          // Kind 0: item and context must both be non-null. The symbol uses the body style with
          // one field overridden through o0_2.a. It is followed by a middle dot and the side
          // label, each separated by WidgetDimens.smallSpacing.
          val symbol = item!!.symbol
          val textStyles = WidgetTheme.textStyles
          StatusComponents.text(
            symbol,
            null,
            o0_2.a(textStyles.body, 0L, 0L, c4.u_2.g, null, 0L, 0L, null, 16777211),
            null,
            null,
            1,
            composer,
            196608,
            26
          )
          // The same spacing value is reused for both gaps, so changing it moves the dot and the
          // label together.
          val space = WidgetDimens.smallSpacing
          StatusComponents.horizontalSpacer(space, 6, composer, null)
          StatusComponents.text(
            "·",
            null,
            textStyles.body,
            openRed,
            null,
            1,
            composer,
            196614,
            18
          )
          StatusComponents.horizontalSpacer(space, 6, composer, null)
          StatusComponents.text(
            context!!.getString(if (this.flag) R.string.purchase else R.string.sale),
            null,
            textStyles.body,
            openRed,
            null,
            1,
            composer,
            196608,
            18
          )
          return Unit
        }

        1 -> {
          val month = this.third as Context?
          val values = this.first as ProfitLossSeries?
          val intent = this.second as ProfitLossSnapshot?
          val column = p1 as s6.h_2?
          val composer = p2 as n_2
          p3 as Int
          StatusComponents.verticalSpacer(8f, 6, composer, null)
          // Kind 1: with flag set, the series chart is drawn before the summary. Without flag,
          // only the summary follows the 8f spacer.
          if (this.flag) {
            composer.d0(-104607062)
            if (values == null) throw IllegalArgumentException("Required value was null.")
            ProfitLossWidgets.seriesChart(month, values, false, composer, 384)
          } else {
            composer.d0(1044240059)
          }
          composer.q(false)
          // values is checked again whatever flag is, so a null series throws
          // IllegalArgumentException even when no chart was drawn.
          if (values == null) throw IllegalArgumentException("Required value was null.")
          ProfitLossWidgets.snapshotSummary(month, intent, values, composer, 0)
          return Unit
        }
    
        2 -> {
          val viewModel = this.first as Function0<Unit>?
          val uiState = this.second as Function0<Unit>?
          val onReconnect = this.third as Function0<Unit>?
          val blockWidth = p1 as y_2?
          val composer = p2 as n_2
          val changed = p3 as Int
          val changed1 = changed and 1
          val skipping = (changed and 17) != 16
          // Kind 2 draws only when composer.T accepts the changed bits, using the same test as the
          // other gated branches. Otherwise composer.W() replaces the whole body.
          if (composer.T(changed1, skipping)) {
            val api = o2.m_2.a
            val sessionId = androidx.compose.foundation.layout.d_2.c(api, 1.0f)
            val largeSpace = 24f
            val rootKey = i1.j_2.g(largeSpace)
            val rootMode = o2.c_2.m
            val callbacks = i1.v_2.a(rootKey, rootMode, composer, 6)
            val rootScope = composer.P
            val scheduledToShow = composer.m()
            val onToggle = o2.a_2.c(composer, sessionId)
            val show = n3.j_2.b
            composer.h0()
            if (composer.O) {
              composer.l(show)
            } else {
              composer.r0()
            }
            val show1 = n3.j_2.f
            c2.b_2.B(composer, callbacks, show1)
            val progressStyle = n3.j_2.e
            c2.b_2.B(composer, scheduledToShow, progressStyle)
            val last = n3.j_2.g
            if (composer.O || composer.O() != rootScope) {
              a1.a_2.w(rootScope, composer, rootScope, last)
            }
            val content = n3.j_2.d
            c2.b_2.B(composer, onToggle, content)
            val padding = 16f
            // The camera and gallery rows share one rounded surface with 16f horizontal padding
            // and a 16f corner value. The inner layout repeats the outer h0, r0, B and w sequence,
            // and it ends with the composer.q(true) after the gallery row.
            val avatarRowModifier = BackgroundModifiers.roundedBackground(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(padding, 0.0f, 2, api), 1.0f), AppColors.colors(composer).surface, q1.e_2.a(padding), false, null, 28)
            val surfaceScope = i1.j_2.c
            val activityController = i1.v_2.a(surfaceScope, rootMode, composer, 0)
            val serviceUpdates = composer.P
            val activityActions = composer.m()
            val windowLayoutTracker = o2.a_2.c(composer, avatarRowModifier)
            composer.h0()
            if (composer.O) {
              composer.l(show)
            } else {
              composer.r0()
            }
            c2.b_2.B(composer, activityController, show1)
            c2.b_2.B(composer, activityActions, progressStyle)
            if (composer.O || composer.O() != serviceUpdates) {
              a1.a_2.w(serviceUpdates, composer, serviceUpdates, last)
            }
            c2.b_2.B(composer, windowLayoutTracker, content)
            val editButton = androidx.compose.foundation.layout.d_2.c(api, 1.0f)
            val editLabel = "camera icon"
            // The camera row invokes second (uiState).
            ActionItems.actionItem(
              R.drawable.ic_camera_24,
              AppColors.colors(composer).textSecondary,
              editLabel,
              StringResources.stringResource(R.string.pickersAction_makePhoto, composer),
              AppColors.colors(composer).textPrimary,
              uiState,
              editButton,
              composer,
              1573248
            )
            // The gallery row invokes third (onReconnect) and is the only row with a 1-unit bottom
            // divider border.
            val deleteButton = BorderModifiers.bottomBorder(androidx.compose.foundation.layout.d_2.c(api, 1.0f), 1, AppColors.colors(composer).divider, 0.0f, padding, 4)
            ActionItems.actionItem(
              R.drawable.ic_image_24,
              AppColors.colors(composer).textSecondary,
              "image icon",
              StringResources.stringResource(R.string.pickersAction_chooseFromGallery, composer),
              AppColors.colors(composer).textPrimary,
              onReconnect,
              deleteButton,
              composer,
              384
            )
            composer.q(true)
            // The delete row appears only when flag is true. It sits in its own rounded surface,
            // uses the negative color for both icon and text, and invokes first.
            if (this.flag) {
              composer.d0(302880844)
              val deleteContent = BackgroundModifiers.roundedBackground(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(padding, 0.0f, 2, api), 1.0f), AppColors.colors(composer).surface, q1.e_2.a(padding), false, null, 28)
              ActionItems.actionItem(
                R.drawable.ic_trash_24,
                AppColors.colors(composer).negative,
                "trash icon",
                StringResources.stringResource(R.string.avatarActions_deletePhoto, composer),
                AppColors.colors(composer).negative,
                viewModel,
                deleteContent,
                composer,
                384
              )
            } else {
              composer.d0(299985537)
            }
            composer.q(false)
            composer.q(true)
            // largeSpace (24f) is reused here, so the trailing gap matches the spacing passed to
            // the outer layout.
            ComposeComponentsKt.verticalSpace(largeSpace, null, composer, 6)
          } else {
            composer.W()
          }
          return Unit
        }

        3 -> {
          val adTimerState = this.first as ChatUser?
          val uiState = this.second as Function0<Unit>?
          val onReconnect = this.third as Function0<Unit>?
          val safeContent = p1 as y_2?
          val composer = p2 as n_2
          val changed = p3 as Int
          val changed1 = changed and 1
          val skipping = (changed and 17) != 16
          // Kind 3 uses the same changed-flag gate as kind 2.
          if (composer.T(changed1, skipping)) {
            val root = o2.m_2.a
            val modifier = androidx.compose.foundation.layout.d_2.c(root, 1.0f)
            val contentPadding = androidx.compose.foundation.layout.a_2.o(16.0f, 0.0f, 2, modifier)
            val horizontalArrangement = o2.c_2.n
            val rootAlignment = i1.v_2.a(i1.j_2.c, horizontalArrangement, composer, 48)
            val offerManager = composer.P
            val container = composer.m()
            val layoutEffect = o2.a_2.c(composer, contentPadding)
            val show = n3.j_2.b
            composer.h0()
            if (composer.O) {
              composer.l(show)
            } else {
              composer.r0()
            }
            val show1 = n3.j_2.f
            c2.b_2.B(composer, rootAlignment, show1)
            val content = n3.j_2.e
            c2.b_2.B(composer, container, content)
            val controls = n3.j_2.g
            if (composer.O || composer.O() != offerManager) {
              a1.a_2.w(offerManager, composer, offerManager, controls)
            }
            val onClick = n3.j_2.d
            c2.b_2.B(composer, layoutEffect, onClick)
            // A non-null user gets the full header. A null user falls to the placeholder branch
            // below.
            if (adTimerState != null) {
              // hasStatistics, subtitle and profitability are read up front. The subtitle line and
              // its 4f spacer appear only when subtitle is non-null.
              val adLayoutRes = adTimerState.hasStatistics
              val adLinkRedirect = adTimerState.subtitle
              val adLink = adTimerState.profitability
              composer.d0(-1822958241)
              DesignComponents.avatar(
                adTimerState.avatarUrl,
                adTimerState.avatarLetters,
                AvatarSize.XXL,
                null,
                null,
                null,
                composer,
                384,
                56
              )
              ComposeComponentsKt.verticalSpace(24f, null, composer, 6)
              val title = adTimerState.title
              val titleStyle = AppColors.typography(composer).title
              val titleLocation = AppColors.colors(composer).textPrimary
              val titleHeight = j4.k_2(3)
              val horizontal = 65018
              a6_2.b(title, null, titleLocation, 0L, null, 0L, null, titleHeight, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, horizontal)
              if (adLinkRedirect != null) {
                composer.d0(-1822629238)
                val callCooldown = 4f
                ComposeComponentsKt.verticalSpace(callCooldown, null, composer, 6)
                val buttonGroupMargin = adLinkRedirect
                val buttonGroupStyle = AppColors.typography(composer).caption
                val floatingButtonStyle = AppColors.colors(composer).textSecondary
                a6_2.b(buttonGroupMargin, null, floatingButtonStyle, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0, 0, buttonGroupStyle, composer, 0, 0, 65018)
              } else {
                composer.d0(-1824895586)
              }
              composer.q(false)
              // The profitability block needs EuAware to be inactive, hasStatistics to be true and
              // profitability to be non-null. If any one fails, only the empty group calls run.
              val schedule = composer.k(AppServices.localEuAware) as EuAware
              if (!schedule.isActive()) {
                composer.d0(836773318)
                if (adLayoutRes && adLink != null) {
                  composer.d0(1950834205)
                  ComposeComponentsKt.verticalSpace(24f, null, composer, 6)
                  val adBlockMargin = BackgroundModifiers.roundedBackground(androidx.compose.foundation.layout.d_2.c(root, 1.0f), AppColors.colors(composer).surface, q1.e_2.a(16.0f), false, null, 28)
                  val timeBlockMargin = androidx.compose.foundation.layout.a_2.n(adBlockMargin, 16.0f, 24.0f)
                  val blockArrangement = i1.v_2.a(i1.j_2.g(8f), horizontalArrangement, composer, 54)
                  val timerControls = composer.P
                  val controller = composer.m()
                  val backgroundParams = o2.a_2.c(composer, timeBlockMargin)
                  composer.h0()
                  if (composer.O) {
                    composer.l(show)
                  } else {
                    composer.r0()
                  }
                  c2.b_2.B(composer, blockArrangement, show1)
                  c2.b_2.B(composer, controller, content)
                  if (composer.O || composer.O() != timerControls) {
                    a1.a_2.w(timerControls, composer, timerControls, controls)
                  }
                  c2.b_2.B(composer, backgroundParams, onClick)
                  // The value comes from NumberFormatter.format with 1, and " %" is appended to
                  // the result.
                  val block = NumberFormatter.format(adLink, 1)
                  var expandState: String = block + " %"
                  val displayChar = AppColors.typography(composer).title
                  val background: Long
                  // The color follows the sign of the value: 2.5 gives positive, -1.0 gives
                  // negative, and 0.0 gives textPrimary. -0.0 and NaN fail both comparisons, so
                  // they also get textPrimary.
                  if (adLink > 0.0f) {
                    composer.d0(-198382616)
                    background = AppColors.colors(composer).positive
                    composer.q(false)
                  } else if (adLink < 0.0f) {
                    composer.d0(-198379992)
                    background = AppColors.colors(composer).negative
                    composer.q(false)
                  } else {
                    composer.d0(-198378137)
                    background = AppColors.colors(composer).textPrimary
                    composer.q(false)
                  }
                  val characterMove = 65530
                  a6_2.b(expandState, null, background, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, displayChar, composer, 0, 0, characterMove)
                  // expandState is reused to hold the caption label drawn under the value.
                  expandState = StringResources.stringResource(R.string.profitability, composer)
                  val displayMode = AppColors.typography(composer).caption
                  val coverTextHolder = AppColors.colors(composer).textSecondary
                  a6_2.b(expandState, null, coverTextHolder, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, displayMode, composer, 0, 0, characterMove)
                  composer.q(true)
                } else {
                  composer.d0(1948206490)
                }
                composer.q(false)
              } else {
                composer.d0(167596549)
              }
              composer.q(false)
              ComposeComponentsKt.verticalSpace(24f, null, composer, 6)
              // EuAware is read from the same local a second time. This button needs EuAware
              // inactive and hasStatistics true, but it does not need profitability.
              val sslLegacy = composer.k(AppServices.localEuAware) as EuAware
              if (!sslLegacy.isActive()) {
                composer.d0(836773318)
                if (adLayoutRes) {
                  composer.d0(-107784867)
                  val width = androidx.compose.foundation.layout.d_2.c(root, 1.0f)
                  val formatterWarningCache = ProfileComposables.buttonContent
                  // This button runs third and passes flag through unchanged.
                  DesignComponents.actionButton(
                    onReconnect,
                    width,
                    this.flag,
                    false,
                    null,
                    null,
                    null,
                    null,
                    formatterWarningCache,
                    composer,
                    0x6000030,
                    248
                  )
                  ComposeComponentsKt.verticalSpace(16f, null, composer, 6)
                } else {
                  composer.d0(-111649885)
                }
                composer.q(false)
              } else {
                composer.d0(167596549)
              }
              composer.q(false)
              // The ProfileComposables button is always drawn for a loaded user, runs second, and
              // receives true as its last argument.
              ProfileComposables.actionButton(390, composer, uiState, androidx.compose.foundation.layout.d_2.c(root, 1.0f), true)
              ComposeComponentsKt.verticalSpace(16f, null, composer, 6)
              composer.q(false)
            } else {
              // Null-user layout: placeholders of 92 by 92, 112 by 24 and 160 by 16, separated by
              // 24f and 12f spacers. The ProfileComposables button follows with false as its last
              // argument.
              composer.d0(-1820418845)
              ComposeComponentsKt.placeholderBox(92.0f, 92.0f, null, null, composer, 54, 12)
              ComposeComponentsKt.verticalSpace(24f, null, composer, 6)
              ComposeComponentsKt.placeholderBox(112.0f, 24.0f, null, null, composer, 54, 12)
              ComposeComponentsKt.verticalSpace(12f, null, composer, 6)
              ComposeComponentsKt.placeholderBox(160.0f, 16.0f, null, null, composer, 54, 12)
              ComposeComponentsKt.verticalSpace(24f, null, composer, 6)
              ProfileComposables.actionButton(390, composer, uiState, androidx.compose.foundation.layout.d_2.c(root, 1.0f), false)
              ComposeComponentsKt.verticalSpace(16f, null, composer, 6)
              composer.q(false)
            }
            composer.q(true)
          } else {
            composer.W()
          }
          return Unit
        }

        4 -> {
          val onReconnect = this.first as k6.r_2?
          val viewModel = this.third as String?
          val blockHorizontalPadding = this.second as x6.a_2?
          val row = p1 as s6.s_2?
          val composer = p2 as n_2
          p3 as Int
          val iconSpacing = ServiceLocator.iconSpacing
          val iconSize = ServiceLocator.iconSize
          val avatarRowModifier = this.flag
          // Kind 4: the icon goes before the label when flag is true and after it when flag is
          // false. With a null image source it is left out on both sides.
          if (!avatarRowModifier || onReconnect == null) {
            composer.d0(1763306130)
          } else {
            composer.d0(1765907650)
            DataStoreHelpers.image(onReconnect, viewModel, c8.u_2.f(iconSize), 0, null, composer, 0, 24)
            StatusComponents.horizontalSpacer(iconSpacing, 6, composer, null)
          }
          composer.q(false)
          val style = WidgetTheme.textStyles.body
          // flag also picks the alignment code passed to w6.c_2: 1 when true and 2 when false.
          val alignment = if (avatarRowModifier) 1 else 2
          StatusComponents.text(
            viewModel,
            null,
            style,
            blockHorizontalPadding,
            w6.c_2(alignment),
            0,
            composer,
            0, 34)
          // Trace with flag false and a non-null source: the first check only opens an empty
          // group, and this check draws the spacer and then the image after the label.
          if (avatarRowModifier || onReconnect == null) {
            composer.d0(1763306130)
          } else {
            composer.d0(1766296514)
            StatusComponents.horizontalSpacer(iconSpacing, 6, composer, null)
            DataStoreHelpers.image(onReconnect, viewModel, c8.u_2.f(iconSize), 0, null, composer, 0, 24)
          }
          composer.q(false)
          return Unit
        }

        5 -> {
          val subscriptionReceiver = this.first as NewYearDetails?
          val launchCallback = this.second as ErrorResult?
          val fetchUserRest = this.third as NewYear?
          val blockModifier = p1 as k1.d_2?
          val composer = p2 as n_2
          val changed = p3 as Int
          val changed1 = changed and 1
          val skipping = (changed and 17) != 16
          if (!composer.T(changed1, skipping)) {
            composer.W()
            return Unit
          }
          // Kind 5: a current prize counts only when there is no ErrorResult, so a non-null second
          // hides the prize card.
          val state = if (subscriptionReceiver != null) subscriptionReceiver.currentPrize else null
          val subscriptionProgress = if (launchCallback != null) null else state
          val avatarContainer = this.flag
          val root = o2.m_2.a
          // flag with no ErrorResult shows the progress banner, and third must then be non-null.
          // With flag false, no error and a current prize, the prize card shows. With an error
          // present, neither appears.
          if (avatarContainer && launchCallback == null) {
            composer.d0(1876942205)
            ComposeComponentsKt.verticalSpace(16f, null, composer, 6)
            SignalMapper.banner(
              fetchUserRest!!.progress,
              androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16.0f, 0.0f, 2, root), 1.0f),
              (composer.k(ThemeLocals.localColors) as ThemeColors).background,
              composer,
              48,
              0
            )
            composer.q(false)
          } else if (subscriptionProgress != null) {
            composer.d0(1877285003)
            ComposeComponentsKt.verticalSpace(16f, null, composer, 6)
            val assignedModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16.0f, 0.0f, 2, root), 1.0f)
            val element = composer.k(ThemeLocals.localColors) as ThemeColors
            val touchHints = element.background
            NewYearChallengeScreens.prizeCard(subscriptionProgress, assignedModifier, touchHints, composer, 48, 0)
            composer.q(false)
          } else {
            composer.d0(1872213744)
            composer.q(false)
          }
          return Unit
        }

        else -> {
          val prizeModifier = this.first as Account2?
          val dateFormatSet = this.second as List<*>?
          val prizeNameTransform = this.third as DispatchLambda?
          val itemScope = p1 as k1.d_2?
          val country = p2 as n_2
          val clubRestLogger = p3 as Int
          // Kind 6 and unlisted kinds use the same changed-flag gate, with composer.W() as the
          // alternative.
          val changed = clubRestLogger and 1
          val skipping = (clubRestLogger and 17) != 16
          if (!country.T(changed, skipping)) {
            country.W()
          } else {
            // A 24f spacer comes before the item picker. The picker receives the account, the
            // list, flag and the DispatchLambda from first, second, flag and third.
            ComposeComponentsKt.verticalSpace(24f, null, country, 6)
            ItemPickerKt.itemPicker(prizeModifier, dateFormatSet, this.flag, prizeNameTransform, null, country, 0)
          }
          return Unit
        }
    }
  }
}
