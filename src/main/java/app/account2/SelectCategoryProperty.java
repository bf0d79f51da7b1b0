/*
 * Holds one shared property reference, created in the static block for CreateAccountIntents, whose
 * get returns selectAccountTypeIntent from a CreateAccountIntents receiver.
 */
package app.account2;

public final class SelectCategoryProperty extends f80.a0_2 {
    public static final SelectCategoryProperty INSTANCE;

    static {
        INSTANCE = new SelectCategoryProperty(CreateAccountIntents.class, "selectCategory", "getSelectCategory()Lru/evlarex/mvi/UiIntentFactory1;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CreateAccountIntents) receiver).selectAccountTypeIntent;
    }

    public SelectCategoryProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
