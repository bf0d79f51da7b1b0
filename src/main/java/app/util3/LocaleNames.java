/*
 * Turns an AppLocale into display text and fills %s templates. localeDisplayName maps the System
 * entry to a string resource. For any other entry it builds a Locale from the code, takes its
 * display name and passes it through capitalizeFirst. lenientFormat substitutes arguments in
 * order, rendering each one through lenientToString so that a null argument or a throwing toString
 * does not abort the message.
 */
package app.util3;

import base.Failure;

import com.garmetor.lib.multilanguage.entity.AppLocale;
import com.litefinance.cabinet.R;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.text.CharsKt;
import resource2.StrRes;
import resource2.UiText;
import app.ui2.StatusFilters;

public abstract class LocaleNames {
    /**
     * Only a lowercase first character goes through CharsKt.f with the given locale and is joined
     * to the rest. An empty string, or one starting with any other character, comes back
     * unchanged.
     */
    public static final String capitalizeFirst(String str, Locale locale) {
        if (str.length() > 0) {
            char charAt = str.charAt(0);
            StringBuilder sb = new StringBuilder();
            sb.append(Character.isLowerCase(charAt) ? CharsKt.f(charAt, locale) : String.valueOf(charAt));
            sb.append((Object) str.substring(1));
            str = sb.toString();
        }
        return str;
    }

    public static final UiText localeDisplayName(AppLocale appLocale) {
        if (appLocale == AppLocale.System) {
            return StatusFilters.singleFilter(R.string.system_default);
        }
        Object result;
        // A throwing constructor is caught as a Failure instead of propagating, and is then
        // treated like a missing locale.
        try {
            result = new Locale(appLocale.getCode());
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Locale locale = (Locale) (result instanceof Failure ? null : result);
        String name;
        // getDisplayName() with no argument names the locale in the default locale, while
        // capitalization uses the target locale. When there is no locale, the enum constant name
        // is the label.
        if (locale == null || (name = capitalizeFirst(locale.getDisplayName(), locale)) == null) {
            name = appLocale.name();
        }
        return new StrRes(name);
    }

    /**
     * Scans the template once, replacing each %s found from templateStart with the next argument.
     * ("%s of %s", 1) gives "1 of %s" because unmatched placeholders stay literal, and ("a", 1, 2)
     * gives "a [1, 2]". Capacity allows 16 characters per argument.
     */
    public static String lenientFormat(String template, Object... args) {
        StringBuilder result = new StringBuilder(template.length() + (args.length * 16));
        int nextArg = 0;
        int templateStart = 0;
        while (nextArg < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            result.append(template, templateStart, placeholderStart);
            result.append(lenientToString(args[nextArg]));
            templateStart = placeholderStart + 2;
            nextArg++;
        }
        // Copies the tail after the last replaced placeholder, including any %s that was not used.
        result.append(template, templateStart, template.length());
        if (nextArg < args.length) {
            String separator = " [";
            while (nextArg < args.length) {
                result.append(separator);
                result.append(lenientToString(args[nextArg]));
                nextArg++;
                separator = ", ";
            }
            result.append(']');
        }
        return result.toString();
    }

    /**
     * The fallback uses the class name and identity hash instead of calling toString again, since
     * that call is what failed. The exception is logged at WARNING and not rethrown.
     */
    public static String lenientToString(Object value) {
        if (value == null) {
            return "null";
        } else {
            try {
                return value.toString();
            } catch (Exception exception) {
                StringBuilder descriptionBuilder = new StringBuilder();
                descriptionBuilder.append(value.getClass().getName());
                descriptionBuilder.append('@');
                descriptionBuilder.append(Integer.toHexString(System.identityHashCode(value)));
                String objectDescription = descriptionBuilder.toString();
                Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectDescription), exception);
                StringBuilder errorMessage = new StringBuilder();
                errorMessage.append("<");
                errorMessage.append(objectDescription);
                errorMessage.append(" threw ");
                errorMessage.append(exception.getClass().getName());
                errorMessage.append(">");
                return errorMessage.toString();
            }
        }
    }
}
