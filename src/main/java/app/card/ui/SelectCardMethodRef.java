package app.card.ui;

import reflect.PropertyReference;

/**
 * Property reference to TransferIntents.selectCardMethod. The getter signature string must name
 * UiIntentFactory1 to match the field's type.
 */
public final class SelectCardMethodRef extends PropertyReference {
    public static final SelectCardMethodRef selectCardMethodRef;

    static {
        SelectCardMethodRef selectCardMethodRef2 = new SelectCardMethodRef(TransferIntents.class, "selectCardMethod", "getSelectCardMethod()Lru/evlarex/mvi/UiIntentFactory1;", 0);
        selectCardMethodRef = selectCardMethodRef2;
    }

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).selectCardMethod;
    }

    public SelectCardMethodRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
