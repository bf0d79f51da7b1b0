/*
 * Builds annotated text that marks a value with one colour span style. A value of up to eight
 * characters is styled in full. A longer value has its head and tail styled and its middle left
 * plain. The result is paired with `AuthRepository.DEFAULT`. Equality and hashing depend only on
 * the colour, so two transforms with the same colour are interchangeable.
 */
package app.wallet3;

import app.common.model.AnnotatedTextTransform;
import app.common.model.AuthRepository;
import app.common.model.RequestResult;
import app.common.model.TextStyleDefaults;
import app.graphics.paint.ColorKt;
import app.results.LongHasher;
import app.text3.AnnotatedBuilder;
import app.text3.ModifierOwner;
import app.text3.SpanStyleSpec;

import kotlin.Unit;
import kotlin.text.v_2;

public final class SpacedTextTransformation implements AnnotatedTextTransform {
    public final long color;

    public SpacedTextTransformation(long j) {
        this.color = j;
    }

    @Override // app.common.model.AnnotatedTextTransform
    public final RequestResult transform(ModifierOwner modifierOwner) {
        String str = modifierOwner.text;
        AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
        // Only the colour is set here; every other slot is passed as zero or null.
        SpanStyleSpec spanStyleSpec = new SpanStyleSpec(this.color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
        // Exactly eight characters still takes this branch. The else branch therefore always sees
        // at least nine characters, so its middle substring is never empty.
        if (str.length() <= 8) {
            // Each push is matched by a `pop` in `finally`, so the style scope closes even if
            // `append` throws.
            int styleIndex = annotatedBuilder.pushStyle(spanStyleSpec);
            try {
                annotatedBuilder.append(str);
            } finally {
                annotatedBuilder.pop(styleIndex);
            }
        } else {
            // Longer values get the style on their first and last four characters only.
            int styleIndex = annotatedBuilder.pushStyle(spanStyleSpec);
            try {
                annotatedBuilder.append(v_2.f0(4, str));
                Unit unit = Unit.INSTANCE;
            } finally {
                annotatedBuilder.pop(styleIndex);
            }
            // The unstyled middle runs from index 4 up to length minus 4. For "ABCDEFGHIJ" (length
            // 10) that is substring(4, 6), which is "EF".
            annotatedBuilder.append(str.substring(4, str.length() - 4));
            int tailStyleIndex = annotatedBuilder.pushStyle(spanStyleSpec);
            try {
                annotatedBuilder.append(v_2.g0(4, str));
            } finally {
                annotatedBuilder.pop(tailStyleIndex);
            }
        }
        ModifierOwner h = annotatedBuilder.build();
        TextStyleDefaults textStyleDefaults = AuthRepository.DEFAULT;
        return new RequestResult(h, textStyleDefaults);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof SpacedTextTransformation)) {
            return false;
        }
        // Any object that is not a `SpacedTextTransformation`, null included, is unequal.
        // Otherwise only the two colours are compared.
        return ColorKt.colorEquals(this.color, ((SpacedTextTransformation) obj).color);
    }

    public final int hashCode() {
        int i = ColorKt.defaultValue;
        // The hash is derived from the colour alone, matching `equals`. Equal colours always give
        // equal hashes.
        return LongHasher.hash(this.color) * 31 + 4;
    }
}
