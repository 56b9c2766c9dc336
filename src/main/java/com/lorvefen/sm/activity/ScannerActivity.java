/*
 * Camera scanning screen built on the library's CaptureActivity. initCameraScan configures
 * decoding and wires the buttons, and a decoded result opens ProductResultActivity with the text
 * in the "barcode" extra. scanCount lets only the first result through per visible session, and
 * onResume sets it back to 0. A gallery pick returns through onActivityResult with request code 2,
 * where the bitmap is handed to ScanResultTask on a new thread. The coin button and the earn
 * layout show only when the stored isNonOrganic flag is true.
 */
package com.lorvefen.sm.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.config.ResolutionCameraConfig;
import com.tencent.mmkv.MMKV;
import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.RedeemUtils;

import java.util.Random;

import task.ScanResultTask;

import click.ExitClickListener;

import statusbar.StatusBarUtils;

public class ScannerActivity extends CaptureActivity implements View.OnClickListener {

    /**
     * Flipped on each flashlight tap alongside toggleTorchState().
     */
    public boolean flashOn = false;
    /**
     * 0 while waiting for a result and 1 once a result has started the product screen; onResume
     * resets it.
     */
    public int scanCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    public final boolean onScanResultCallback(final Result result) {

        if (!TextUtils.isEmpty(result.getText())) {

            // Callbacks that arrive before the next onResume are ignored, so repeated results do
            // not start several product screens.
            if (scanCount == 0) {
                scanCount++;
                startActivity(new Intent(this, ProductResultActivity.class).putExtra("barcode", result.getText()));
            }

        }
        // Returns true for every result, empty text included.
        return true;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful pick for request code 2, the code the gallery button uses in
        // onClick.
        if (resultCode == RESULT_OK && data != null && requestCode == 2) {
            try {
                // The image is loaded on the calling thread; only the work in ScanResultTask runs
                // on the new thread. A failed load shows a toast instead.
                final Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                final ScanResultTask scanResultTask = new ScanResultTask(11, this, bitmap);
                new Thread(scanResultTask).start();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "image load failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(final View v) {

        int id = v.getId();

        if (id == R.id.historyIv) {

            startActivity(new Intent(this, HistoryActivity.class));

        } else if (id == R.id.galleryIv) {

            Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

            startActivityForResult(innerIntent, 2);

        } else if (id == R.id.flashlightIv) {

            // Only the flag flips here; toggleTorchState() is called after it.
            if (flashOn) {

                flashOn = false;
            } else {

                flashOn = true;
            }

            toggleTorchState();

        } else if (id == R.id.coins100Text) {

            // nextInt(500) + 1000 gives 1000..1499. This value is added to the balance before the
            // popup shows it.
            int coins = new Random().nextInt(500) + 1000;
            CoinsUtils.addCoinsNumber(coins);
            RedeemUtils.showReward(this, coins, false);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.init(this);

        Window window = getWindow();
        window.setStatusBarColor(Color.WHITE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resets the gate so that returning from the product screen lets the next scan through.
        scanCount = 0;
    }

    @Override
    public final void initCameraScan() {
        super.initCameraScan();
        // All formats, vertical codes and inverted-luminance codes are tried; with full-area scan
        // off, only a centered area sized by the 0.8 ratio is analyzed.
        DecodeConfig decodeConfig = new DecodeConfig();
        decodeConfig.setHints(DecodeFormatManager.ALL_HINTS);
        decodeConfig.setSupportVerticalCode(true);
        decodeConfig.setSupportLuminanceInvert(true);
        decodeConfig.setAreaRectRatio(0.8F);
        decodeConfig.setFullAreaScan(false);
        CameraScan cameraScan = getCameraScan();
        // setVibrate/setPlayBeep reach the scan's beep manager only when it has one.
        cameraScan.setVibrate(true);
        cameraScan.setPlayBeep(true);
        cameraScan.setCameraConfig(new ResolutionCameraConfig(this));
        // Zoom changes only on user touch, never automatically.
        cameraScan.setNeedAutoZoom(false);
        cameraScan.setNeedTouchZoom(true);
        cameraScan.setOnScanResultCallback(this);
        cameraScan.setAnalyzer(new MultiFormatAnalyzer(decodeConfig));
        cameraScan.setAnalyzeImage(true);
        // ExitClickListener gets this activity and 7; the other four buttons route to onClick.
        findViewById(R.id.backIv).setOnClickListener(new ExitClickListener(this, 7));
        findViewById(R.id.galleryIv).setOnClickListener(this);
        findViewById(R.id.flashlightIv).setOnClickListener(this);
        findViewById(R.id.historyIv).setOnClickListener(this);
        findViewById(R.id.coins100Text).setOnClickListener(this);

        // Defaults to false when unset, so the earn layout and coin button stay hidden unless the
        // flag was stored as true.
        if (MMKV.defaultMMKV().decodeBool("isNonOrganic", false)) {
            findViewById(R.id.earnLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.coins100Text).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.earnLayout).setVisibility(View.GONE);
            findViewById(R.id.coins100Text).setVisibility(View.GONE);
        }

    }
}
