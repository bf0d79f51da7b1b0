/*
 * Renders annotated text as separate interactive items, one for each non-empty annotated range.
 * The constructor rewrites every annotation through CacheEntry.RANGE_MAPPER and keeps the rebuilt
 * text in entries. renderItems walks those ranges on each composition, giving each one an
 * interaction source, a modifier chain ending in an ActionModifier, and a click handler. Where a
 * range carries styles, it also gets a state holder whose flags go to renderTags. renderTags
 * passes the callback with every flag and style as keys to c2.b_2.e, together with a remembered
 * CentOption.
 */
package app.feature.screen;

import java.util.ArrayList;
import java.util.List;

import app.animation.MultiCaseLambda;
import app.coroutine2.MultiStateContinuation;
import interaction.MapHashing;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import d90.r0_2;
import ui.SwitchingComposableLambda;

public final class ExpandableListContent {
    public y3.g_2 entries;
    public final c2.h1_2 selectedKey = c2.b_2.v(null);
    public final m2.q_2 cache;

    public ExpandableListContent(y3.g_2 annotated) {
        // The mapper returns a list for each range, which may hold several ranges or none.
        CacheEntry transform = CacheEntry.RANGE_MAPPER;
        y3.d_2 builder = new y3.d_2(annotated);
        ArrayList arrayList = builder.c;

        // replace every range by the ranges the transform maps it to
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            y3.c_2 entry = (y3.c_2) arrayList.get(i);
            List list = (List) transform.invoke(entry.a(Integer.MIN_VALUE));
            ArrayList arrayList3 = new ArrayList(list.size());
            for (int i2 = 0; i2 < list.size(); i2++) {
                y3.e_2 range = (y3.e_2) list.get(i2);
                // Only fields a to d of each mapped range are copied into the new entry.
                arrayList3.add(new y3.c_2(range.a, range.b, range.c, range.d));
            }
            CollectionsKt.addAll(arrayList2, arrayList3);
        }
        // The replacement list is filled before this clear, so the loop read only original ranges.
        // Refilling the builder's own list in place is what makes builder.h() produce the mapped
        // ranges.
        arrayList.clear();
        arrayList.addAll(arrayList2);
        this.entries = builder.h();
        this.cache = new m2.q_2();
    }

    /**
     * Gets a bound c from the layout's b field at index f - 1 and clips the entry's end to it,
     * returning null when the entry starts at or after c. Example: with c = 50, a range from 40 to
     * 60 becomes 40 to 50, and a range from 55 to 60 gives null.
     */
    public static y3.e_2 clipEntry(y3.e_2 entry, y3.k0_2 layout) {
        y3.p_2 paragraphs = layout.b;
        int c = paragraphs.c(paragraphs.f - 1, false);
        if (entry.b < c) {
            return y3.e_2.a(entry, null, Math.min(entry.c, c), 11);
        }
        return null;
    }

    public final void renderItems(int i, c2.n_2 composer) {
        composer.f0(1154651354);
        // 4 marks this instance as changed and 2 as unchanged, merged with the caller's flags.
        // Example: i = 0 with this unchanged gives 2, so T receives false as its second argument.
        int i2 = (composer.i(this) ? 4 : 2) | i;
        if (composer.T(i2 & 1, (i2 & 3) != 2)) {
            o3.x0_2 density = (o3.x0_2) composer.k(o3.l1_2.r);
            List<y3.e_2> entries = this.entries.a(this.entries.b.length());
            for (int i3 = 0; i3 < entries.size(); i3++) {
                y3.e_2 entry = entries.get(i3);
                Object obj = entry.a;
                // empty ranges get no item
                if (entry.b != entry.c) {
                    composer.d0(1386075176);
                    Object remembered = composer.O();
                    Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new interaction source is made only when the slot holds the empty marker.
                    if (remembered == emptyMarker) {
                        remembered = MapHashing.rememberInteractionSource(composer);
                    }
                    g1.l eventChannel = (g1.l) remembered;
                    o3.l3_2 drawBehindKt = new o3.l3_2(9, this, entry);
                    androidx.compose.ui.Modifier j = androidx.compose.foundation.a_2.h(
                            v3.n_2.a(androidx.compose.ui.graphics.a_2.a(androidx.compose.ui.Modifier.Companion, drawBehindKt), false,
                                    CacheEntry.SEMANTICS_BLOCK)
                                    .j(new ActionModifier(new androidx.camera.core.streamsharing.c_2(18, this, entry))),
                            eventChannel);
                    h3.n_2.a.getClass();
                    androidx.compose.ui.Modifier i4 = h3.p_2.f(j, h3.p_2.b);
                    // The click handler is rebuilt and stored with o0 when this object, the entry
                    // or the density changed, or on first use; otherwise the remembered handler is
                    // reused.
                    boolean g = composer.i(this) | composer.g(entry) | composer.i(density);
                    Object clickHandler = composer.O();
                    if (g || clickHandler == emptyMarker) {
                        Function0 function0 = new androidx.fragment.app.n_2(8, this, entry, density);
                        composer.o0(function0);
                        clickHandler = function0;
                    }
                    i1.p_2.a(androidx.compose.foundation.a_2.e(i4, eventChannel, null, null, (Function0) clickHandler, 508), composer, 0);
                    y3.o_2 textSpanData = (y3.o_2) obj;
                    y3.l0_2 styles = textSpanData.a();
                    // Null styles count as none. The branch runs only when at least one of the
                    // four style fields a to d is set.
                    if (styles != null
                            ? (styles.a != null || styles.b != null || styles.c != null || styles.d != null)
                            : false) {
                        composer.d0(1386898319);
                        Object stateValue = composer.O();
                        // The state holder is built once, around this item's interaction source,
                        // and then reused from the slot.
                        if (stateValue == emptyMarker) {
                            ContactListFieldCompanion carouselItem = new ContactListFieldCompanion(eventChannel);
                            composer.o0(carouselItem);
                            stateValue = carouselItem;
                        }
                        ContactListFieldCompanion carouselItem2 = (ContactListFieldCompanion) stateValue;
                        Unit unit = Unit.INSTANCE;
                        Object observer = composer.O();
                        if (observer == emptyMarker) {
                            Function2 observerEffect = new MultiStateContinuation(carouselItem2, null, 9);
                            composer.o0(observerEffect);
                            observer = observerEffect;
                        }
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, (Function2) observer, composer, 0);
                        c2.e1_2 flags = carouselItem2.stateFlags;
                        // Reads single bits of the flags: 2 gives z, 1 gives z2 and 4 gives z3.
                        // Example: flags 5 give false, true, true.
                        boolean z = (flags.g() & 2) != 0;
                        boolean z2 = (flags.g() & 1) != 0;
                        boolean z3 = (flags.g() & 4) != 0;
                        y3.l0_2 styles2 = textSpanData.a();
                        y3.e0_2 style = styles2 != null ? styles2.a : null;
                        y3.l0_2 styles3 = textSpanData.a();
                        y3.e0_2 style2 = styles3 != null ? styles3.b : null;
                        y3.l0_2 styles4 = textSpanData.a();
                        y3.e0_2 style3 = styles4 != null ? styles4.c : null;
                        y3.l0_2 styles5 = textSpanData.a();
                        // These seven values are the keys renderTags reports to the composer; a
                        // change in any of them marks the call as changed.
                        Object[] objArr = new Object[]{z, z2, z3, style, style2, style3, styles5 != null ? styles5.d : null};
                        boolean g2 = composer.i(this) | composer.g(entry);
                        Object styleHandler = composer.O();
                        // Rebuilt only when this object or the entry changed, or when the slot is
                        // empty.
                        if (g2 || styleHandler == emptyMarker) {
                            Function1 onStyleChange = new o3.l3_2(8, this, entry, carouselItem2);
                            composer.o0(onStyleChange);
                            styleHandler = onStyleChange;
                        }
                        // Shifting moves this instance's change bit into the slot renderTags reads
                        // for this: 4 becomes 0x100 and 2 becomes 0x80.
                        renderTags(objArr, (Function1) styleHandler, composer, (i2 << 6) & 0x380);
                        composer.q(false);
                    } else {
                        // Even branches with nothing to show open and close a group, so every path
                        // through an item leaves the same group structure.
                        composer.d0(1388926990);
                        composer.q(false);
                    }
                    composer.q(false);
                } else {
                    composer.d0(1388940878);
                    composer.q(false);
                }
            }
        } else {
            composer.W();
        }
        c2.q1_2 updater = composer.u();
        if (updater != null) {
            // The stored block captures the caller's i, not the derived i2.
            updater.d = new MultiCaseLambda(this, i, 22);
        }
    }

    public final void renderTags(Object[] objArr, Function1 function1, c2.n_2 composer, int i) {
        c2.n_2 composer2 = composer;
        int i2 = i;
        composer2.f0(-2083052099);
        // Bits 0x30 describe the callback and 0x180 this instance; each is worked out from the
        // composer only when the caller left it zero.
        if ((i2 & 0x30) == 0) {
            i2 |= composer2.i(function1) ? 0x20 : 0x10;
        }
        if ((i2 & 0x180) == 0) {
            i2 |= composer2.i(this) ? 0x100 : 0x80;
        }
        // Keys are checked inside a group sized to the array length; any key the composer reports
        // sets bit 4.
        composer2.a0(-416604407, objArr.length);
        for (Object obj : objArr) {
            i2 |= composer2.i(obj) ? 4 : 0;
        }
        composer2.q(false);
        // With no key reported, bit 2 is set instead, so the low bits are never left zero.
        if ((i2 & 0xe) == 0) {
            i2 |= 2;
        }
        // 147 is 0x93. The body is skipped only when the masked flags equal 146, meaning this, the
        // callback and the keys all carry their unchanged bits and bit 1 is clear.
        if (composer2.T(i2 & 1, (i2 & 147) != 146)) {
            // the callback followed by all the keys
            r0_2 builder = new r0_2(2);
            builder.a(function1);
            builder.e(objArr);
            ArrayList arrayList = builder.a;
            Object[] result = arrayList.toArray(new Object[arrayList.size()]);
            // (i2 & 0x70) == 0x20 holds when the callback was reported changed, so the CentOption
            // is rebuilt when this object or the callback changed.
            boolean g = composer2.i(this) | ((i2 & 0x70) == 0x20);
            Object remembered = composer.O();
            if (g || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new CentOption(this, function1, 1);
                composer2.o0(remembered);
            }
            c2.b_2.e(result, (Function1) remembered, composer2);
        } else {
            composer.W();
        }
        c2.q1_2 updater = composer.u();
        if (updater != null) {
            // The restart block captures the original keys, callback and flags.
            updater.d = new SwitchingComposableLambda(this, objArr, function1, i, 6);
        }
    }
}
