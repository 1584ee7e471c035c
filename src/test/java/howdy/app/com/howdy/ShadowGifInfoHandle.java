package howdy.app.com.howdy;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * android-gif-drawable decodes with native code, which does not load on the JVM that runs the app
 * here. Opening a GIF fails as an unreadable GIF does, so GifImageView shows the resource as a
 * plain drawable (the library's own fallback).
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle")
public class ShadowGifInfoHandle {

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        throw new IOException("No native GIF decoder on this host");
    }
}
