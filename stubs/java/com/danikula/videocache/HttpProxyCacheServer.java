/*
 * Stand-in for AndroidVideoCache (com.danikula.videocache, not served by Maven Central): no local
 * caching proxy runs, so every address is handed back as it is and is read from its source.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
