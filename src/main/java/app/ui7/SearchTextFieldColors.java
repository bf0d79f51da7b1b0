/*
 * Value holder for six packed long colors of a search text field. Equality compares each color in
 * turn through r_2.c and stops at the first mismatch. Hashing folds all six longs into a running
 * result built with 31. toString renders each color with r_2.i and assembles the labelled text in
 * three builder steps.
 */
package app.ui7;

import app.animation.SpecialEffectsUtil;

import component.ComponentHolder;

import glance.GlanceUtils;

import hashing.MapHashing;

import strings.StringConcat;

import app.graphics.paint.r_2;

public final class SearchTextFieldColors {

    public final long textColor;
    public final long cursorColor;
    public final long borderColor;
    public final long backgroundColor;
    public final long placeholderColor;
    public final long contentColor;

    public SearchTextFieldColors(long textColor, long cursorColor, long borderColor, long backgroundColor, long placeholderColor, long contentColor) {
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.placeholderColor = placeholderColor;
        this.contentColor = contentColor;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(!(obj instanceof SearchTextFieldColors)) {
            return false;
        } else if(!r_2.c(this.textColor, ((SearchTextFieldColors) obj).textColor)) {
            return false;
        } else if(!r_2.c(this.cursorColor, ((SearchTextFieldColors) obj).cursorColor)) {
            return false;
        } else if(!r_2.c(this.borderColor, ((SearchTextFieldColors) obj).borderColor)) {
            return false;
        } else if(!r_2.c(this.backgroundColor, ((SearchTextFieldColors) obj).backgroundColor)) {
            return false;
        } else if(!r_2.c(this.placeholderColor, ((SearchTextFieldColors) obj).placeholderColor)) {
            return false;
        } else {
            // Once the first five colors are equal, the result rests on contentColor alone.
            return r_2.c(this.contentColor, ((SearchTextFieldColors) obj).contentColor);
        }
    }

    public int hashCode() {
        int stability = r_2.h;
        // textColor's hash times 31 seeds the result; each of the next four colors is combined
        // with it and 31 by MapHashing.combine, and contentColor's hash is added last without a
        // further multiply.
        int result = ComponentHolder.hashLong(this.textColor) * 31;
        int result2 = MapHashing.combine(this.cursorColor, result, 31);
        int result3 = MapHashing.combine(this.borderColor, result2, 31);
        int result4 = MapHashing.combine(this.backgroundColor, result3, 31);
        int result5 = MapHashing.combine(this.placeholderColor, result4, 31);
        return ComponentHolder.hashLong(this.contentColor) + result5;
    }

    public String toString() {
        String str = r_2.i(this.textColor);
        String str2 = r_2.i(this.cursorColor);
        String str3 = r_2.i(this.borderColor);
        String str4 = r_2.i(this.backgroundColor);
        String str5 = r_2.i(this.placeholderColor);
        String str6 = r_2.i(this.contentColor);
        // The first builder step writes the labels and values for the text and cursor colors plus
        // the border label; the next two steps continue from the border value, so the argument
        // order must stay aligned with the labels.
        StringBuilder sb = StringConcat.newBuilder("SearchTextFieldColors(textColor=", str, ", cursorColor=", str2, ", borderColor=");
        GlanceUtils.appendStrings(sb, str3, ", backgroundColor=", str4, ", placeholderColor=");
        return SpecialEffectsUtil.appendFour(sb, str5, ", contentColor=", str6, ")");
    }
}
