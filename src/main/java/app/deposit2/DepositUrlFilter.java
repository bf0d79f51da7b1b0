package app.deposit2;

import android.net.Uri;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import com.garmetor.common.feature.finances.ui.deposit.result.webview.ViewIntents;

/**
 * Shared lambda: kind 0 reacts to an HTTP status code, any other kind
 * checks whether a loaded URL is a finished deposit redirect.
 */
public final class DepositUrlFilter implements Function1 {

    public final int kind;

    public final ViewIntents intents;

    public DepositUrlFilter(ViewIntents intents, int kind) {

        this.kind     = kind;
        this.intents  = intents;
    }

    @Override
    public final Object invoke(Object arg) {

        switch (this.kind) {
            case 0: {
                // Unboxing throws NullPointerException when the status argument is null.
                int statusCode = (Integer) arg;

                // Server errors (5xx) are reported to the user
                if (500 <= statusCode && statusCode < 600) {
                    this.intents.getShowError().invoke();
                }

                return Unit.INSTANCE;
            }
            default: {
                String url = (String) arg;

                // Stays false for a null URL, for a URL matching no host, and for a matching host
                // with no matching path.
                boolean handled = false;

                if (url != null) {
                    // The path list is checked only after a host has matched.
                    final Iterable hosts = DepositConfig.allowedHosts;
                    boolean hostMatched = false;

                    if (hosts instanceof Collection && ((Collection) hosts).isEmpty()) {
                        // empty — no element can satisfy `any`
                    } else {
                        final String host = Uri.parse(url).getHost();

                        for (Object element : hosts) {
                            final String allowedHost = (String) element;

                            // Each entry is compared with the parsed host of the URL. The first hit
                            // ends the loop.
                            if (host != null && host.equalsIgnoreCase(allowedHost)) {
                                hostMatched = true;
                                break;
                            }
                        }
                    }

                    if (hostMatched) {
                        final Iterable paths = DepositConfig.resultPaths;
                        boolean pathMatched = false;

                        if (paths instanceof Collection && ((Collection) paths).isEmpty()) {
                            // empty
                        } else {
                            for (Object element : paths) {
                                final String path = (String) element;

                                if (StringsKt.contains(url, path, false)) {
                                    pathMatched = true;
                                    break;
                                }
                            }
                        }

                        // Only a URL matching both a host entry and a path entry goes to
                        // handleRedirect and is reported as handled.
                        if (pathMatched) {
                            this.intents.getHandleRedirect().invoke(url);
                            handled = true;
                        }
                    }
                }

                return handled;
            }
        }
    }
}
