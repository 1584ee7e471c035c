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
            // Callbacks run on the main thread, as Retrofit does on a device (the screens touch
            // their views in them); off a device it would call them on OkHttp's thread.
            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
            .build();

    public static <S> S createService(Class<S> serviceClass, Context context) {
        return retrofit.create(serviceClass);
    }
}
