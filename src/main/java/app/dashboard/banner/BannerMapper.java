/*
 * Maps a data-layer Banner to the domain Banner2. It copies title, description, icon and action
 * title unchanged and derives the action from actionType.
 */
package app.dashboard.banner;

import app.dashboard.model.Banner2;
import app.dashboard.model.BannerAction;
import app.dashboard.model.Deeplink;
import app.dashboard.model.Unknown;
import app.dashboard.model.WebviewAction;

import com.garmetor.jaldalia.feature.dashboard.data.entity.Banner;
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner$Icon;

import java.text.SimpleDateFormat;

public abstract class BannerMapper {
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("dd.MM.yyyy");

    public static final Banner2 mapBanner(Banner banner) {
        BannerAction action;
        String actionUrl = banner.actionUrl;
        String actionType = banner.actionType;
        // Matching is exact and case sensitive. "deeplink" gives a Deeplink with url, title and
        // description, and "webview" gives a WebviewAction with the url. Any other text, such as
        // "Deeplink", gives an Unknown holding that text, and null gives no action at all.
        if (actionType != null) {
            if (actionType.equals("deeplink")) {
                action = new Deeplink(actionUrl, banner.title, banner.description);
            } else if (actionType.equals("webview")) {
                action = new WebviewAction(actionUrl);
            } else {
                action = new Unknown(actionType);
            }
        } else {
            action = null;
        }
        Banner$Icon binding = banner.icon;
        return new Banner2(banner.title, banner.description, binding, action, banner.actionTitle);
    }
}
