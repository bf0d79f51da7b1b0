/*
 * Replaces a ModifierOwner's text with a string built from its length and a bullet, and pairs it
 * with AuthRepository.instance.
 */
package app.common.model;

import app.text3.ModifierOwner;

public final class PasswordVisualTransformation implements AnnotatedTextTransform {
    /**
     * All instances are equal, and hashCode returns a single constant to match.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof PasswordVisualTransformation);
    }

    @Override
    public final int hashCode() {
        return 8226;
    }

    @Override
    public final app.common.model.RequestResult transform(ModifierOwner text) {
        // Masks every character of the text with a bullet.
        String bullet = String.valueOf('\u2022');
        // Only the length of text.value is used; its characters do not reach the output.
        String masked = kotlin.text.s_2.m(text.value.length(), bullet);
        return new app.common.model.RequestResult(
                new ModifierOwner(masked),
                AuthRepository.instance);
    }
}
