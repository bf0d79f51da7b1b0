/*
 * A single Function1 with three behaviours chosen by kind. Kinds 0 and 1 take a ThemeColors and
 * pick a color by whether target is null. Any other kind takes a List, removes every element of
 * target's class and hands the rest, with target, to CollectionUtils.plus.
 */
package app.account.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.graphics.paint.ColorKt;

import app.ui.theme.ThemeColors;

import kotlin.jvm.functions.Function1;

import collections.CollectionUtils;

public final class FavoriteMapFunction implements Function1 {
    public final Object target;
    public final int kind;

    public FavoriteMapFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        ArrayList arrayList;
        ThemeColors colors;
        long l;
        Object current;
        switch (kind) {
            case 0:
                colors = (ThemeColors) value;
                current = target;
                // A non-null target gives selectedColor; a null target gives defaultColor.
                l = (current != null ?  colors.selectedColor : colors.defaultColor);
                return new ColorKt(l);
            case 1:
                colors = (ThemeColors) value;
                current = target;
                // A null target gives neutralColor; a non-null target gives highlightColor.
                l = (current == null ?  colors.neutralColor : colors.highlightColor);
                return new ColorKt(l);
            default:
                // Both target and every list element must be non-null, because getClass is called
                // on each. Example: [A1, B1] with target A2 keeps B1 and passes [B1] and A2 to
                // CollectionUtils.plus.
                List items = (List) value;
                arrayList = new ArrayList<Object>();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    current = target;
                    // Drop every element of the same class as the target; the target is appended afterwards.
                    if (next.getClass() != current.getClass()) {
                        arrayList.add(next);
                    }
                }
                return CollectionUtils.plus(arrayList, target);
        }
    }
}
