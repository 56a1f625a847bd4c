/*
 * Checks whether a URL is the app's staff page and whether a back-script result means the app
 * should exit. isStaffPage needs the same host, scheme and effective port as the app URL, plus the
 * exact staff path; shouldExit looks for the quoted 'root' string.
 */
package valvator.mobile.union.valvator;

import java.net.URI;
import java.net.URISyntaxException;

final class StaffBackNavigation {
    // Asks the page's own navigation to go back; yields 'root' when the page has no back handler.
    static final String SCRIPT = "(function(){try{var n=window.UnipodNavigation;return n&&typeof n.back==='function'?n.back():'root';}catch(e){return 'handled';}})()";

    static boolean isStaffPage(String url, String appUrl) {
        if (url == null || appUrl == null) return false;
        try {
            URI target = new URI(url);
            URI app = new URI(appUrl);
            if (target.getHost() == null || app.getHost() == null) return false;
            if (!target.getHost().equalsIgnoreCase(app.getHost())) return false;
            if (target.getScheme() == null || !target.getScheme().equalsIgnoreCase(app.getScheme())) return false;
            if (port(target) != port(app)) return false;
            String path = target.getPath();
            return "/api/staff-v2".equals(path) || "/api/staff-v2/".equals(path);
        } catch (URISyntaxException ignored) {
            return false;
        }
    }

    static boolean shouldExit(String result) {
        // The result must include its surrounding double quotes; bare root returns false.
        return "\"root\"".equals(result);
    }

    private static int port(URI uri) {
        if (uri.getPort() >= 0) return uri.getPort();
        // With no explicit port, https gives 443 and any other scheme, even null, gives 80.
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }
}
