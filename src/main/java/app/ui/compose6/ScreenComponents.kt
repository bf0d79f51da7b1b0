/*
 * Draws the post-editing screens and their small buttons, and derives a SHA-256 code challenge
 * from a code verifier. The flow row and the two buttons fold their arguments into a dirty bitmask
 * and run their body only when composer.T returns true, otherwise calling composer.W(). Afterwards
 * they store an object holding their arguments in the scope that composer.u() returns. The three
 * screen entry points can fetch a CreatePostViewModel from the ViewModelRegistry under the key of
 * the current NavEntry, cache it in the composer and pass it to PostScreen together with a title
 * resource. The code challenge helper validates the verifier before hashing it.
 */
package app.ui.compose6

import app.ui2.sf_2
import android.util.Base64
import androidx.compose.foundation.layout.d_2
import app.buttons.TextButtonRestartLambda
import app.clicks.ClickRestartLambda
import app.createpost.CreatePostViewModel
import app.createpost.EditPost
import app.createpost.InstrumentPost
import app.createpost.NewPost
import app.createpost.TopBarTitleContent
import app.createpost.PostEditorContent
import app.effects.PostScreenEffect
import app.items.ItemsContentLambda
import app.labels.LabelSemantics
import app.navigation.NavEntry
import app.navigation3.ScreenActionHandler
import app.navigation.ScreenActionLocals
import app.navigation.ScreenKeys
import app.registry.RegistryLocals
import app.registry.ViewModelRegistry
import app.flow6.DrawableResources
import app.restart.ItemsRestartLambda
import app.semantics.SemanticsLambda
import app.ui.settings.UiLocals
import app.ui.theme.ColorLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.ui.theme.TypographyLocals
import app.task.l1_2
import app.task.n_2
import app.task.q1_2
import app.task.z_2
import com.facebook.FacebookException
import com.litefinance.cabinet.R
import i1.j_2
import java.security.MessageDigest
import app.layout.core.l0_2
import n3.h_2
import o2.m_2
import o2.p_2
import app.text3.o0_2
import app.screen3.a6_2
import app.screen3.z1_2

@JvmField
var isEnabled: Boolean = true

fun ItemsFlowRow(changed: Int, composer: n_2, items: List<*>, onItemClick: Function1<*, *>, modifier: p_2) {
    composer.f0(-1977386794)
    // items adds 4 or 2 and onItemClick adds 32 or 16; for example, with changed 0 and neither
    // check true, dirty is 18, and 18 and 0x93 is 18, not 146, so T gets true.
    val dirty = (if (composer.g(items)) 4 else 2) or changed or (if (composer.i(onItemClick)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val filledModifier = d_2.c(modifier, 1.0f)
        val spacing = 8f
        // The same 8f spacing passes through j_2.g twice, and the items and click handler reach
        // the content only through ItemsContentLambda.
        i1.c_2.c(
            filledModifier, j_2.g(spacing), j_2.g(spacing), null, 0, 0,
            k2.c_2.e(491316305, true, ItemsContentLambda(2, items, onItemClick), composer), composer,
            1573296, 56
        )
    } else {
        composer.W()
    }
    val scope: q1_2? = composer.u()
    if (scope != null) {
        // The stored ItemsRestartLambda carries the original changed value and arguments, not the
        // computed dirty mask.
        scope.d = ItemsRestartLambda(changed, 2, items, onItemClick, modifier)
    }
}

fun NewPostScreen(viewModel: CreatePostViewModel?, composer: n_2, defaults: Int) {
    var screenViewModel = viewModel
    // Resolve the view model from the registry when the default bit is set
    if ((defaults and 1) != 0) {
        val args = arrayOf<Any?>(NewPost)
        val registry = composer.k(RegistryLocals.localRegistry) as ViewModelRegistry
        // The registry key comes from the current NavEntry, so each navigation entry gets its own
        // view model.
        val key = ScreenKeys.keyOf(composer.k(ScreenKeys.localEntry) as NavEntry)
        val registryChanged = composer.g(registry)
        var remembered = composer.O()
        // The view model is fetched again only when the registry instance changes or the slot
        // still holds c2.j_2.a; otherwise the cached instance from composer.O() is reused.
        if (registryChanged || remembered == c2.j_2.a) {
            remembered = registry.resolve(key, CreatePostViewModel::class, false, *args) as CreatePostViewModel
            composer.o0(remembered)
        }
        screenViewModel = remembered as CreatePostViewModel
    }
    PostScreen(screenViewModel, R.string.instrumentDetails_ownNewPostScreen_topAppBar_title, composer, 0)
}

fun InstrumentPostScreen(instrumentId: String, viewModel: CreatePostViewModel?, composer: n_2, defaults: Int) {
    var screenViewModel = viewModel
    // This screen and the edit screen test bit 2 of defaults, while NewPostScreen tests bit 1.
    if ((defaults and 2) != 0) {
        val args = arrayOf<Any?>(InstrumentPost(instrumentId))
        val registry = composer.k(RegistryLocals.localRegistry) as ViewModelRegistry
        val key = ScreenKeys.keyOf(composer.k(ScreenKeys.localEntry) as NavEntry)
        val registryChanged = composer.g(registry)
        var remembered = composer.O()
        if (registryChanged || remembered == c2.j_2.a) {
            remembered = registry.resolve(key, CreatePostViewModel::class, false, *args) as CreatePostViewModel
            composer.o0(remembered)
        }
        screenViewModel = remembered as CreatePostViewModel
    }
    // Instrument posts reuse the new-post title resource.
    PostScreen(screenViewModel, R.string.instrumentDetails_ownNewPostScreen_topAppBar_title, composer, 0)
}

fun EditPostScreen(postId: Long, viewModel: CreatePostViewModel?, composer: n_2, defaults: Int) {
    var screenViewModel = viewModel
    if ((defaults and 2) != 0) {
        val args = arrayOf<Any?>(EditPost(postId))
        val registry = composer.k(RegistryLocals.localRegistry) as ViewModelRegistry
        val key = ScreenKeys.keyOf(composer.k(ScreenKeys.localEntry) as NavEntry)
        val registryChanged = composer.g(registry)
        var remembered = composer.O()
        if (registryChanged || remembered == c2.j_2.a) {
            // Unlike the other two screens, editing passes true as the third resolve argument.
            remembered = registry.resolve(key, CreatePostViewModel::class, true, *args) as CreatePostViewModel
            composer.o0(remembered)
        }
        screenViewModel = remembered as CreatePostViewModel
    }
    PostScreen(screenViewModel, R.string.instrumentDetails_ownPostEditingScreen_topAppBar_title, composer, 0)
}

@Suppress("UNCHECKED_CAST")
fun PostScreen(viewModel: CreatePostViewModel?, titleRes: Int, composer: n_2, changed: Int) {
    val title = k2.c_2.e(1629069673, true, TopBarTitleContent(titleRes), composer)
    // Only the view model bits 0xe of changed are kept and 0x30 is forced on; for example, changed
    // 4 gives dirty 52.
    val dirty = changed and 0xe or 0x30
    val actionHandler = composer.k(ScreenActionLocals.localHandler) as ScreenActionHandler
    // The top bar is hidden when localEmbedded is true, and the local must hold a Boolean or the
    // cast throws.
    val showTopBar = !(composer.k(UiLocals.localEmbedded) as Boolean)
    val viewModelFlags = dirty and 0xe
    PostEditorContent.render(viewModel, showTopBar, title, composer, viewModelFlags or 0x180)
    // With flags 4, 4 xor 6 is 2, so the result comes from (dirty and 6) == 4, which is true; with
    // flags 0, 0 xor 6 is 6, so composer.i(viewModel) decides.
    val viewModelChanged = (viewModelFlags xor 6) > 4 && composer.i(viewModel) || (dirty and 6) == 4
    val invalid = composer.i(actionHandler) or viewModelChanged
    var effect = composer.O()
    // The effect is rebuilt when the action handler or view model changes, or when nothing is
    // cached yet.
    if (invalid || effect == c2.j_2.a) {
        effect = PostScreenEffect(viewModel, actionHandler, null, 9)
        composer.o0(effect)
    }
    c2.b_2.f(composer, viewModel, effect as Function2<Any?, Any?, Any?>)
}

@Suppress("UNCHECKED_CAST")
fun AttachImageButton(onClick: Function0<*>, composer: n_2, changed: Int) {
    composer.f0(648244855)
    // The drawable id adds 4 or 2 and onClick adds 256 or 128.
    val dirty = (if (composer.e(R.drawable.ic_image_placeholder_40)) 4 else 2) or changed or
        (if (composer.i(onClick)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val sizedModifier = d_2.l(m_2.a, 48f)
        var semanticsBlock = composer.O()
        // Nothing is checked for change here, so the semantics block is built once and reused from
        // then on.
        if (semanticsBlock == c2.j_2.a) {
            semanticsBlock = SemanticsLambda(6)
            composer.o0(semanticsBlock)
        }
        val semanticsModifier = v3.n_2.a(sizedModifier, false, semanticsBlock as Function1<Any?, Unit>)
        val colorsLocal: z_2 = ColorLocals.localColors
        val clickableModifier = sf_2.c(
            semanticsModifier, (composer.k(colorsLocal) as ThemeColors).buttonBackground, q1.e_2.a(12f), false,
            onClick, 12
        )
        val measurePolicy: l0_2 = i1.p_2.d(o2.c_2.e, false)
        val compositeKeyHash = composer.P
        val localMap: l1_2 = composer.m()
        val materializedModifier = o2.a_2.c(composer, clickableModifier)
        val nodeFactory = n3.j_2.b
        // The node work opens with composer.h0() and closes with composer.q(true); between them
        // the measure policy, local map, key hash and modifier are applied in a fixed order before
        // the content.
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setCompositeKeyHash: h_2 = n3.j_2.g
        // a1.a_2.w runs when composer.O is true or the remembered value differs from the current
        // compositeKeyHash.
        if (composer.O || composer.O() != compositeKeyHash) {
            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        c2.b_2.B(composer, materializedModifier, n3.j_2.d)
        z1_2.a(
            DrawableResources.painter(R.drawable.ic_image_placeholder_40, dirty and 0xe, composer), "Attach an image",
            null, (composer.k(colorsLocal) as ThemeColors).buttonContent, composer, 48, 4
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope: q1_2? = composer.u()
    if (scope != null) {
        // Only onClick and the original changed value are kept, with id 26.
        scope.d = ClickRestartLambda(changed, 26, onClick)
    }
}

@Suppress("UNCHECKED_CAST")
fun TextActionButton(text: String, description: String, onClick: Function0<*>, composer: n_2, changed: Int) {
    composer.f0(-1514990028)
    // Only onClick adds bits of its own; changes to text or description reach dirty only through
    // changed.
    val dirty = changed or (if (composer.i(onClick)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val sizedModifier = d_2.l(m_2.a, 48f)
        val descriptionChanged = composer.g(description)
        var semanticsBlock = composer.O()
        // The semantics block is rebuilt whenever the description changes, so the label stays
        // current.
        if (descriptionChanged || semanticsBlock == c2.j_2.a) {
            semanticsBlock = LabelSemantics(description, 6)
            composer.o0(semanticsBlock)
        }
        val semanticsModifier = v3.n_2.a(sizedModifier, false, semanticsBlock as Function1<Any?, Unit>)
        val colorsLocal: z_2 = ColorLocals.localColors
        val clickableModifier = sf_2.c(
            semanticsModifier, (composer.k(colorsLocal) as ThemeColors).buttonBackground, q1.e_2.a(12f), false,
            onClick, 12
        )
        val measurePolicy: l0_2 = i1.p_2.d(o2.c_2.e, false)
        val compositeKeyHash = composer.P
        val localMap: l1_2 = composer.m()
        val materializedModifier = o2.a_2.c(composer, clickableModifier)
        val nodeFactory = n3.j_2.b
        composer.h0()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.r0()
        }
        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
        c2.b_2.B(composer, localMap, n3.j_2.e)
        val setCompositeKeyHash: h_2 = n3.j_2.g
        if (composer.O || composer.O() != compositeKeyHash) {
            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        c2.b_2.B(composer, materializedModifier, n3.j_2.d)
        val textStyle: o0_2 = (composer.k(TypographyLocals.localTypography) as ThemeTypography).body
        a6_2.b(
            text, null, (composer.k(colorsLocal) as ThemeColors).buttonContent, 0L, null, 0L, null, null, 0L, 0,
            false, 0, 0, textStyle, composer, 6, 0, 65530
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope: q1_2? = composer.u()
    if (scope != null) {
        // The restart object gets the original changed value, not dirty, and id 1.
        scope.d = TextButtonRestartLambda(text, description, onClick, changed, 1)
    }
}

fun generateCodeChallenge(codeVerifier: String?): String {
    // An invalid verifier fails before any hashing, with the same exception type as a hashing
    // failure.
    if (!isValidCodeVerifier(codeVerifier)) {
        throw FacebookException("Invalid Code Verifier.")
    }
    try {
        val bytes = codeVerifier!!.toByteArray(kotlin.text.c_2.c)
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(bytes, 0, bytes.size)
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(digest.digest(), 11)
    } catch (e: Exception) {
        // Any failure, including a missing SHA-256 algorithm or charset problem, is rethrown
        // wrapped in FacebookException.
        throw FacebookException(e)
    }
}

fun isValidCodeVerifier(codeVerifier: String?): Boolean {
    // Null or a length outside 43..128 returns false before the pattern check; for example, a
    // 42-character verifier is rejected here.
    if (codeVerifier != null && codeVerifier.length != 0 && codeVerifier.length >= 43 && codeVerifier.length <= 128) {
        // The pattern allows only letters, digits, '-', '.', '_' and '~' from start to end.
        return Regex("^[-._~A-Za-z0-9]+$").c(codeVerifier)
    }
    return false
}
