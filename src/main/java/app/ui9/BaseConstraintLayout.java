package app.ui9;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.AccountMode;

public abstract class BaseConstraintLayout extends ConstraintLayout implements AccountMode {

    public static final int DEFAULT_MODE = 0;

    /**
     * Passes the subclass's context and a null attribute set.
     */
    protected BaseConstraintLayout(Context context) {
        super(context, null);
    }
}
