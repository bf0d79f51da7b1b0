/*
 * One-argument function that formats a map entry keyed by SettingKey as an indented line, e.g. key
 * name timeout with value 30 gives "  timeout = 30"; the static instance is shared.
 */
package app.config3;

import app.functions.ArityLambda;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EntryFormatter extends ArityLambda implements Function1 {
    public static final EntryFormatter instance = new EntryFormatter(1);

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        return "  " + ((SettingKey) entry.getKey()).name + " = " + entry.getValue();
    }

    public EntryFormatter(int arity) {
        super(arity);
    }
}
