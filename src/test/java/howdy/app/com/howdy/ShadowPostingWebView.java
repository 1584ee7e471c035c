package howdy.app.com.howdy;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A web view that posts a form as a browser does, for the payment pages the app posts to a
 * gateway: a post to the stand-in server (howdy.api.host) is sent there, and the page it answers
 * is shown (getLastLoadDataWithBaseURL); goOn() follows where that page sends the browser. A
 * post to any other address is not sent.
 */
@Implements(WebView.class)
public class ShadowPostingWebView extends ShadowWebView {

    @RealObject
    private WebView web;

    @Implementation
    protected void postUrl(String url, byte[] postData) throws IOException {
        if (!url.startsWith(System.getProperty("howdy.api.host") + "/")) return;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(postData);
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            web.loadDataWithBaseURL(url, new String(in.readAllBytes(), StandardCharsets.UTF_8), c.getContentType(), "utf-8", url);
        }
    }

    /**
     * Goes on where the page shown sends the browser (its script's address, that of its "next"
     * link), as a browser running it would; returns that address, or null when the page has none.
     */
    public String goOn() {
        String html = getLastLoadDataWithBaseURL() == null ? "" : getLastLoadDataWithBaseURL().data;
        String a = "<a id=\"next\" href=\"";
        int link = html.indexOf(a);
        if (link < 0) return null;
        String next = html.substring(link + a.length(), html.indexOf('"', link + a.length()));
        getWebViewClient().onPageStarted(web, next, null);
        return next;
    }
}
