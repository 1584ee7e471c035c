/*
 * Turns a decoded QR code into a scan request to the server and acts on the answer. The code must
 * reach handleResult with the camera running. onResume registers the handler and starts the
 * camera, and onPause stops it. handleResult reads the current GPS position into shared
 * CommonUtils fields and sends them with the code text. The reply either ends the screen with a
 * dialog or starts the next step with the module ids, the caller's "key" and extras that depend on
 * the step. If the call or parsing fails, the preview is resumed so the user can scan again.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The QR scanner (also the app shortcut's target). It scans the in or out code of a group, team or
 * class and sends it with the device's location. The server either answers with a message, or
 * asks who the scan is for ("screen1", ScanTicketForWho) or for which batch slot ("screen2",
 * BatchSelection). The "key" extra (1 when opened from Group_Details_View) is handed on.
 */
public class Scanqr extends HowdyAppCompatActivity implements ZXingScannerView.ResultHandler {
    /**
     * The scanner view is the whole content of the screen. Its camera only runs between onResume
     * and onPause.
     */
    private ZXingScannerView qrScan;
    /**
     * Request code for the camera permission prompt raised in onCreate.
     */
    private final int MY_PERMISSION_REQUEST_CAMERA = 1001;
    /**
     * Read from the "key" extra, with 0 when it is absent, and passed on unchanged to whichever
     * screen comes next.
     */
    int page_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page_key = getIntent().getIntExtra("key", 0);
        qrScan = new ZXingScannerView(this);
        setContentView(qrScan);
        // The prompt is only shown when the permission is missing. The request does not block, so
        // onCreate goes on, and the camera is started in onResume either way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSION_REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is registered again on each resume, before startCamera, so decoded results
        // reach handleResult.
        qrScan.setResultHandler(this);
        qrScan.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrScan.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // Logs the raw decoded text that is sent as the scanned code.
        Log.e("code", result.getText());
        Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
        // The position is taken at the moment of the scan, so each request carries where the
        // device was when the code was read.
        GPSTracker gpsTracker = new GPSTracker(this);
        CommonUtils.scan_latitude = gpsTracker.getLatitude();
        CommonUtils.scan_longitude = gpsTracker.getLongitude();
        // Kept with the coordinates in static CommonUtils fields, and these are the values sent in
        // this request.
        CommonUtils.action_type = "scan";
        Api api = ServiceGenerator.createService(Api.class, this);
        // Sends the access token (wrapped by HowdyUtils.QrScanner), the code text, both
        // coordinates, the action and the user id. "screen1" is fixed for this request, and the
        // null arguments leave the other fields empty.
        Call<ResponseBody> call = api.scanQr(HowdyUtils.QrScanner(LoginSessionManagement.getAccessToken(this)), result.getText(), CommonUtils.scan_latitude, CommonUtils.scan_longitude, CommonUtils.action_type,
                LoginSessionManagement.getUserId(this), null, null, null, null, "screen1", null, null, null, null);
        // Runs asynchronously. Retrofit on Android delivers onResponse and onFailure on the main
        // thread, which is why they can show dialogs and toasts directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any failure from here on, such as a body that is not JSON, lands in the
                    // catch, which toasts and resumes the preview.
                    JSONObject scnObj = new JSONObject(response.body().string());
                    Log.e("_url url", scnObj.toString());
                    // Without "data" the server's message (a check-in or an error) is the outcome.
                    if (!scnObj.has("data")) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(Scanqr.this);
                        dialog.setTitle(R.string.app_name);
                        // The message comes from error.message. A reply that has neither "data"
                        // nor "error" throws here and is handled by the catch.
                        dialog.setMessage(scnObj.getJSONObject("error").getString("message"));
                        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        // The dialog cannot be dismissed by back or an outside tap, so the only
                        // way out is OK, which finishes the screen.
                        dialog.setCancelable(false);
                        dialog.show();
                        // Stops before the "data" branch, because this reply has nothing to read
                        // there.
                        return;
                    }
                    JSONObject data = scnObj.getJSONObject("data");
                    String screen_flag = data.getString("screen_flag");
                    // The "flag" value is stored statically in CommonUtils rather than sent as an
                    // extra.
                    CommonUtils.flag = data.getString("flag");
                    // Stays null for any screen_flag other than "screen1" or "screen2", and in
                    // that case no screen is started.
                    Intent intent = null;
                    if (screen_flag.equals("screen1")) {
                        intent = new Intent(Scanqr.this, ScanTicketForWho.class);
                        // The members array is passed as its JSON text, for example
                        // "[{...},{...}]".
                        intent.putExtra("jsonData", String.valueOf(data.getJSONArray("members")));
                    } else if (screen_flag.equals("screen2")) {
                        intent = new Intent(Scanqr.this, BatchSelection.class);
                        // For the batch step the member ids go as their own extra, and the batches
                        // object goes as JSON text.
                        intent.putExtra("member_ids", data.getString("member_id"));
                        intent.putExtra("jsonData", String.valueOf(data.getJSONObject("batchs")));
                    }
                    if (intent != null) {
                        // Both steps get the same module id, module type and the original "key".
                        intent.putExtra("module_id", data.getString("module_id"));
                        intent.putExtra("module_type", data.getString("module_type"));
                        intent.putExtra("key", page_key);
                        startActivity(intent);
                        // The scanner is finished after handing over, so going back does not
                        // reopen it.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Scanqr.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    // Turns the result delivery back on, so the next code shown to the camera is
                    // handled.
                    qrScan.resumeCameraPreview(Scanqr.this);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(Scanqr.this, "Time Out Error", Toast.LENGTH_SHORT).show();
                // A network failure leaves the screen open with the preview running again, so the
                // user can retry by scanning.
                qrScan.resumeCameraPreview(Scanqr.this);
            }
        });
    }
}
