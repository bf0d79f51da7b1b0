/*
 * Collects items into its own ArrayList, filled either from transformed ResultBuilderData values
 * or from the elements of an ArrayBackedList.
 */
package ocr.result;

import app.ui2.ArrayBackedList;
import app.ui2.ResultBuilderData;
import app.ui2.TitleWithValueCompanion;

import app.compat.AppServices;

import java.util.ArrayList;

public final class ResultBuilder {
    public final ArrayList items;

    public ResultBuilder(ResultBuilderData classInfo) {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        // getClass throws NullPointerException on a null record before the list is filled.
        classInfo.getClass();
        arrayList.addAll(TitleWithValueCompanion.transform(classInfo.values, new AppServices(3)));
    }

    public ResultBuilder(ArrayBackedList arrayBackedList) {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        // addAll copies the element references, so later adds or removals on the source list do
        // not show here.
        arrayList.addAll(arrayBackedList);
    }
}
