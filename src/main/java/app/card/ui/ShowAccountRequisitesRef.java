package app.card.ui;

import reflect.PropertyReference;

/**
 * Property reference to TransferIntents.showAccountRequisites. The getter signature string must
 * match the field's UiIntentFactory0 type.
 */
public final class ShowAccountRequisitesRef extends PropertyReference {
    public static final ShowAccountRequisitesRef showAccountRequisitesRef;

    static {
        ShowAccountRequisitesRef showAccountRequisitesRef2 = new ShowAccountRequisitesRef(TransferIntents.class, "showAccountRequisites", "getShowAccountRequisites()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        showAccountRequisitesRef = showAccountRequisitesRef2;
    }

    @Override
    public final Object get(Object obj) {
        return ((TransferIntents) obj).showAccountRequisites;
    }

    public ShowAccountRequisitesRef(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
