package app.deposit2;

import java.util.Arrays;
import java.util.List;

/**
 * Redirect paths and host fragments that mark a finished deposit page.
 */
public abstract class DepositConfig {

    /**
     * Fixed-size lists from Arrays.asList; add or remove throws UnsupportedOperationException.
     */
    public static final List resultPaths =
            Arrays.asList(new String[]{"/deposit/result", "/deposit/fail", "/deposit/cancel"});

    /**
     * DepositUrlFilter checks these first. An empty list makes it reject every URL.
     */
    public static final List allowedHosts =
            Arrays.asList(new String[]{"api.brokerone.example", "api.brokertwo.example", "api.brokerthree.example",
                    "my.brokerone.example", "my.brokertwo.example", "my.brokerthree.example"});
}
