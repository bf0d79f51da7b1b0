/*
 * Renders one of three full-screen dialog bodies, chosen by the constructor used: copy-trading
 * mode info or demo mode info, both driven by a BalanceModeSetter, or an error screen built from a
 * DomainEntity. The constructors fill the three untyped fields with different kinds of objects.
 * transitionTarget, transitionSpec and content cast those fields back according to the same
 * exports value, so the field contents and the selector must always agree. content opens a replace
 * group and remembers its click callbacks keyed on their inputs. It then creates or reuses a
 * layout node, fills it with a header and texts or a message screen, and closes the node and the
 * group in reverse order. The error screen throws NoWhenBranchMatchedException for any error other
 * than access denied, onboarding restriction, session expired or session timeout.
 */
package app.account.ui

import androidx.compose.foundation.layout.FillElement
import app.dispatch.ThunkAction
import app.animation.BankListFieldCompanion
import app.animation.NodeHelpers
import app.animation.TransitionSpec
import app.animation.TransitionTarget
import app.animation2.ActionButtonContent
import app.animation2.DismissAction
import app.account.ui2.BalanceModeSetter
import app.camera.ScanWorkRunner as WorkRunner
import app.flow.FlowRegistry
import app.flow.FlowSettings
import app.flow.transform.AccountModePresenter
import app.flow.transform.DialogEvent
import app.function.ActionFunction
import app.graphics.paint.ColorUtils
import app.lambda.FunctionLambda
import app.layout.Arrangement
import app.layout.BoxLayout
import app.menu.AuthResult
import app.menu.GenericAction
import app.menu.MenuActionListener
import app.menu.RegistrationMenuItem
import app.menu.SupportMenuItem
import app.menu.UiMessage
import app.modifier.Alignment
import app.modifier.ComposedModifierFactory
import app.modifier.ModifierCompanion
import app.node.NodeSetters
import numberformat.NumberFormatter
import app.resources.StringResources
import app.screen3.TextKt as Text2
import app.state.ChatsSection
import app.task.ComposeUtils
import app.task.Composer
import app.task.ComposerEmpty
import app.ui.compose2.ButtonKt
import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.SettingsSectionKt
import app.ui.content.ComposeContentLambda
import app.ui.lambda.ComposableLambdaKt
import app.ui.theme.ThemeColors as Theme
import app.ui.theme.ThemeTextStyles as TextStyles
import app.ui2.PaddingModifiers
import app.ui2.PasswordKt
import app.ui2.StatusFilters
import app.util3.AppColors
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.core.domain.entity.DomainEntity
import com.litefinance.cabinet.R
import kotlin.NoWhenBranchMatchedException
import resource2.Res
import resource2.StrRes
import resource2.UiText

class AccountModeContent : DialogEvent {
    // Selects the shown content: 0 = copy-trading info, 1 = demo info, 2 = error screen.
    val exports: Int
    /**
     * Holds the TransitionSpec for modes 0 and 1, or the error DomainEntity for mode 2. It is read
     * only through casts that assume that pairing.
     */
    val response: Any?
    val hasChanged: Any?
    val state: ActionFunction

    /**
     * Builds the error screen. The state lambda must be a FunctionLambda instance, because it is
     * cast to one here and that cast throws otherwise.
     */
    constructor(
        response: DomainEntity,
        hasChanged: MenuActionListener,
        state: () -> Unit,
    ) {
        // Mode 2 routes every later call to the default transition objects and to the error branch
        // of content.
        exports = 2
        this.response = response
        this.hasChanged = hasChanged
        this.state = state as FunctionLambda
    }

    /**
     * Builds the copy-trading info screen. The transition spec and target are created once here,
     * and every later transitionSpec and transitionTarget call returns them unchanged.
     */
    constructor(viewModel: BalanceModeSetter) {
        exports = 0
        state = viewModel
        response = BankListFieldCompanion.createSpec(3, null)
        hasChanged = BankListFieldCompanion.createTarget(3, null)
    }

    // The byte only tells this constructor apart; it selects the demo-mode content.
    constructor(viewModel: BalanceModeSetter, marker: Byte) {
        exports = 1
        state = viewModel
        // Built with the same arguments as in the copy-trading constructor, so both info modes get
        // alike transition objects.
        response = BankListFieldCompanion.createSpec(3, null)
        hasChanged = BankListFieldCompanion.createTarget(3, null)
    }

    /**
     * Returns the stored target for the two info modes. Any other exports value gets a fresh
     * default target on each call instead of reading hasChanged, which then holds a listener.
     */
    override fun transitionTarget(): TransitionTarget {
        when (exports) {
            0 -> return this.hasChanged as TransitionTarget
            1 -> return this.hasChanged as TransitionTarget
            else -> {
                return BankListFieldCompanion.defaultTarget(null, 3)
            }
        }
    }

    /**
     * Mirrors transitionTarget: it returns the stored spec for modes 0 and 1 and a fresh default
     * spec otherwise, because in mode 2 response holds the error entity.
     */
    override fun transitionSpec(): TransitionSpec {
        when (exports) {
            0 -> return this.response as TransitionSpec
            1 -> return this.response as TransitionSpec
            else -> {
                return BankListFieldCompanion.defaultSpec(null, 3)
            }
        }
    }

    /**
     * Emits the UI for the selected mode into the composer passed as wasNull, with params as the
     * presenter that the remembered callbacks act on. Each branch opens a replace group under its
     * own key and must close that group, plus the node it creates, before returning.
     */
    override fun content(
        params: AccountModePresenter,
        wasNull: Composer,
        optional: Int,
    ) {
        when (exports) {
            0 -> {
                val balanceModeSetter = this.state as BalanceModeSetter
                // The group key is fixed for this branch, and the end(false) at the end of the
                // branch closes this group.
                wasNull.startReplaceGroup(-1929925994)
                // A non-short-circuit or is used, so both change checks always run and the
                // composer reads the same slots on every pass.
                val changed = wasNull.changed(params) or wasNull.changed(balanceModeSetter)
                var rememberedValue = wasNull.rememberedValue()
                // Rebuilds the callback only when params or the setter changed, or when nothing is
                // stored yet. Example: on first composition the stored value is
                // ComposerEmpty.Empty, so a ThunkAction is built and saved; a later pass with the
                // same params and setter reuses that same instance.
                if (changed || rememberedValue === ComposerEmpty.Empty) {
                    val value = ThunkAction(17, params, balanceModeSetter)
                    wasNull.updateRememberedValue(value)
                    rememberedValue = value
                }
                // The same callback serves the header's action button and the content lambda
                // passed to SettingsColumn.
                val function = rememberedValue as () -> Unit
                // The root modifier combines the theme background color and the default shape,
                // then applies the insets read through the composer.
                val rootModifier = PaddingModifiers.applyInsets(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, AppColors.colors(wasNull).background, ColorUtils.defaultShape), PaddingModifiers.insets(wasNull))
                // Content is measured with top arrangement and start alignment.
                val measurePolicy = BoxLayout.measurePolicy(Arrangement.Top, Alignment.Start, wasNull, 0)
                val action = wasNull.compositeKeyHash
                // The key hash and the local map are captured before the node opens, so they can
                // be written onto it below.
                val node = wasNull.currentCompositionLocalMap()
                // The modifier is materialized against the composer before node creation, so the
                // resolved value can be set on the node afterwards.
                val blur = ComposedModifierFactory.materialize(wasNull, rootModifier)
                val bitmap = NodeSetters.Constructor
                // A new node is created on first insertion; on recomposition the existing node is
                // reused instead.
                wasNull.startReusableNode()
                if (wasNull.inserting) {
                    wasNull.createNode(bitmap)
                } else {
                    wasNull.useNode()
                }
                // Pushes the measure policy and the composition locals onto the node opened above;
                // the modifier follows after the key hash.
                ComposeUtils.update(wasNull, measurePolicy, NodeSetters.SetMeasurePolicy)
                ComposeUtils.update(wasNull, node, NodeSetters.SetCompositionLocalMap)
                val sortedValues = NodeSetters.SetCompositeKeyHash
                // The key hash is written only on insertion or when the stored value differs from
                // the current hash, which avoids a write on ordinary recompositions.
                if (wasNull.inserting || wasNull.rememberedValue() != action) {
                    NodeHelpers.applyKeyHash(action, wasNull, action, sortedValues)
                }
                ComposeUtils.update(wasNull, blur, NodeSetters.SetModifier)
                ChatsSection.ChatsContent(6, wasNull, false)
                PasswordKt.ActionButton(0, wasNull, function, false)
                // The content lambda is remembered under a fixed key, so SettingsColumn gets the
                // same composable across recompositions; its content wraps the same callback.
                SettingsSectionKt.SettingsColumn(
                    null,
                    null,
                    ComposableLambdaKt.rememberLambdaValue(
                        -1653365242,
                        true,
                        ComposeContentLambda(
                            function,
                            3
                        ),
                        wasNull
                    ),
                    null,
                    wasNull,
                    384,
                    11
                )
                // Spacing pattern for both info modes: 16 before the banner title, 8 between a
                // heading and its text, and 24 after each text block.
                ComposeComponentsKt.FixedSpacer(
                    16f, null, wasNull, 6
                )
                // Each text gets its own modifier built with the same arguments, so changing the
                // layout of one text means editing every copy in both info branches.
                val titleModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                // The banner title uses the headline style and primary color. The description
                // below switches to the secondary color, and every section after it uses primary
                // again.
                Text2.Text(
                    StringResources.string(
                        R.string.account_primaryAccount_copy_mode_banner_title,
                        wasNull
                    ), titleModifier, AppColors.colors(wasNull).textPrimary, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, AppColors.typography(wasNull).headline, wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    8f, null, wasNull, 6
                )
                val descriptionModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val info = StringResources.string(
                    R.string.account_primaryAccount_copy_mode_banner_description,
                    wasNull
                )
                val descriptionColor = AppColors.colors(wasNull).textSecondary
                val composed = AppColors.typography(wasNull).body
                Text2.Text(info, descriptionModifier, descriptionColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    composed,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                // Sections come from string resources in order. In this mode only section 2 has a
                // separate title, drawn in the title style.
                val section1Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section1Text = StringResources.string(
                    R.string.accountModeInfo_ralvoVo_section1_description,
                    wasNull
                )
                val section1Color = AppColors.colors(wasNull).textPrimary
                val section1Style = AppColors.typography(wasNull).body
                Text2.Text(section1Text, section1Modifier, section1Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    section1Style,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                val section2TitleModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section2Title = StringResources.string(
                    R.string.accountModeInfo_ralvoVo_section2_title,
                    wasNull
                )
                val section2TitleColor = AppColors.colors(wasNull).textPrimary
                val section2TitleStyle = AppColors.typography(wasNull).title
                Text2.Text(section2Title, section2TitleModifier, section2TitleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, section2TitleStyle,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    8f, null, wasNull, 6
                )
                val section2Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section2Text = StringResources.string(
                    R.string.accountModeInfo_ralvoVo_section2_description,
                    wasNull
                )
                val section2Color = AppColors.colors(wasNull).textPrimary
                val section2Style = AppColors.typography(wasNull).body
                Text2.Text(section2Text, section2Modifier, section2Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    section2Style,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                val section3Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section3Text = StringResources.string(
                    R.string.accountModeInfo_ralvoVo_section3_description,
                    wasNull
                )
                val section3Color = AppColors.colors(wasNull).textPrimary
                val section3Style = AppColors.typography(wasNull).body
                Text2.Text(section3Text, section3Modifier, section3Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, section3Style,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                val section4Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                // Section 4 is the only formatted string in this branch, and its single
                // placeholder gets the literal "65".
                val section4Text = StringResources.formatString(
                    R.string.accountModeInfo_ralvoVo_section4_description,
                    arrayOf("65"),
                    wasNull
                )
                val section4Color = AppColors.colors(wasNull).textPrimary
                val composed2 = AppColors.typography(wasNull).body
                Text2.Text(section4Text, section4Modifier, section4Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    composed2,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                val section5Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section5Text = StringResources.string(
                    R.string.accountModeInfo_ralvoVo_section5_description,
                    wasNull
                )
                val section5Color = AppColors.colors(wasNull).textPrimary
                val section5Style = AppColors.typography(wasNull).body
                Text2.Text(section5Text, section5Modifier, section5Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, section5Style,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                // Closes the node opened by startReusableNode, then this branch's replace group;
                // the order must mirror how they were opened.
                wasNull.end(true)
                wasNull.end(false)
            }

            1 -> {
                val balanceModeSetter = this.state as BalanceModeSetter
                // Demo branch: same structure as the copy-trading branch with its own group key,
                // callback argument and texts, so structural changes need to be made in both
                // branches.
                wasNull.startReplaceGroup(-1145639448)
                val changed = wasNull.changed(params) or wasNull.changed(balanceModeSetter)
                var rememberedValue = wasNull.rememberedValue()
                if (changed || rememberedValue === ComposerEmpty.Empty) {
                    // ThunkAction gets a different first argument here than in the copy-trading
                    // branch, while keeping the same presenter and setter inputs.
                    val value = ThunkAction(18, params, balanceModeSetter)
                    wasNull.updateRememberedValue(value)
                    rememberedValue = value
                }
                val function2 = rememberedValue as () -> Unit
                val rootModifier = PaddingModifiers.applyInsets(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, AppColors.colors(wasNull).background, ColorUtils.defaultShape), PaddingModifiers.insets(wasNull))
                val measurePolicy = BoxLayout.measurePolicy(Arrangement.Top, Alignment.Start, wasNull, 0)
                val action = wasNull.compositeKeyHash
                val node = wasNull.currentCompositionLocalMap()
                val blur = ComposedModifierFactory.materialize(wasNull, rootModifier)
                val bitmap = NodeSetters.Constructor
                wasNull.startReusableNode()
                if (wasNull.inserting) {
                    wasNull.createNode(bitmap)
                } else {
                    wasNull.useNode()
                }
                ComposeUtils.update(wasNull, measurePolicy, NodeSetters.SetMeasurePolicy)
                ComposeUtils.update(wasNull, node, NodeSetters.SetCompositionLocalMap)
                val sortedValues = NodeSetters.SetCompositeKeyHash
                if (wasNull.inserting || wasNull.rememberedValue() != action) {
                    NodeHelpers.applyKeyHash(action, wasNull, action, sortedValues)
                }
                ComposeUtils.update(wasNull, blur, NodeSetters.SetModifier)
                ChatsSection.ChatsContent(6, wasNull, false)
                PasswordKt.ActionButton(0, wasNull, function2, false)
                // The lambda key and the wrapper's second argument differ from the copy-trading
                // branch, which keeps each branch's remembered lambda separate.
                SettingsSectionKt.SettingsColumn(
                    null,
                    null,
                    ComposableLambdaKt.rememberLambdaValue(
                        -869078696,
                        true,
                        ComposeContentLambda(
                            function2,
                            4
                        ),
                        wasNull
                    ),
                    null,
                    wasNull,
                    384,
                    11
                )
                ComposeComponentsKt.FixedSpacer(
                    16f, null, wasNull, 6
                )
                val titleModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                Text2.Text(
                    StringResources.string(
                        R.string.account_primaryAccount_demo_mode_banner_title,
                        wasNull
                    ), titleModifier, AppColors.colors(wasNull).textPrimary, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, AppColors.typography(wasNull).headline, wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    8f, null, wasNull, 6
                )
                val descriptionModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val info = StringResources.string(
                    R.string.account_primaryAccount_demo_mode_banner_description,
                    wasNull
                )
                val descriptionColor = AppColors.colors(wasNull).textSecondary
                val composed = AppColors.typography(wasNull).body
                Text2.Text(info, descriptionModifier, descriptionColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    composed,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                val section1Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                // The company name string is resolved first and passed as the only placeholder
                // value.
                val section1Text = StringResources.formatString(
                    R.string.accountModeInfo_demo_section1_description, arrayOf(
                        StringResources.string(R.string.company_name, wasNull)
                    ), wasNull
                )
                val section1Color = AppColors.colors(wasNull).textPrimary
                val section1Style = AppColors.typography(wasNull).body
                Text2.Text(section1Text, section1Modifier, section1Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    section1Style,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                val section2TitleModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section2Title = StringResources.string(
                    R.string.accountModeInfo_demo_section2_title,
                    wasNull
                )
                val section2TitleColor = AppColors.colors(wasNull).textPrimary
                val section2TitleStyle = AppColors.typography(wasNull).title
                Text2.Text(section2Title, section2TitleModifier, section2TitleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, section2TitleStyle,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    8f, null, wasNull, 6
                )
                val section2Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section2Text = StringResources.string(
                    R.string.accountModeInfo_demo_section2_description,
                    wasNull
                )
                val section2Color = AppColors.colors(wasNull).textPrimary
                val section2Style = AppColors.typography(wasNull).body
                Text2.Text(section2Text, section2Modifier, section2Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    section2Style,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                val section3Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                // Two placeholders are filled, in order, with the formatter's output for 0 and for
                // 100, both calls using 7 as the second argument.
                val section3Text = StringResources.formatString(
                    R.string.accountModeInfo_demo_section3_description, arrayOf(
                        NumberFormatter.formatPercentScaled(0, 7),
                        NumberFormatter.formatPercentScaled(100, 7)
                    ), wasNull
                )
                val section3Color = AppColors.colors(wasNull).textPrimary
                val section3Style = AppColors.typography(wasNull).body
                Text2.Text(section3Text, section3Modifier, section3Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, section3Style,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                val section4Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section4Text = StringResources.string(
                    R.string.accountModeInfo_demo_section4_description,
                    wasNull
                )
                val section4Color = AppColors.colors(wasNull).textPrimary
                val section4Style = AppColors.typography(wasNull).body
                Text2.Text(section4Text, section4Modifier, section4Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, section4Style,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                // Demo mode has titled sections 2 and 5, while its other sections show a
                // description only.
                val section5TitleModifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section5Title = StringResources.string(
                    R.string.accountModeInfo_demo_section5_title,
                    wasNull
                )
                val composed2 = AppColors.colors(wasNull).textPrimary
                val section5TitleStyle = AppColors.typography(wasNull).title
                Text2.Text(section5Title, section5TitleModifier, composed2, 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, section5TitleStyle, wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    8f, null, wasNull, 6
                )
                val section5Modifier = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f))
                val section5Text = StringResources.string(
                    R.string.accountModeInfo_demo_section5_description,
                    wasNull
                )
                val section5Color = AppColors.colors(wasNull).textPrimary
                val section5Style = AppColors.typography(wasNull).body
                Text2.Text(section5Text, section5Modifier, section5Color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, section5Style,
                    wasNull, 48, 0, 65528
                )
                ComposeComponentsKt.FixedSpacer(
                    24f, null, wasNull, 6
                )
                // Closes the node, then the demo branch's replace group, in reverse of the opening
                // order.
                wasNull.end(true)
                wasNull.end(false)
            }

            else -> {
                // Error branch: reads the latest flow from the registry taken from the composition
                // locals. It may be null, and in that case the header below is hidden.
                wasNull.startReplaceGroup(1959297009)
                val value = (wasNull.consume(FlowSettings.codec) as FlowRegistry).latestFlow()
                // These casts hold because only the error constructor sets exports to 2, and that
                // constructor stores the entity, the listener and a FunctionLambda in these
                // fields.
                val entity = this.response as DomainEntity
                val listener = this.hasChanged as MenuActionListener
                val onAction = this.state as FunctionLambda
                // Same layout setup as the info branches, but the node's modifier is only the fill
                // value, without background or insets.
                val measurePolicy = BoxLayout.measurePolicy(Arrangement.Top, Alignment.Start, wasNull, 0)
                val action = wasNull.compositeKeyHash
                val node = wasNull.currentCompositionLocalMap()
                // The same fill value is materialized onto the node here and later appended to the
                // message screen's modifier.
                val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                val materialized = ComposedModifierFactory.materialize(wasNull, fill)
                val bitmap = NodeSetters.Constructor
                wasNull.startReusableNode()
                if (wasNull.inserting) {
                    wasNull.createNode(bitmap)
                } else {
                    wasNull.useNode()
                }
                ComposeUtils.update(wasNull, measurePolicy, NodeSetters.SetMeasurePolicy)
                ComposeUtils.update(wasNull, node, NodeSetters.SetCompositionLocalMap)
                val sortedValues = NodeSetters.SetCompositeKeyHash
                if (wasNull.inserting || wasNull.rememberedValue() != action) {
                    NodeHelpers.applyKeyHash(action, wasNull, action, sortedValues)
                }
                ComposeUtils.update(wasNull, materialized, NodeSetters.SetModifier)
                // Computed once and reused for the header decision and for the title, description,
                // auth result and action title choices.
                val isAccessDenied = entity is ApiError.AccessDenied
                // The top bar is only shown for a denied access when a flow is available.
                if (isAccessDenied && value != null) {
                    // The dismiss callback is rebuilt only when the flow or params change, or when
                    // nothing is stored yet.
                    wasNull.startReplaceGroup(157225591)
                    val changed = wasNull.changed(value) or wasNull.changed(params)
                    var rememberedValue = wasNull.rememberedValue()
                    if (changed || rememberedValue === ComposerEmpty.Empty) {
                        rememberedValue = DismissAction(value, params, 0)
                        wasNull.updateRememberedValue(rememberedValue)
                    }
                    PasswordKt.ActionButton(0, wasNull, rememberedValue as () -> Unit, false)
                    SettingsSectionKt.SettingsColumn(
                        null,
                        null,
                        ComposableLambdaKt.rememberLambdaValue(
                            238401852,
                            true,
                            ActionButtonContent(
                                value,
                                params,
                                0
                            ),
                            wasNull
                        ),
                        null,
                        wasNull,
                        384,
                        11
                    )
                } else {
                    // An empty group under a different key keeps the structure balanced, so the
                    // single end(false) after the if closes whichever group was opened.
                    wasNull.startReplaceGroup(155610491)
                }
                wasNull.end(false)
                // The message screen's background color comes from the theme consumed from the
                // composition locals, with the default shape, and the fill value is appended after
                // it.
                val modifier = androidx.compose.foundation.a_2.b(
                    ModifierCompanion, (wasNull.consume(
                        TextStyles.localTextStyle
                    ) as Theme).backgroundColor, ColorUtils.defaultShape
                ).then(fill)
                // Each of the four choices below tests the same error kinds. Any other entity
                // throws NoWhenBranchMatchedException, so the title choice already stops
                // unsupported errors before anything is shown.
                val isOnboarding = entity is ApiError.OnboardingAccessRestriction
                val title: Res
                // The title check tests onboarding before access denied. Example: SessionTimeOut
                // fails both checks, passes the session test and gets the session timeout alert
                // title.
                if (isOnboarding) {
                    title = StatusFilters.singleFilter(R.string.completeRegistration_title)
                } else if (isAccessDenied) {
                    title = StatusFilters.singleFilter(R.string.error_forbiddenAccess_title)
                } else {
                    if (entity !is ApiError.SessionExpired && entity !is ApiError.SessionTimeOut) {
                        throw NoWhenBranchMatchedException()
                    }
                    title = StatusFilters.singleFilter(R.string.error_authSessionTimeOut_alert_title)
                }
                // description() is read only for ApiError instances, and a non-null result takes
                // precedence over every default below.
                val apiError = if (entity is ApiError) entity else null
                val message = apiError?.description()
                // A message sent with the error replaces the default description.
                val description: UiText
                if (message != null) {
                    description = StrRes(message)
                } else if (isOnboarding) {
                    description = StatusFilters.singleFilter(R.string.completeRegistration_title)
                } else if (isAccessDenied) {
                    // Example: an AccessDenied whose description() returns null reaches this line
                    // and shows the default access denied text.
                    description = StatusFilters.singleFilter(R.string.error_accessDenied_description)
                } else {
                    if (entity !is ApiError.SessionExpired && entity !is ApiError.SessionTimeOut) {
                        throw NoWhenBranchMatchedException()
                    }
                    description = StatusFilters.singleFilter(R.string.error_authSessionTimeOut_authorized_screenDescription)
                }
                val authResult: AuthResult
                // The auth result checks access denied before onboarding, the reverse of the title
                // order; both session errors map to Home.
                if (isAccessDenied) {
                    authResult = AuthResult.AccessDenied
                } else if (isOnboarding) {
                    authResult = AuthResult.CompleteRegistration
                } else {
                    if (entity !is ApiError.SessionExpired && entity !is ApiError.SessionTimeOut) {
                        throw NoWhenBranchMatchedException()
                    }
                    authResult = AuthResult.Home
                }
                val actionTitle: Res
                // The action title uses the registration item for onboarding, the support item for
                // access denied and a session action string for the two session errors.
                if (isOnboarding) {
                    actionTitle = RegistrationMenuItem.name
                } else if (isAccessDenied) {
                    actionTitle = SupportMenuItem.name
                } else {
                    if (entity !is ApiError.SessionExpired && entity !is ApiError.SessionTimeOut) {
                        throw NoWhenBranchMatchedException()
                    }
                    actionTitle = StatusFilters.singleFilter(R.string.error_authSessionTimeOut_authorized_screenAction)
                }
                // All four inputs of the action callback are change-checked, with entity checked
                // through changedInstance, and a change in any of them rebuilds the WorkRunner.
                val changed2 = wasNull.changed(params) or wasNull.changedInstance(entity) or wasNull.changed(listener) or wasNull.changed(
                    onAction
                )
                var rememberedValue2 = wasNull.rememberedValue()
                if (changed2 || rememberedValue2 === ComposerEmpty.Empty) {
                    // onAction is cast back to a plain function type so that it can be handed to
                    // the runner together with params, entity and listener.
                    val value3 = WorkRunner(params, entity, listener, onAction as () -> Unit)
                    wasNull.updateRememberedValue(value3)
                    rememberedValue2 = value3
                }
                // The chosen title, description, action and auth result are bundled into one
                // UiMessage, and the message's button runs the remembered WorkRunner.
                ButtonKt.MessageStateScreen(
                    UiMessage(title,
                        description,
                        GenericAction(actionTitle, rememberedValue2 as () -> Unit),
                        authResult,
                        8),
                    modifier,
                    null,
                    wasNull,
                    0,
                    4
                )
                // Closes the node, then the error branch's replace group, mirroring the opening
                // order.
                wasNull.end(true)
                wasNull.end(false)
            }
        }
    }
}
