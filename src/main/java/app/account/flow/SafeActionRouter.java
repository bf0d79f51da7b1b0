/*
 * Holds only a selector and uses it to pick one of several small accessors or side effects. The
 * argument is cast to the type that case expects, and the case returns a field, a derived value or
 * Unit. Cases that project accounts, platforms, config values and form fields sit beside cases
 * that set semantics, build an animation holder or encode a query parameter. The whole switch runs
 * inside a try that hands every Throwable to sneakyThrow.
 */
package app.account.flow;

import app.accountlist.AccountItem;
import app.accounts.AccountsState;
import app.animation.TextJoin;
import animation2.AnimationDriver;
import app.animation2.Converters;
import app.config.ConfigValues;
import app.ralvovo.model.CopySettings;
import app.form.state.FormField;
import app.items.ItemEntry;
import app.nav.stack.ActionDispatcher;
import app.platform.AccountMode;
import app.platform.PlatformAccount;
import app.platform.PlatformType;
import app.reflect.PropertyRef;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsKeys;
import app.semantics.SemanticsReceiver;
import app.semantics.SemanticsSetters;
import app.sequences.ListSource;
import app.text3.TextLayout;
import app.textinput.TextLayoutInfo;
import app.ui.compose2.AvatarConfiguration;
import app.ui.compose2.ComposeDefaults;
import app.ui.compose2.StyleHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

/** Single-argument lambda whose behaviour is picked by {@code selector}. */
public final class SafeActionRouter implements Function1 {
    /**
     * Chooses the case. Values 0 to 28 have their own case, and every other value runs the
     * default, which casts the argument to String and returns Unit.
     */
    public final int selector;

    public SafeActionRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            switch (this.selector) {
                case 0:
                    ((ActionDispatcher) o).dispatch(new RouteLambda(9), new ListPairConsumer(28));
                    return Unit.INSTANCE;
                case 1:
                    return ((ItemEntry) o).value;
                case 2:
                    return ((AccountsState) o).items;
                case 3:
                    {
                        ArrayList items = ((AccountsState) o).items;
                        // Selectors 3 and 4 both wrap the accounts list in a ListSource of kind 3.
                        return new ListSource(3, items);
                    }
                case 4:
                    {
                        ArrayList items = ((AccountsState) o).items;
                        return new ListSource(3, items);
                    }
                case 5:
                    return ((FormField) o).value;
                case 6:
                    // Selectors 6 and 7 each read one named string from the config values.
                    return ((ConfigValues) o).getString("node_url");
                case 7:
                    return ((ConfigValues) o).getString("secretId");
                case 8:
                    // Selectors 8 and 9 key an account by the hashCode of its id, so two accounts
                    // with equal ids map to the same key.
                    return ((PlatformAccount) o).id.hashCode();
                case 9:
                    return ((PlatformAccount) o).id.hashCode();
                case 10:
                    return ((AccountItem) o).title;
                case 11:
                    {
                        // Ordinals 0 and 1 each map to a platform title string resource. Any
                        // further enum constant throws NoWhenBranchMatchedException.
                        int ordinal = ((PlatformType) o).ordinal();
                        int titleRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            titleRes = com.litefinance.cabinet.R.string.platform_title_metaTrader;
                        } else {
                            titleRes = com.litefinance.cabinet.R.string.platform_title_cTrader;
                        }
                        return titleRes;
                    }
                case 12:
                    {
                        // Ordinal 0 maps to the demo mode title and 1 to the real mode title. Any
                        // further constant throws.
                        int ordinal = ((AccountMode) o).ordinal();
                        int titleRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            titleRes = com.litefinance.cabinet.R.string.mode_real;
                        } else {
                            titleRes = com.litefinance.cabinet.R.string.mode_demo;
                        }
                        return titleRes;
                    }
                case 13:
                    // Sets a fixed accessibility description on the receiver's semantics.
                    SemanticsSetters.setDescription((SemanticsReceiver) o, "new year contest banner");
                    return Unit.INSTANCE;
                case 14:
                    {
                        TextLayoutInfo layoutInfo = (TextLayoutInfo) o;
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        TextLayoutInfo layoutInfo = (TextLayoutInfo) o;
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        CopySettings settings = (CopySettings) o;
                        return Unit.INSTANCE;
                    }
                case 17:
                    return (AvatarConfiguration) o;
                case 18:
                    {
                        SemanticsReceiver receiver = (SemanticsReceiver) o;
                        PropertyRef[] properties = SemanticsSetters.properties;
                        // Flags the node as invisible to accessibility users by setting the key
                        // with Unit as its value.
                        SemanticsKey key = SemanticsKeys.invisibleToUser;
                        Unit unit = Unit.INSTANCE;
                        receiver.set(key, unit);
                        return unit;
                    }
                case 19:
                    {
                        TextLayout layout = (TextLayout) o;
                        return Unit.INSTANCE;
                    }
                case 20:
                    {
                        TextLayout layout = (TextLayout) o;
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        Float value = (Float) o;
                        // getClass on the boxed value throws NullPointerException for null, so a
                        // null float fails here before the driver is built.
                        value.getClass();
                        // The animation driver starts at the given value and uses the float
                        // converter.
                        return new StyleHolder(new AnimationDriver(value, Converters.floatConverter, null, 12));
                    }
                case 22:
                    {
                        float minAlpha = ComposeDefaults.minAlpha;
                        return Boolean.TRUE;
                    }
                case 23:
                    {
                        String s = (String) o;
                        return Unit.INSTANCE;
                    }
                case 24:
                    {
                        Map.Entry entry = (Map.Entry) o;
                        // Builds one key=value pair with the value URL-encoded as UTF-8, so "a
                        // b&c" becomes "a+b%26c"; the key itself is not encoded.
                        return TextJoin.join((String) entry.getKey(), "=",
                                URLEncoder.encode((String) entry.getValue(), Charsets.UTF_8.name()));
                    }
                case 25:
                    {
                        String s = (String) o;
                        return Unit.INSTANCE;
                    }
                case 26:
                    {
                        ((Integer) o).intValue();
                        return Unit.INSTANCE;
                    }
                case 27:
                    {
                        String s = (String) o;
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        ((Integer) o).intValue();
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        String s = (String) o;
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws before it can return, so this throw only ends the path for Java's
            // definite-return rules. A ClassCastException from a wrong argument type passes
            // through unchanged as well.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no conversion happens and the original
        // Throwable, with its stack trace, is thrown.
        throw (T) thrown;
    }
}
