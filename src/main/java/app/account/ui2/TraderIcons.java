/*
 * Static holder for four ComposableLambdaImpl instances, created once when the class loads. Two
 * come from IconContent kinds 0 and 1, the more-grid and search icons, and two come from
 * ActionButtons variants 5 and 6. Each is built with its own fixed integer key.
 */
package app.account.ui2;

import app.ui.lambda.ComposableLambdaImpl;
import app.wallet.screen.ActionButtons;

public abstract class TraderIcons {
    public static final ComposableLambdaImpl moreGridIcon;
    public static final ComposableLambdaImpl searchIcon;
    public static final ComposableLambdaImpl actionButtons;
    public static final ComposableLambdaImpl actionButtonsAlt;

    static {
        IconContent factory = new IconContent(0);
        moreGridIcon = new ComposableLambdaImpl(factory, false, -1690827406);

        IconContent factory2 = new IconContent(1);
        searchIcon = new ComposableLambdaImpl(factory2, false, 1781544105);

        ActionButtons factory3 = new ActionButtons(5);
        actionButtons = new ComposableLambdaImpl(factory3, false, 1398825104);

        ActionButtons factory4 = new ActionButtons(6);
        actionButtonsAlt = new ComposableLambdaImpl(factory4, false, 782284385);
    }

}
