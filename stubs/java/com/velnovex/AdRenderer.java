package com.velnovex;

import android.content.Context;

import java.io.InputStream;

/**
 * Stand-in for the ad library's renderer: it wraps the given HTML in a page and loads it into its
 * view at the given base URL.
 */
public class AdRenderer extends AdController {
    public AdRenderer(AdBrowserView view, Context context) {
        super(view, context);
    }

    public String renderFromStream(InputStream feedStream, String baseURL, boolean landingURL,
                                   String rakeId, String position, String viewport) {
        return renderWithOptions(TextUtils.readAll(feedStream), baseURL, landingURL, rakeId, position,
                viewport);
    }

    public String render(String body, String baseURL) {
        return renderWithOptions(body, baseURL, false, null, null, null);
    }

    public String renderWithOptions(String html, String baseURL, boolean landingURL, String rakeId,
                                    String position, String viewport) {
        String page = "<html><head><meta name=\"viewport\" content=\"" + viewport + "\"></head><body id=\""
                + rakeId + "\" class=\"" + position + "\">" + html + "</body></html>";
        secondaryView.loadDataWithBaseURL(baseURL, page, "text/html", "UTF-8", null);
        return page;
    }

    public void start() {
        onResume();
    }
}
