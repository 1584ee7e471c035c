/*
 * Shows a QR image for one event in either of two directions, "in" or "out", and can ask the
 * server to mail the code. Two buttons set the flag field to the chosen direction and either show
 * the cached image URL for it or call loadImage, which fetches the URL, caches it in inCode or
 * outCode and draws it only if that direction is still selected. pendingLoads counts requests in
 * flight so that overlapping loads share one spinner. onCreate clicks out and then in, which
 * starts both loads at once and leaves "in" selected. mailQr is separate: it sends a mail request
 * and shows the server's message.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.Retrofit.Api;
import howdy.app.com.howdy.Retrofit.ServiceGenerator;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrGenerator extends HowdyAppCompatActivity {
    ImageView qrImage, img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Button mail, in, out, img_btn_next;
    /**
     * flag is the selected direction, set by the button listeners; event_id and type come from the
     * intent extras and go into every request URL.
     */
    String event_id, flag, type;
    /**
     * An empty string means that direction has not loaded yet, so its button sends a request
     * instead of reusing the cached URL.
     */
    String inCode = "";
    String outCode = "";
    ProgressBar qrprogress;
    // Number of QR requests still waiting for a reply. The spinner hides only when this is zero.
    private int pendingLoads = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrgenerator);
        getWindow().setStatusBarColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_btn_next = findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain=findViewById(R.id.img_inside_title_subdomain);
        qrImage = findViewById(R.id.qrimage);
        in = findViewById(R.id.inButton);
        out = findViewById(R.id.outButton);
        mail = findViewById(R.id.mail);
        qrprogress = findViewById(R.id.qrprogress);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_inside_title_subdomain.setVisibility(View.VISIBLE);
        // The theme color is a decimal integer string; Integer.parseInt throws here if it is not
        // numeric, and onCreate stops.
        mail.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        in.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        out.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        img_inside_title.setVisibility(View.GONE);

        // Mode "0" gives a white toolbar with back_arrow, "1" the theme color with
        // back_arrow_icon, and "2" the theme color with back_arrow; any other value keeps the
        // layout's toolbar.
        if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
            toolbar.setBackgroundResource(R.color.white);
            img_back_arrow.setImageResource(R.drawable.back_arrow);
        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
            toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_back_arrow.setImageResource(R.drawable.back_arrow);

        }

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the normal back handling rather than calling finish directly.
                onBackPressed();
            }
        });

        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mailQr();
            }
        });

        in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag is set before the request starts, so a reply for the other direction that
                // arrives later is cached but does not replace this image.
                flag = "in";
                in.setBackgroundColor(getResources().getColor(R.color.black));
                in.setTextColor(getResources().getColor(R.color.white));
                out.setBackgroundColor(getResources().getColor(R.color.grey_300));
                out.setTextColor(getResources().getColor(R.color.black));
                // The first click sends a request; later clicks reuse the cached URL, so once both
                // directions are loaded, switching between them needs no network call.
                if (inCode.equals(""))
                    loadImage("in");
                else
                    Glide.with(QrGenerator.this).load(inCode).apply(RequestOptions.placeholderOf(R.drawable.howdy_noimg).error(R.drawable.howdy_noimg)).into(qrImage);
            }
        });

        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = "out";
                in.setBackgroundColor(getResources().getColor(R.color.grey_300));
                in.setTextColor(getResources().getColor(R.color.black));
                out.setBackgroundColor(getResources().getColor(R.color.black));
                out.setTextColor(getResources().getColor(R.color.white));
                if (outCode.equals(""))
                    loadImage("out");
                else
                    Glide.with(QrGenerator.this).load(outCode).apply(RequestOptions.placeholderOf(R.drawable.howdy_noimg).error(R.drawable.howdy_noimg)).into(qrImage);
            }
        });
        try {
            // If the "module_id" extra is absent, trim throws, the catch swallows it and the
            // "type" line never runs, so both event_id and type stay null and go into the URLs
            // that way.
            event_id = getIntent().getStringExtra("module_id").trim();
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters: out then in sets flag to "out", starts loadImage("out"), then sets flag
        // to "in" and starts loadImage("in"). pendingLoads reaches 2, only the "in" reply is
        // drawn, and the "out" reply fills outCode for a later click.
        out.performClick();
        in.performClick();
    }

    /**
     * Asks the server to mail the QR code for event_id and type, behind a progress dialog that the
     * back key cannot dismiss.
     */
    private void mailQr() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String url = HowdyUtils.QrcodeMailApi(LoginSessionManagement.getAccessToken(this), event_id, type);
        Log.e("_url url", url);
        Api api = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = api.getApiRequest(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    Log.e("_url url", jsonObject.toString());
                    // The "error" value is read with getString and parsed again, so it may be a
                    // string that holds JSON or a nested object, whose text parses back the same
                    // way.
                    jsonObject = new JSONObject(jsonObject.getString("error"));

                    // A non-zero code shows nothing; only the progress dialog is closed.
                    if (jsonObject.getInt("code") == 0) {
                        String message = jsonObject.getString("message");
                        Log.e("_url url", message);
                        // Inside this block the local builder hides the ProgressDialog that is
                        // also named dialog; the dismiss call after the try still reaches the
                        // progress dialog.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(QrGenerator.this);
                        dialog.setTitle(R.string.app_name);
                        dialog.setMessage(message);
                        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after an alert, a non-zero code and a caught parse error alike.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * flag is "in" or "out". Any other value caches the image in neither field. The image is shown
     * only if flag is still the selected direction when the reply arrives.
     */
    private void loadImage(final String flag) {
        // Counted before the request is sent, so the spinner stays up until the last of any
        // overlapping replies is in.
        pendingLoads++;
        qrprogress.setVisibility(View.VISIBLE);
        String url = HowdyUtils.QrGenerator(LoginSessionManagement.getAccessToken(this), event_id, type, flag);

        Log.e("_url url", url);
        Api api = ServiceGenerator.createService(Api.class, this);
        Call<ResponseBody> call = api.getApiRequest(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.has("data")) {
                        jsonObject = jsonObject.getJSONObject("data");
                        // Cached per direction so that the button listeners can show it again
                        // without a request.
                        String qrUrl = jsonObject.getString("s3_url");
                        if (flag.equals("in"))
                            inCode = qrUrl;
                        else if (flag.equals("out"))
                            outCode = qrUrl;

                        // Compares with the field, not the parameter, so a reply for a direction
                        // the user has since left is cached but not drawn.
                        if (flag.equals(QrGenerator.this.flag))
                            Glide.with(QrGenerator.this).load(qrUrl).apply(RequestOptions.placeholderOf(R.drawable.howdy_noimg).error(R.drawable.howdy_noimg)).into(qrImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after success and after a caught parse failure alike, so the spinner never
                // stays visible once every reply is in.
                if (--pendingLoads == 0)
                    qrprogress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request leaves that direction's cache empty, so the next click on its
                // button tries again.
                if (--pendingLoads == 0)
                    qrprogress.setVisibility(View.GONE);
            }
        });
    }

}
