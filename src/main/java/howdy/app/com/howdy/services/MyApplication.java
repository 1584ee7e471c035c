/*
 * mInstance is set in onCreate, so getInstance returns null before the application has been
 * created. The request queue and the cache proxy are each created lazily on first use and then
 * reused. getmRequestQueue and getProxy are not synchronized.
 */
package howdy.app.com.howdy.services;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The application object: holds the one Volley queue the screens share and the video cache
 * proxy the feed players stream through.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;
    private RequestQueue mRequestQueue;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public RequestQueue getmRequestQueue() {
        if (mRequestQueue == null) {
            // The queue is built on the application context, so it is not tied to the lifetime of
            // any activity.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast throws a ClassCastException if the application object is not a MyApplication.
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
