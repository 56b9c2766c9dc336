/*
 * Robolectric tests drive the scanner screen and the product result screen as a user would,
 * checking which activity each action starts and with what extras. The scanner test feeds results
 * through the camera callback and through ScanResultTask run inline on a generated QR bitmap. It
 * pops started intents one at a time with barcode to count how many result screens opened. The
 * result test builds ProductResultActivity with a "barcode" extra and checks the reward dialog,
 * the country key the view model derives, the stored scan count and each button's intent. MMKV's
 * "isNonOrganic" flag is written before each screen is built, because the visibilities checked
 * later depend on it.
 */
package com.lorvefen.sm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeScanBean_;
import com.lorvefen.sm.utils.CoinsUtils;
import com.lorvefen.sm.utils.ObjectBox;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import task.ScanResultTask;
import viewmodel.ProductViewModel;

/** Scanning a code (camera callback or gallery image) and its result screen. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    /**
     * Renders content into a 200 by 200 QR bitmap pixel by pixel from ZXing's BitMatrix, black
     * where a module is set and white elsewhere, so ScanResultTask has a real image to decode.
     */
    static Bitmap qr(String content) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /**
     * Pops the next started activity from the shadow queue, so each call consumes one intent, and
     * null means nothing more was started; any intent found must target ProductResultActivity, and
     * its "barcode" extra is returned.
     */
    private static String barcode(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(ProductResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("barcode");
    }

    @Test
    public void scanOpensOneResultPerVisitAndButtonsAct() throws Exception {
        MMKV.defaultMMKV().encode("isNonOrganic", true);
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity activity = controller.get();
        // Drops intents started during setup, so the first barcode call sees only what the scan
        // callback opened.
        shadowOf(activity).clearNextStartedActivities();
        Result result = new Result("6901234567892", null, null, BarcodeFormat.EAN_13);
        activity.onScanResultCallback(result);
        // The same result arrives twice in one visit; the next two barcode calls (code, then null)
        // show that only one result screen opened.
        activity.onScanResultCallback(result);
        assertEquals("6901234567892", barcode(activity));
        assertNull(barcode(activity));
        // Pause and resume begin a new visit in which a scan may open a result again; an empty QR
        // text is expected to open nothing, and the EAN-13 code then opens once.
        controller.pause().resume();
        activity.onScanResultCallback(new Result("", null, null, BarcodeFormat.QR_CODE));
        assertNull(barcode(activity));
        activity.onScanResultCallback(result);
        assertEquals("6901234567892", barcode(activity));

        // gallery image decoded off the main thread's path by ScanResultTask
        new ScanResultTask(11, activity, qr("https://example.org/item/7")).run();
        assertEquals("https://example.org/item/7", barcode(activity));
        // A blank 50 by 50 bitmap holds no code, so the task is expected to start nothing.
        new ScanResultTask(11, activity, Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)).run();
        assertNull(barcode(activity));

        activity.findViewById(R.id.historyIv).performClick();
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.galleryIv).performClick();
        // The gallery button starts an activity for result with request code 2.
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.findViewById(R.id.flashlightIv).performClick();
        assertTrue(activity.flashOn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coins100Text).getVisibility());
        activity.findViewById(R.id.coins100Text).performClick();
        // The coins button is expected to add between 1000 and 1499 coins, so a range is asserted
        // rather than one value.
        assertTrue(CoinsUtils.getCoinsNumber() >= 1000 && CoinsUtils.getCoinsNumber() < 1500);
        activity.findViewById(R.id.backIv).performClick();
        assertTrue(activity.isFinishing());

        // With the flag false, a freshly built scanner hides the earn layout.
        MMKV.defaultMMKV().encode("isNonOrganic", false);
        ScannerActivity organic = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        assertEquals(View.GONE, organic.findViewById(R.id.earnLayout).getVisibility());
    }

    /**
     * setup runs the activity's lifecycle through resume, so the dialog, view model and storage
     * checks that follow see the work done on opening.
     */
    private static ProductResultActivity result(String code) {
        return Robolectric.buildActivity(ProductResultActivity.class,
                new Intent().putExtra("barcode", code)).setup().get();
    }

    /**
     * Counts stored QrCodeScanBean rows whose code equals the argument; a repeat open must leave
     * this at 1.
     */
    private static long stored(String code) {
        return ObjectBox.qrCodeScanBox().query(QrCodeScanBean_.code.equal(code)).build().count();
    }

    @Test
    public void resultKeysCountryStoresOnceAndButtonsAct() {
        MMKV.defaultMMKV().encode("isNonOrganic", true);
        ProductResultActivity activity = result("4006381333931");
        // The reward dialog is the latest dialog shown; the regex needs "+1", a digit 0 to 4 and
        // two more digits, e.g. "+1250", which matches the 1000 to 1499 range.
        TextView reward = ShadowDialog.getLatestDialog().findViewById(R.id.rewardCoins);
        assertTrue(reward.getText().toString().matches("\\+1[0-4]\\d\\d"));
        assertEquals("4006381333931", activity.barcodeText.getText().toString());
        assertEquals("country_400", new ViewModelProvider(activity).get(ProductViewModel.class).countryKey);
        assertEquals(1, stored("4006381333931"));
        // Opening the same code again adds no second row.
        result("4006381333931");
        assertEquals(1, stored("4006381333931"));

        // prefix rules: leading zeros drop, 12 or 13 digits only, first matching range wins
        String[][] cases = {{"012345678905", "country_000"}, {"9401234567890", "country_940"},
                {"4401234567890", "country_400"}, {"0201234567890", null}, {"40063813339", null}, {"ABC", null}};
        // Each row pairs a code with its expected key, and the code doubles as the assertion
        // message: "4401234567890" still yields country_400 because an earlier-listed range covers
        // it, while the 11-digit "40063813339" and the letters "ABC" give null.
        for (String[] c : cases) {
            assertEquals(c[0], c[1], new ViewModelProvider(result(c[0])).get(ProductViewModel.class).countryKey);
        }

        activity.findViewById(R.id.shareBtn).performClick();
        // Share starts a wrapping intent whose EXTRA_INTENT carries the barcode as EXTRA_TEXT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("4006381333931", share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.saveBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4006381333931", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Open-in wraps an ACTION_VIEW whose data URI is the raw barcode string.
        activity.findViewById(R.id.openInBtn).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("4006381333931", open.getData().toString());
        activity.findViewById(R.id.reportBtn).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping the description wraps a web search intent.
        activity.findViewById(R.id.productDescribeText).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        activity.findViewById(R.id.backIv).performClick();
        assertTrue(activity.isFinishing());
    }
}
