/*
 * Stand-in for Leocardz Link Preview (com.leocardz.link.preview.library, not served by Maven
 * Central): what TextCrawler read from a linked page.
 */
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

public class SourceContent {

    String url = "";
    String finalUrl = "";
    String cannonicalUrl = "";
    String title = "";
    String description = "";
    final List<String> images = new ArrayList<>();

    /** The link as it was found in the text. */
    public String getUrl() {
        return url;
    }

    /** The address the page was read from after redirects; "" when it could not be read. */
    public String getFinalUrl() {
        return finalUrl;
    }

    /** The host of the final address, e.g. "example.com". */
    public String getCannonicalUrl() {
        return cannonicalUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** Absolute image addresses, the page's og:image first. */
    public List<String> getImages() {
        return images;
    }
}
