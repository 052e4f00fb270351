// Stand-in for the zxing-android module's CaptureActivity (the camera QR scanner). There is no
// camera here: the "scanned" text is the one a caller or a setting gives, from this activity's
// intent extra "capture.stub.text", else from the system property "capture.stub.text". When the
// screen comes up with such a text, handleDecode gets it once; by default that beeps and returns
// it to the caller as extra "qr_scan_result" with RESULT_OK. With no text the screen waits, and
// back returns RESULT_CANCELED. Subclasses override handleDecode and may set their own layout.
// Needs a manifest entry: <activity android:name="com.google.zxing.activity.CaptureActivity" />
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.decoding.InactivityTimer;

public class CaptureActivity extends Activity {

    public static final String EXTRA_SCAN_TEXT = "capture.stub.text";
    public static final String PROPERTY_SCAN_TEXT = "capture.stub.text";
    public static final String RESULT_KEY = "qr_scan_result";

    protected InactivityTimer inactivityTimer;

    /** Torch switch of the scanner; there is no camera, so there is no torch to switch. */
    protected View.OnClickListener flashListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    private boolean decoded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inactivityTimer = new InactivityTimer(this);
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(Color.BLACK);
        hint.setGravity(Gravity.CENTER);
        setContentView(hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (decoded) {
            return;
        }
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (TextUtils.isEmpty(text)) {
            text = System.getProperty(PROPERTY_SCAN_TEXT);
        }
        if (!TextUtils.isEmpty(text)) {
            decoded = true;
            handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        }
    }

    /** A code was read: returns its text to the caller. */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        playBeepSoundAndVibrate();
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, rawResult.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Beeps. (No vibration: the app does not hold the VIBRATE permission.) A device without a
     * tone generator stays silent.
     */
    protected void playBeepSoundAndVibrate() {
        try {
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tone.release();
                }
            }, 300);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }
}
