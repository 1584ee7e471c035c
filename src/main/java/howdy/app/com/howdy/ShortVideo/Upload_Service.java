package howdy.app.com.howdy.ShortVideo;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Service of the short-video upload. A bound screen registers itself through setCallbacks; the
 * "stopservice" action stops the service. Post_Video_A hands the upload itself to FeedService.
 */
public class Upload_Service extends Service {

    private final IBinder mBinder = new LocalBinder();
    private ServiceCallback serviceCallback;

    public Upload_Service() {
    }

    public Upload_Service(ServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    public class LocalBinder extends Binder {
        public Upload_Service getService() {
            return Upload_Service.this;
        }
    }

    public void setCallbacks(ServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "stopservice".equals(intent.getAction())) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }
}
