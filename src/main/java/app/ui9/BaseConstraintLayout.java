package app.ui9;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.AccountMode;

public abstract class BaseConstraintLayout extends ConstraintLayout implements AccountMode {

    public static final int DEFAULT_MODE = 0;

    /**
     * Passes null for both the context and the attribute set.
     */
    protected BaseConstraintLayout() {
        super(null, null);
    }
}
