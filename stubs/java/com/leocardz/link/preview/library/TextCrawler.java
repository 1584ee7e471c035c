/*
 * Stand-in for Leocardz Link Preview (com.leocardz.link.preview.library, not served by Maven
 * Central): finds the first web link in a text, reads that page on a background thread and
 * reports its title, description and images (og: meta tags, else <title>, meta description and
 * <img> tags) to the callback on the main thread.
 */
package com.leocardz.link.preview.library;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads at most about 512 KB of the page, since the loop stops once MAX_BYTES is reached, so up to
 * one 8 KB read beyond it. Connect and read each time out after 15 seconds. Image addresses are
 * resolved against the address reached after redirects. A text without a link gets onPos at once
 * on the caller's thread. Any exception during the crawl gives isNull true, and the fields already
 * set stay set.
 */
public class TextCrawler {

    private static final int MAX_BYTES = 512 * 1024;
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern IMG = Pattern.compile("<img\\s[^>]*src\\s*=\\s*[\"']([^\"']+)[\"']",
            Pattern.CASE_INSENSITIVE);

    private final Handler main = new Handler(Looper.getMainLooper());

    public void makePreview(final LinkPreviewCallback callback, String text) {
        callback.onPre();
        final SourceContent content = new SourceContent();
        Matcher link = Patterns.WEB_URL.matcher(text == null ? "" : text);
        if (!link.find()) {
            callback.onPos(content, true);
            return;
        }
        content.url = link.group();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean found = crawl(content);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPos(content, !found);
                    }
                });
            }
        }).start();
    }

    private static boolean crawl(SourceContent content) {
        try {
            String address = content.url.matches("(?i)^https?://.*") ? content.url : "http://" + content.url;
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while (bytes.size() < MAX_BYTES && (n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                connection.disconnect();
            }
            URL finalUrl = connection.getURL();
            String html = bytes.toString("UTF-8");

            String title = meta(html, "og:title");
            if (title.isEmpty()) {
                Matcher m = TITLE.matcher(html);
                title = m.find() ? plain(m.group(1)) : "";
            }
            String description = meta(html, "og:description");
            content.title = title;
            content.description = description.isEmpty() ? meta(html, "description") : description;
            String image = meta(html, "og:image");
            if (!image.isEmpty()) {
                content.images.add(new URL(finalUrl, image).toString());
            }
            Matcher img = IMG.matcher(html);
            while (img.find()) {
                content.images.add(new URL(finalUrl, img.group(1)).toString());
            }
            content.finalUrl = finalUrl.toString();
            content.cannonicalUrl = finalUrl.getHost();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The content of the first <meta> whose property or name is key, or "". */
    private static String meta(String html, String key) {
        Matcher tag = META.matcher(html);
        Pattern named = Pattern.compile("(property|name)\\s*=\\s*[\"']" + Pattern.quote(key) + "[\"']",
                Pattern.CASE_INSENSITIVE);
        Pattern value = Pattern.compile("content\\s*=\\s*(\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE);
        while (tag.find()) {
            if (named.matcher(tag.group()).find()) {
                Matcher v = value.matcher(tag.group());
                if (v.find()) {
                    return plain(v.group(2) != null ? v.group(2) : v.group(3));
                }
            }
        }
        return "";
    }

    private static String plain(String html) {
        return Html.fromHtml(html).toString().trim();
    }
}
