/*
 * Fixed two-entry ProfileData list, Favorite then InvestorsCount, that seeds the traders map.
 */
package app.flow.coroutines;

import app.ralvovo.model.ProfileData;

import java.util.Arrays;
import java.util.List;

public abstract class TraderTabs {
    public static final List tabs = Arrays.asList(new ProfileData[]{ProfileData.Favorite, ProfileData.InvestorsCount});
}
