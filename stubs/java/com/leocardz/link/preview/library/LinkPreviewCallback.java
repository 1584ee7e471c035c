/*
 * Stand-in for Leocardz Link Preview (com.leocardz.link.preview.library, not served by Maven
 * Central): what TextCrawler.makePreview reports to, on the main thread.
 */
package com.leocardz.link.preview.library;

public interface LinkPreviewCallback {
    /** Called before the crawl starts. */
    void onPre();

    /** Called with what was found; isNull is true when the text has no link or the page could not be read. */
    void onPos(SourceContent sourceContent, boolean isNull);
}
