/*
 * Composable wrappers that lay out a vertical or a horizontal lazy list by forwarding to
 * ComposeUtils.ListContent, plus helpers that require the kotlinx Json format and a parser for
 * rate tables. The list functions follow Compose's calling convention. The caller's changed mask
 * records, in three-bit slots, whether each argument is known to be same, different or static.
 * Each function fills the unknown slots by asking the composer, skips its body when nothing
 * differs, and otherwise resolves default arguments before passing a repacked mask down. Each ends
 * by giving the restart scope a block that holds the resolved arguments. lazyRowWithoutOverscroll
 * resolves its own defaults and then calls lazyRow with an explicit overscroll effect.
 */
package app.util3;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;

import animation.SplineDecay;
import animationcore.DecayAnimationSpec;
import collections.CollectionHelpers;
import collections.MapHelpers;
import com.garmetor.jaldalia.feature.dashboard.data.entity.QuoteNetworkModel2;
import app.interop.Utils;
import gestures.DefaultFlingBehavior;
import gestures.FlingBehavior;
import layout.Arrangement;
import layout.HorizontalArrangement;
import layout.PaddingValues;
import layout.StartArrangement;
import layout.TopBottomArrangement;
import layout.VerticalArrangement;
import lazy.LazyColumnRestart;
import lazy.LazyListState;
import lazy.LazyListStateFactory;
import lazy.LazyRowDefaultsRestart;
import lazy.LazyRowRestart;
import overscroll.OverscrollEffect;
import overscroll.OverscrollEffects;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.Composer;
import runtime.RestartScope;
import debug.tokens.Alignment;
import debug.tokens.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import debug.tokens.VerticalAlignment;

/**
 * Only static members are declared, so no instance state is shared between calls.
 */
public abstract class DashboardUtils {
    // Bit n of "defaults" marks parameter n as not supplied by the caller.
    public static final void lazyColumn(
            Modifier modifier,
            LazyListState listState,
            PaddingValues contentPadding,
            boolean reverseLayout,
            VerticalArrangement verticalArrangement,
            HorizontalAlignment horizontalAlignment,
            FlingBehavior flingBehavior,
            boolean userScrollEnabled,
            OverscrollEffect overscrollEffect,
            Function1 content,
            Composer composer,
            int changed,
            int defaults) {
        // Opens the restart group that endRestartGroup closes at the end, on both the executing
        // and the skipping path.
        composer.startRestartGroup(53695811);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        // The modifier owns slot 0 (mask 6). A defaulted modifier is marked static (6). A slot the
        // caller left at 0 gets 4 if the composer saw a change and 2 if not. A slot the caller
        // already filled is kept as given.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        LazyListState listState2 = listState;
        // The list state uses slot 1 (mask 48). A defaulted state is never compared and is marked
        // same (16), because the value that matters is the one created further down.
        if ((changed & 48) == 0) {
            dirty |= ((defaults & 2) == 0 && composer.changed(listState)) ? 32 : 16;
        }
        int paddingDefault = defaults & 4;
        PaddingValues contentPadding2;
        if (paddingDefault != 0) {
            // contentPadding follows the same pattern in slot 2 (mask 384): 384 means static, 256
            // different and 128 same.
            dirty |= 384;
            contentPadding2 = contentPadding;
        } else if ((changed & 384) == 0) {
            contentPadding2 = contentPadding;
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        } else {
            contentPadding2 = contentPadding;
        }
        int reverseDefault = defaults & 8;
        if (reverseDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            // reverseLayout is a primitive, so it is compared with changedFlag rather than
            // changed.
            dirty |= composer.changedFlag(reverseLayout) ? 2048 : 1024;
        }
        VerticalArrangement verticalArrangement2 = verticalArrangement;
        if ((changed & 24576) == 0) {
            // verticalArrangement (slot 4, defaults bit 16) is compared only when the caller
            // supplied it, like the list state.
            dirty |= ((defaults & 16) == 0 && composer.changed(verticalArrangement)) ? 16384 : 8192;
        }
        int alignmentDefault = defaults & 32;
        HorizontalAlignment horizontalAlignment2;
        if (alignmentDefault != 0) {
            dirty |= 196608;
            horizontalAlignment2 = horizontalAlignment;
        } else if ((196608 & changed) == 0) {
            horizontalAlignment2 = horizontalAlignment;
            dirty |= composer.changed(horizontalAlignment) ? 131072 : 65536;
        } else {
            horizontalAlignment2 = horizontalAlignment;
        }
        // Fling behavior, userScrollEnabled and overscrollEffect are not compared. An unknown
        // fling slot becomes same (524288), userScrollEnabled becomes static (12582912), and an
        // unknown overscroll slot becomes same (33554432).
        if ((1572864 & changed) == 0) {
            dirty |= 524288;
        }
        int dirty2 = 12582912 | dirty;
        // When the overscroll slot is also unknown, dirty2 is rebuilt from dirty with both marks
        // at once: 12582912 + 33554432 = 46137344.
        if ((100663296 & changed) == 0) {
            dirty2 = 46137344 | dirty;
        }
        if ((805306368 & changed) == 0) {
            // content is compared by identity with changedInstance; its slot 9 occupies bits
            // 28-30.
            dirty2 |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        FlingBehavior flingBehavior2;
        OverscrollEffect overscrollEffect2;
        // 306783379 selects bit 0 and the low "same" bit of each slot 0-9. Skipping is possible
        // only when every slot reads same or static and the force bit is clear. For example, a
        // changed modifier leaves bit 1 at 0, the test is true and the body runs.
        if (composer.shouldExecute((306783379 & dirty2) != 306783378, dirty2 & 1)) {
            // startDefaults and endDefaults bracket the default computation so that it forms its
            // own group, which a recomposition can skip.
            composer.startDefaults();
            int dirty3;
            // Bit 0 of changed together with valid defaults means the defaults were already
            // computed: the defaults group is skipped and the received arguments are used as they
            // are.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    // -113 is the complement of 112. A defaulted list state therefore has its slot
                    // cleared to uncertain, so ListContent compares the state itself instead of
                    // trusting the same mark set above.
                    dirty2 &= -113;
                }
                flingBehavior2 = flingBehavior;
                overscrollEffect2 = overscrollEffect;
                // -57345 clears the arrangement slot when it was defaulted. -238551041 always
                // clears the fling (3670016) and overscroll (234881024) slots, whose marks came
                // from no comparison.
                dirty3 = ((defaults & 16) != 0 ? dirty2 & -57345 : dirty2) & -238551041;
            } else {
                // This branch covers a first composition or invalid defaults, so every defaulted
                // argument is computed afresh.
                modifier2 = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier2;
                if ((defaults & 2) != 0) {
                    listState2 = LazyListStateFactory.remember(0, composer, 0, 3);
                    dirty2 &= -113;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    // A defaulted padding is zero on all four sides.
                    contentPadding2 = new PaddingValues(zero, zero, zero, zero);
                }
                // reverseLayout must be settled before the arrangement below, because the default
                // arrangement depends on it.
                if (reverseDefault != 0) {
                    reverseLayout = false;
                }
                if ((defaults & 16) != 0) {
                    // Top for normal order and Bottom when reversed; for example, reverseLayout
                    // true with defaults bit 16 set gives Bottom. The slot is cleared because the
                    // value was just computed.
                    TopBottomArrangement arrangement = !reverseLayout ? Arrangement.TOP : Arrangement.BOTTOM;
                    dirty2 &= -57345;
                    verticalArrangement2 = arrangement;
                }
                if (alignmentDefault != 0) {
                    horizontalAlignment2 = Alignment.START;
                }
                // The fling behavior is stored in the composer and rebuilt only when the decay
                // spec changes or nothing is stored yet. androidx.compose.runtime.Composer.Companion.getEmpty() marks the empty slot.
                DecayAnimationSpec decaySpec = SplineDecay.remember(composer);
                boolean decayChanged = composer.changed(decaySpec);
                Object remembered = composer.rememberedValue();
                if (decayChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new DefaultFlingBehavior(decaySpec);
                    composer.updateRememberedValue(remembered);
                }
                DefaultFlingBehavior defaultFling = (DefaultFlingBehavior) remembered;
                // In this branch the overscroll effect, the fling behavior and userScrollEnabled =
                // true are set whatever the caller passed.
                overscrollEffect2 = OverscrollEffects.remember(composer);
                flingBehavior2 = defaultFling;
                dirty3 = dirty2 & -238551041;
                userScrollEnabled = true;
            }
            composer.endDefaults();
            // The repacked mask follows ListContent's parameter order. Slots 0-3 keep their bits,
            // and 24576 marks the literal true in slot 4 as static. dirty3 >> 3 moves a slot one
            // place down, so userScrollEnabled goes from bits 22-24 to mask 3670016. << 12 moves a
            // slot four places up. The second int carries the slots of the later parameters.
            ComposeUtils.ListContent(modifier2, listState2, contentPadding2, reverseLayout, true, flingBehavior2, userScrollEnabled, overscrollEffect2, horizontalAlignment2, verticalArrangement2, null, null, content, composer,
                    dirty3 & 14 | 24576 | dirty3 & 112 | dirty3 & 896 | dirty3 & 7168 | dirty3 >> 3 & 3670016 | dirty3 << 12 & 1879048192,
                    dirty3 >> 12 & 14 | dirty3 >> 18 & 7168, 6400);
        } else {
            // Skipped body: nothing is re-emitted, and the received fling and overscroll values
            // are kept only so that the restart block can be built.
            composer.skipToGroupEnd();
            flingBehavior2 = flingBehavior;
            overscrollEffect2 = overscrollEffect;
        }
        RestartScope scope = composer.endRestartGroup();
        // The restart block stores the resolved values together with the caller's original changed
        // and defaults masks.
        if (scope != null) {
            scope.updateBlock = new LazyColumnRestart(modifier2, listState2, contentPadding2, reverseLayout, verticalArrangement2, horizontalAlignment2, flingBehavior2, userScrollEnabled, overscrollEffect2, content, changed, defaults);
        }
    }

    public static final void lazyRow(
            Modifier modifier,
            LazyListState listState,
            PaddingValues contentPadding,
            HorizontalArrangement horizontalArrangement,
            VerticalAlignment verticalAlignment,
            FlingBehavior flingBehavior,
            boolean userScrollEnabled,
            OverscrollEffect overscrollEffect,
            Function1 content,
            Composer composer,
            int changed,
            int defaults) {
        // Same protocol as lazyColumn, except that fling behavior, userScrollEnabled and
        // overscrollEffect are each compared or defaulted individually.
        composer.startRestartGroup(-1884325601);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        LazyListState listState2 = listState;
        if ((changed & 48) == 0) {
            if ((defaults & 2) == 0 && composer.changed(listState)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        int paddingDefault = defaults & 4;
        PaddingValues contentPadding2;
        if (paddingDefault != 0) {
            dirty |= 384;
            contentPadding2 = contentPadding;
        } else if ((changed & 384) == 0) {
            contentPadding2 = contentPadding;
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        } else {
            contentPadding2 = contentPadding;
        }
        // Slot 3 and defaults bit 8 stand for a reverse-layout position this signature lacks; that
        // position is compared as the constant false. So horizontalArrangement sits in slot 4 with
        // defaults bit 16, fling uses bit 64, userScrollEnabled bit 128 and overscroll bit 256.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changedFlag(false) ? 2048 : 1024;
        }
        HorizontalArrangement horizontalArrangement2 = horizontalArrangement;
        if ((changed & 24576) == 0) {
            if ((defaults & 16) == 0 && composer.changed(horizontalArrangement)) {
                dirty |= 16384;
            } else {
                dirty |= 8192;
            }
        }
        int alignmentDefault = defaults & 32;
        VerticalAlignment verticalAlignment2;
        if (alignmentDefault != 0) {
            dirty |= 196608;
            verticalAlignment2 = verticalAlignment;
        } else if ((196608 & changed) == 0) {
            verticalAlignment2 = verticalAlignment;
            dirty |= composer.changed(verticalAlignment) ? 131072 : 65536;
        } else {
            verticalAlignment2 = verticalAlignment;
        }
        FlingBehavior flingBehavior2 = flingBehavior;
        // Fling (slot 6), userScrollEnabled (slot 7) and overscroll (slot 8) are checked the same
        // way as the earlier arguments, unlike lazyColumn.
        if ((1572864 & changed) == 0) {
            if ((defaults & 64) == 0 && composer.changed(flingBehavior)) {
                dirty |= 1048576;
            } else {
                dirty |= 524288;
            }
        }
        int scrollDefault = defaults & 128;
        if (scrollDefault != 0) {
            dirty |= 12582912;
        } else if ((12582912 & changed) == 0) {
            dirty |= composer.changedFlag(userScrollEnabled) ? 8388608 : 4194304;
        }
        OverscrollEffect overscrollEffect2 = overscrollEffect;
        if ((changed & 100663296) == 0) {
            if ((defaults & 256) == 0 && composer.changed(overscrollEffect)) {
                dirty |= 67108864;
            } else {
                dirty |= 33554432;
            }
        }
        if ((changed & 805306368) == 0) {
            dirty |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        // The skip test matches lazyColumn's because all ten slots sit at the same bit positions.
        if (composer.shouldExecute((dirty & 306783379) != 306783378, dirty & 1)) {
            composer.startDefaults();
            // On a recomposition with valid defaults, each defaulted object slot (list state,
            // arrangement, fling, overscroll) is cleared to uncertain. -113, -57345, -3670017 and
            // -234881025 are the complements of their masks.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
                if ((defaults & 64) != 0) {
                    dirty &= -3670017;
                }
                if ((defaults & 256) != 0) {
                    dirty &= -234881025;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    listState2 = LazyListStateFactory.remember(0, composer, 0, 3);
                    dirty &= -113;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    contentPadding2 = new PaddingValues(zero, zero, zero, zero);
                }
                if ((defaults & 16) != 0) {
                    StartArrangement start = Arrangement.START;
                    dirty &= -57345;
                    horizontalArrangement2 = start;
                }
                if (alignmentDefault != 0) {
                    verticalAlignment2 = Alignment.TOP;
                }
                // This builds the same cached fling behavior as lazyColumn, but only when defaults
                // bit 64 is set.
                if ((defaults & 64) != 0) {
                    DecayAnimationSpec decaySpec = SplineDecay.remember(composer);
                    boolean decayChanged = composer.changed(decaySpec);
                    Object remembered = composer.rememberedValue();
                    if (decayChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new DefaultFlingBehavior(decaySpec);
                        composer.updateRememberedValue(remembered);
                    }
                    DefaultFlingBehavior defaultFling = (DefaultFlingBehavior) remembered;
                    dirty &= -3670017;
                    flingBehavior2 = defaultFling;
                }
                if (scrollDefault != 0) {
                    userScrollEnabled = true;
                }
                if ((defaults & 256) != 0) {
                    overscrollEffect2 = OverscrollEffects.remember(composer);
                    dirty &= -234881025;
                }
            }
            composer.endDefaults();
            // shifted moves each slot one place down to match ListContent. For example, fling from
            // slot 6 lands under 458752, userScrollEnabled from slot 7 under 3670016, and
            // overscroll from slot 8 under 29360128.
            int shifted = dirty >> 3;
            ComposeUtils.ListContent(modifier2, listState2, contentPadding2, false, false, flingBehavior2, userScrollEnabled, overscrollEffect2, null, null, verticalAlignment2, horizontalArrangement2, content, composer,
                    dirty & 14 | 24576 | dirty & 112 | dirty & 896 | dirty & 7168 | 458752 & shifted | 3670016 & shifted | shifted & 29360128,
                    dirty >> 12 & 112 | dirty >> 6 & 896 | dirty >> 18 & 7168, 1792);
        } else {
            // Skipped body: the previous output stays, and the incoming values go into the restart
            // block.
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LazyRowRestart(modifier2, listState2, contentPadding2, horizontalArrangement2, verticalAlignment2, flingBehavior2, userScrollEnabled, overscrollEffect2, content, changed, defaults);
        }
    }

    public static final void lazyRowWithoutOverscroll(
            Modifier modifier,
            LazyListState listState,
            PaddingValues contentPadding,
            HorizontalArrangement horizontalArrangement,
            VerticalAlignment verticalAlignment,
            FlingBehavior flingBehavior,
            boolean userScrollEnabled,
            Function1 content,
            Composer composer,
            int changed) {
        composer.startRestartGroup(-1724297413);
        // With no defaults mask, every call compares modifier, list state, fling and content
        // through the composer and fixes the other slots. 208256 = 196608 + 8192 + 3072 + 384
        // marks alignment static, arrangement same, the reverse position static and padding
        // static. 12582912 marks userScrollEnabled static.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changed(listState) ? 32 : 16) | 208256 | (composer.changed(flingBehavior) ? 1048576 : 524288) | 12582912 | (composer.changedInstance(content) ? 67108864 : 33554432);
        HorizontalArrangement horizontalArrangement2;
        VerticalAlignment verticalAlignment2;
        PaddingValues contentPadding2;
        // 38347923 covers bit 0 and the "same" bits of slots 0-8, because content sits in slot 8
        // here.
        if (composer.shouldExecute((38347923 & dirty) != 38347922, dirty & 1)) {
            composer.startDefaults();
            int dirty2;
            // On a recomposition with valid defaults, the received padding, arrangement and
            // alignment are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty2 = dirty & -57345;
                contentPadding2 = contentPadding;
                horizontalArrangement2 = horizontalArrangement;
                verticalAlignment2 = verticalAlignment;
            } else {
                // Otherwise padding, arrangement, alignment and userScrollEnabled are set to zero
                // padding, Start, Top and true whatever the caller passed.
                float zero = 0;
                contentPadding2 = new PaddingValues(zero, zero, zero, zero);
                StartArrangement start = Arrangement.START;
                dirty2 = dirty & -57345;
                verticalAlignment2 = Alignment.TOP;
                horizontalArrangement2 = start;
                userScrollEnabled = true;
            }
            composer.endDefaults();
            // lazyRow receives defaults 0, so it uses every value given. 33554430 keeps slots 0-7
            // (bits 1-24). The overscroll slot stays 0, so lazyRow compares the fresh effect.
            // Content moves from slot 8 to slot 9 by shifting three bits left.
            lazyRow(modifier, listState, contentPadding2, horizontalArrangement2, verticalAlignment2, flingBehavior, userScrollEnabled, OverscrollEffects.remember(composer), content, composer, 33554430 & dirty2 | 1879048192 & dirty2 << 3, 0);
        } else {
            composer.skipToGroupEnd();
            contentPadding2 = contentPadding;
            horizontalArrangement2 = horizontalArrangement;
            verticalAlignment2 = verticalAlignment;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // This restart block receives only changed, since the function has no defaults mask.
            scope.updateBlock = new LazyRowDefaultsRestart(modifier, listState, contentPadding2, horizontalArrangement2, verticalAlignment2, flingBehavior, userScrollEnabled, content, changed);
        }
    }

    /**
     * Any Decoder that is not a JsonDecoder ends in an IllegalStateException naming its Kotlin
     * class, so code after this call can use Json-only operations.
     */
    public static final JsonDecoder asJsonDecoder(Decoder decoder) {
        Object jsonDecoder;
        boolean isJsonDecoder = decoder instanceof JsonDecoder;
        if (isJsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder == null) {
            Class decoderClass = decoder.getClass();
            throw new IllegalStateException(("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + Reflection.factory.getOrCreateKotlinClass(decoderClass)).toString());
        }
        return (JsonDecoder) jsonDecoder;
    }

    /**
     * Mirrors asJsonDecoder for encoders, with the same exception when the encoder is not a
     * JsonEncoder.
     */
    public static final JsonEncoder asJsonEncoder(Encoder encoder) {
        Object jsonEncoder;
        boolean isJsonEncoder = encoder instanceof JsonEncoder;
        if (isJsonEncoder) {
            jsonEncoder = (JsonEncoder) encoder;
        } else {
            jsonEncoder = null;
        }
        if (jsonEncoder == null) {
            Class encoderClass = encoder.getClass();
            throw new IllegalStateException(("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + Reflection.factory.getOrCreateKotlinClass(encoderClass)).toString());
        }
        return (JsonEncoder) jsonEncoder;
    }

    // Each row is an array holding a key followed by two numeric values.
    public static final LinkedHashMap parseRates(JsonElement jsonElement) {
        // Both the element and each row must be JSON arrays, or the jsonArray accessor throws.
        JsonArray rows = JsonElementKt.getJsonArray(jsonElement);
        int expectedCapacity = MapHelpers.mapCapacity(CollectionHelpers.collectionSizeOrDefault(rows, 10));
        // The initial capacity comes from the row count through MapHelpers.mapCapacity and is
        // never below 16.
        int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
        for (JsonElement row : (List<JsonElement>) rows.content) {
            JsonArray columns = JsonElementKt.getJsonArray(row);
            // Columns 1 and 2 are read as primitive text and parsed with Double.parseDouble, so a
            // row with "1.25" and 3 in those columns yields QuoteNetworkModel2(1.25, 3.0).
            // Non-numeric text throws NumberFormatException, and a row with fewer than three
            // columns throws an index error. A repeated key replaces the earlier value but keeps
            // its first position.
            linkedHashMap.put(Utils.getJsonStringAt(columns, 0), new QuoteNetworkModel2(Double.parseDouble(JsonElementKt.getJsonPrimitive(columns.get(1)).getContent()), Double.parseDouble(JsonElementKt.getJsonPrimitive(columns.get(2)).getContent())));
        }
        return linkedHashMap;
    }
}
