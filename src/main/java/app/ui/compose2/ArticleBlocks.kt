/*
 * Holds two composables: drawBlock lays out one label row with an optional CountBadge or
 * LoadingBadge, and drawBlockList puts blocks into a list scrolled toward the first block that
 * visibilityPredicate accepts. Both fold changed (and, for the list, defaults) into flag bits.
 * Each runs its body only when composer.T returns true, calls composer.W otherwise, and then gives
 * the scope from composer.u() a restart object built from its arguments. The list draws no block
 * itself; its renderers and trailing content go into a BlockListContent lambda passed to s8_2.b.
 */
package app.ui.compose2

import app.ui2.ng_2
import app.ui2.sf_2
import app.screen3.a6_2
import app.util3.b8_2
import app.util3.s8_2

/**
 * Composables for selectable labels and horizontally scrolling block lists.
 */
object ArticleBlocks {

    /**
     * Spacing passed to layout a_2.m around each drawBlock row; drawBlockList does not read it.
     */
    const val blockSpacing = 12f

    /**
     * Renders a clickable label with an optional count or loading badge.
     */
    @JvmStatic
    fun drawBlock(
        label: String,
        isCorrect: Boolean,
        onClick: () -> Unit,
        modifier: o2.p_2?,
        badge: BlockBadge?,
        enabled: Boolean,
        composer: c2.n_2,
        changed: Int,
    ) {
        composer.f0(836191298)
        // Bit flags recording which arguments changed since the last composition
        val dirty = changed or (if (composer.g(label)) 4 else 2) or (if (composer.h(isCorrect)) 32 else 16) or
            (if (composer.i(onClick)) 256 else 128) or 0xc00 or
            (if (composer.g(badge)) 16384 else 8192) or (if (composer.h(enabled)) 131072 else 65536)
        // In dirty each argument has its own slot: label 2 or 4, isCorrect 16 or 32, onClick 128
        // or 256, badge 8192 or 16384, enabled 65536 or 131072. The larger value is taken when
        // composer.g, h or i returns true, and modifier is fixed at 0xc00.
        val usedModifier: o2.p_2?
        if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
            // The second argument of composer.T above is false only when dirty has 2, 16, 128,
            // 1024, 8192 and 65536 all set and 1 clear. For example, changed = 0 with every check
            // giving its smaller value makes it false.
            val indicatorColor = b8_2.a(composer).v
            val base = o2.m_2.a
            val rowModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.d(
                    if (isCorrect) androidx.compose.ui.draw.a_2.c(ng_2.b(base), IndicatorDrawer(4, indicatorColor)) else base,
                    enabled, null, null, onClick, 6,
                ),
                blockSpacing,
            )
            val gap = 4f
            val rowPolicy = i1.h1_2.a(i1.j_2.g(gap), o2.c_2.j, composer, 6)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, rowModifier)
            val nodeFactory = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rowPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            val labelStyle = b8_2.b(composer).g
            val textColor: Long
            // Disabled is tested first, so a disabled correct block gets .t; enabled blocks get .q
            // when correct and .s otherwise.
            if (!enabled) {
                composer.d0(-1768504137)
                textColor = b8_2.a(composer).t
                composer.q(false)
            } else if (isCorrect) {
                composer.d0(-1768502412)
                textColor = b8_2.a(composer).q
                composer.q(false)
            } else {
                composer.d0(-1768500907)
                textColor = b8_2.a(composer).s
                composer.q(false)
            }
            a6_2.b(label, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty and 0xe, 0, 65530)
            // The count's color depends on isCorrect alone, not on enabled; its background uses
            // color .f with q1.e_2.a(8f) and is padded by gap.
            if (badge is CountBadge) {
                composer.d0(1011150056)
                val badgeModifier = androidx.compose.foundation.layout.a_2.n(
                    sf_2.c(base, b8_2.a(composer).f, q1.e_2.a(8f), false, null, 28),
                    gap,
                    1,
                )
                val countText = badge.count.toString()
                val badgeStyle = b8_2.b(composer).k
                val badgeColor: Long
                if (isCorrect) {
                    composer.d0(1011504324)
                    badgeColor = b8_2.a(composer).q
                    composer.q(false)
                } else {
                    composer.d0(1011565859)
                    badgeColor = b8_2.a(composer).s
                    composer.q(false)
                }
                a6_2.b(countText, badgeModifier, badgeColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, badgeStyle, composer, 0, 0, 65528)
                composer.q(false)
            } else if (badge is LoadingBadge) {
                composer.d0(-1768480740)
                ArticleComposables.loadingIndicator(null, composer, 0)
                composer.q(false)
            } else {
                // Any badge that is neither CountBadge nor LoadingBadge throws what b8.u_2.o
                // returns; a null badge falls through to an empty d0/q(false) pair.
                if (badge != null) {
                    throw b8.u_2.o(-1768499191, composer, false)
                }
                composer.d0(-1768479574)
                composer.q(false)
            }
            composer.q(true)
            // usedModifier goes to the restart object: base after this branch, the caller's
            // modifier after the else branch.
            usedModifier = base
        } else {
            composer.W()
            usedModifier = modifier
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = DrawBlockRestart(label, isCorrect, onClick, usedModifier, badge, enabled, changed)
        }
    }

    /**
     * Renders the blocks in a horizontal list scrolled to the first block matching the predicate.
     */
    @JvmStatic
    fun drawBlockList(
        blocks: List<*>,
        visibilityPredicate: (Any?) -> Boolean,
        blockRenderer: e80.l,
        loadingRenderer: Function1<*, *>,
        modifier: o2.p_2?,
        trailingContent: e80.l?,
        itemAction: Function1<*, *>?,
        contentPadding: i1.d1_2?,
        composer: c2.n_2,
        changed: Int,
        defaults: Int,
    ) {
        composer.f0(-1541040670)
        var dirty: Int
        // Each slot is checked only when changed leaves it at 0. The slots are blocks 2 or 4 (the
        // 8 bit of changed picks composer.i over composer.g), visibilityPredicate 16/32,
        // blockRenderer 128/256, loadingRenderer 1024/2048 and modifier 8192/16384.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.g(blocks) else composer.i(blocks)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(visibilityPredicate)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(blockRenderer)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(loadingRenderer)) 2048 else 1024)
        }
        val modifierDefault = defaults and 0x10
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 16384 else 8192)
        }
        var currentTrailing = trailingContent
        // With 0x20 set in defaults, trailing content skips composer.i and takes 65536; both
        // accepting paths below later clear that slot with 0x70000.inv().
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if ((defaults and 0x20) == 0 && composer.i(trailingContent)) 131072 else 65536)
        }
        var flags = dirty or 0x180000
        val paddingDefault = defaults and 0x80
        var currentPadding = contentPadding
        if (paddingDefault != 0) {
            flags = dirty or 0xd80000
        } else if ((0xc00000 and changed) == 0) {
            flags = flags or (if (composer.g(contentPadding)) 8388608 else 4194304)
        }
        val currentItemAction: Function1<*, *>?
        if (composer.T(flags and 1, (flags and 0x492493) != 4793490)) {
            // The second argument of composer.T is false only when flags has 2, 16, 128, 1024,
            // 8192, 65536, 0x80000 and 0x400000 set and 1 clear; 0x80000 is always set by
            // 0x180000.
            composer.Y()
            val empty = c2.j_2.a
            // With bit 1 of changed set and composer.B() false, the arguments stay as passed.
            // Otherwise the flagged defaults are filled in: modifier becomes o2.m_2.a, trailing
            // becomes DefaultTrailingContent.instance and padding becomes a_2.a(0.0f, 0.0f, 3).
            if ((changed and 1) != 0 && !composer.B()) {
                composer.W()
                if ((defaults and 0x20) != 0) {
                    flags = flags and 0x70000.inv()
                }
                currentItemAction = itemAction
            } else {
                if (modifierDefault != 0) {
                    currentModifier = o2.m_2.a
                }
                if ((defaults and 0x20) != 0) {
                    flags = flags and 0x70000.inv()
                    currentTrailing = DefaultTrailingContent.instance
                }
                var cachedAction = composer.O()
                if (cachedAction === empty) {
                    cachedAction = a10.l(22)
                    composer.o0(cachedAction)
                }
                currentItemAction = cachedAction as Function1<*, *>
                if (paddingDefault != 0) {
                    currentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 0.0f, 3)
                }
            }
            composer.r()
            // indexOfFirst returns -1 for no match or an empty list, which is clamped to 0. With
            // the predicate true only for blocks[2] and blocks[5], activeIndex is 2.
            var activeIndex = blocks.indexOfFirst { visibilityPredicate(it) }
            if (activeIndex < 0) {
                activeIndex = 0
            }
            val listState = k1.h0_2.a(0, composer, 0, 3)
            val scrollOffset = (composer.k(o3.l1_2.h) as k4.c_2).a0(-72f)
            val blockCount: Int = blocks.size
            val effectChanged = composer.g(listState) or composer.e(activeIndex) or composer.e(scrollOffset)
            var scrollEffect = composer.O()
            if (effectChanged || scrollEffect === empty) {
                scrollEffect = ScrollToActiveEffect(listState, activeIndex, scrollOffset, null)
                composer.o0(scrollEffect)
            }
            c2.b_2.g(blockCount, activeIndex, scrollEffect as Function2<*, *, *>, composer)
            val alignment = o2.c_2.k
            val arrangement = i1.j_2.g(4f)
            // Content is rebuilt when a slot holds its larger value (blocks 4, visibilityPredicate
            // 32, blockRenderer 256, loadingRenderer 2048, trailing 131072) or a recheck says so.
            // Blocks are rechecked through composer.i when the 8 bit is set. Trailing content is
            // rechecked through composer.g when its slot is 0 or has 0x40000 set, the cases where
            // the xor result exceeds 131072. Modifier and padding are left out of this test and go
            // straight to s8_2.b.
            val contentChanged = ((flags and 0xe) == 4 || ((flags and 8) != 0 && composer.i(blocks))) or
                ((flags and 0x380) == 256) or
                ((((0x70000 and flags) xor 0x30000) > 131072 && composer.g(currentTrailing)) || (flags and 0x30000) == 131072) or
                ((flags and 0x70) == 32) or
                ((flags and 0x1c00) == 2048) or
                ((0x380000 and flags) == 1048576)
            var content = composer.O()
            if (contentChanged || content === empty) {
                content = BlockListContent(blocks, blockRenderer, currentTrailing, visibilityPredicate, loadingRenderer, currentItemAction)
                composer.o0(content)
            }
            // The flag argument shifts the modifier slot down 12 and the padding slot down 15,
            // then adds 0x36000. With both defaulted, 0x6000 gives 6 and 0xc00000 gives 0x180, so
            // the result is 0x36186.
            s8_2.b(
                currentModifier, listState, currentPadding, arrangement, alignment, null, false, null,
                content as Function1<*, *>, composer,
                ((flags shr 12) and 0xe) or 0x36000 or ((flags shr 15) and 0x380), 456,
            )
        } else {
            composer.W()
            currentItemAction = itemAction
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = DrawBlockListRestart(
                blocks, visibilityPredicate, blockRenderer, loadingRenderer, currentModifier,
                currentTrailing, currentItemAction, currentPadding, changed, defaults,
            )
        }
    }
}
