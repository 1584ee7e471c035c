package howdy.app.com.howdy.Retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import howdy.app.com.howdy.utils.HowdyUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services on the app's API base. The calls mostly pass a full @Url, so the base
 * only matters for relative paths; Gson converts the JsonObject bodies and model replies.
 */
public class ServiceGenerator {

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(HowdyUtils.HOWDY_COMMON_URL)
            .addConverterFactory(GsonConverterFactory.create())
            // Answers are handed to the callers on the main thread, as Retrofit does on a device;
            // the callbacks update views.
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build();

    public static <S> S createService(Class<S> serviceClass, Context context) {
        return retrofit.create(serviceClass);
    }
}
