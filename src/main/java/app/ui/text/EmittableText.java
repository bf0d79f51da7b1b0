/*
 * Mutable text node holding a string, style, modifier and line limit, which this package's factory
 * and setters create and fill in. A fresh node has empty text, a null style, an Integer.MAX_VALUE
 * line limit and the Modifier companion.
 */
package app.ui.text;

import utils.MapHashing;

import layout.CacheEntry;
import androidx.compose.ui.Modifier;

public final class EmittableText implements CacheEntry {

    public Modifier modifier;
    public int maxLines;
    public TextStyle style;
    public String text = "";

    public EmittableText() {
        this.maxLines = Integer.MAX_VALUE;
        this.modifier = androidx.compose.ui.Modifier.Companion;
    }

    @Override
    public final CacheEntry copy() {
        // Copy is shallow: the modifier and style objects are shared. A new field must be added
        // here too, or copies will lose it.
        EmittableText emittableText = new EmittableText();
        emittableText.modifier = this.modifier;
        emittableText.text = this.text;
        emittableText.style = this.style;
        emittableText.maxLines = this.maxLines;
        return emittableText;
    }

    @Override
    public final Modifier getModifier() {
        return this.modifier;
    }

    @Override
    public final void setModifier(Modifier modifier) {
        this.modifier = modifier;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EmittableText(");
        sb.append(this.text);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", modifier=");
        sb.append(this.modifier);
        sb.append(", maxLines=");
        return MapHashing.appendAndClose(sb, this.maxLines, ')');
    }
}
