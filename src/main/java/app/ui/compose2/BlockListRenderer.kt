/*
 * Composable body that lays blocks out top to bottom in one column, in list order. A TextBlock
 * becomes text from toAnnotatedString with a pointer-input element keyed by tag; its tap handler
 * and layout callback share one remembered state from c2.b_2.v(null). An ImageBlock is passed by
 * url to t8.k_2.a, and any other element throws. The shared fields such as colors, alignment,
 * overflow, maxLines and textStyle apply to every text block alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.screen3.a6_2

/**
 * Renders text and image blocks in a column.
 */
class BlockListRenderer(
    val blocks: ArrayList<*>,
    val tag: String,
    val uriHandler: o3.x0_2,
    val linkColor: Long,
    val textColor: Long,
    val textAlignment: Int,
    val overflow: Int,
    val maxLines: Int,
    val onTextLayout: Function1<*, *>,
    val textStyle: y3.o0_2,
    val layoutResult: c2.z0_2,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as c2.n_2
        val changed = p2 as Int
        // The second argument of composer.T is false only when the two low bits of changed are
        // exactly 2.
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, o2.m_2.a)
            val nodeFactory = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            composer.d0(1360173572)
            for (block in blocks) {
                if (block is TextBlock) {
                    composer.d0(-410699626)
                    // Each text block remembers its own layout state, so a tap is resolved against
                    // the layout of the block it hit.
                    var state = composer.O()
                    // A new state is made only when composer.O() returns the c2.j_2.a marker;
                    // otherwise the value it returned is used.
                    if (state === c2.j_2.a) {
                        state = c2.b_2.v(null)
                        composer.o0(state)
                    }
                    val blockChanged = composer.g(block)
                    val handler = uriHandler
                    // The tap handler is rebuilt when the block or uriHandler differ. The block's
                    // layout state is captured but not compared.
                    val tapChanged = blockChanged or composer.i(handler)
                    var tapHandler = composer.O()
                    val empty = c2.j_2.a
                    if (tapChanged || tapHandler === empty) {
                        // The tap handler and the layout callback receive the same layout state.
                        tapHandler = SpannedTapHandler(state, block, handler, 1)
                        composer.o0(tapHandler)
                    }
                    // tag is the first key of SuspendPointerInputElement, so every text block in
                    // this column shares the same tag.
                    val element = SuspendPointerInputElement(tag, null, null, tapHandler as PointerInputEventHandler)
                    val text = ArticleComposables.toAnnotatedString(block.spanned, linkColor, false)
                    val alignment = j4.k_2(textAlignment)
                    val layoutListener = onTextLayout
                    val listenerChanged = composer.g(layoutListener)
                    var layoutCallback = composer.O()
                    // The layout callback is rebuilt only when onTextLayout differs; neither the
                    // block nor uriHandler affects it.
                    if (listenerChanged || layoutCallback === empty) {
                        layoutCallback = TextLayoutCallback(state, layoutListener, 0)
                        composer.o0(layoutCallback)
                    }
                    a6_2.c(
                        text, element, textColor, 0L, 0L, alignment, 0L, overflow, false, maxLines, 0, null,
                        layoutCallback as Function1<*, *>, textStyle, composer, 0, 0, 54776,
                    )
                    composer.q(false)
                    continue
                }
                // Reaching here means the block is not a TextBlock, so anything but an ImageBlock
                // throws the value from b8.u_2.o.
                if (block !is ImageBlock) {
                    throw b8.u_2.o(-983081383, composer, false)
                }
                composer.d0(-409294272)
                val scale = l3.j_2.f
                // Only the url of the ImageBlock is passed, with l3.j_2.f as scale.
                t8.k_2.a(block.url, null, androidx.compose.foundation.layout.d_2.c, null, scale, composer, 1573296, 952)
                composer.q(false)
            }
            // Two closing calls follow the loop: q(false) pairs with d0(1360173572) before it, and
            // q(true) pairs with the column's composer.h0().
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }
}
