/*
 * Robolectric tests of the QR code tools. Six create flows run from MainActivity through
 * CreatorTypeActivity to CodeCreatorActivity; each generated bitmap is decoded with ZXing, then
 * the last code is saved and shared. Further tests cover the history lists built from ObjectBox
 * records and two web pages. Screens hand over by started intents, which the tests pop one at a
 * time and use to build the next activity.
 */
package com.lorvefen.sm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorvefen.sm.MainActivity;
import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeCreateBean;
import com.lorvefen.sm.model.QrCodeScanBean;
import com.lorvefen.sm.utils.ObjectBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Objects;

/** Creating QR codes, the history lists, the web pages. */
@RunWith(RobolectricTestRunner.class)
public class CreatorHistoryWebTest {

    static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels row by row for ZXing; HybridBinarizer turns their
        // luminance into black and white, and QRCodeReader returns the payload text, throwing if
        // no code is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Pops the next started intent and fails unless it targets the expected class; the intent
        // is returned so the caller can build that activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachTypeEditorMakesAQrThatDecodesToItsPayload() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // buttons, fields, inputs and payloads are parallel arrays indexed by t, in the order URL,
        // Wi-Fi, phone, text, email, vCard.
        int[] buttons = {R.id.createUrl, R.id.createWifi, R.id.createTel, R.id.createText, R.id.createEmail, R.id.createVCard};
        // per type: editor field ids, the input typed, the QR payload expected
        int[][] fields = {{R.id.edit_url}, {R.id.edit_name, R.id.edit_password}, {R.id.edit_tel}, {R.id.edit_text},
                {R.id.edit_email}, {R.id.edit_name, R.id.edit_number, R.id.edit_email}};
        String[][] inputs = {{"https://example.org"}, {"Home", "abc"}, {"5551234"}, {"hello qr"}, {"a@b.io"},
                {"Ann", "5550000", "ann@b.io"}};
        // Empty parts stay in the payloads: the Wi-Fi string has an empty field between S and P,
        // and the vCard keeps empty ADR, ORG and NOTE lines.
        String[] payloads = {"https://example.org", "WIFI:S:Home;;P:abc;", "tel:5551234", "hello qr", "mailto:a@b.io",
                "BEGIN:VCARD\nVERSION:3.0\nN:Ann\nTEL;HOME;VOICE:5550000\nEMAIL;PREF:ann@b.io\nADR;WORK:;;\nORG:\nNOTE:\nEND:VCARD"};
        main.findViewById(R.id.scanBtn).performClick();
        // Popping the scanner launch leaves only create launches queued when the loop starts.
        next(main, ScannerActivity.class);
        CodeCreatorActivity creator = null;
        for (int t = 0; t < 6; t++) {
            main.findViewById(buttons[t]).performClick();
            Intent typeIntent = next(main, CreatorTypeActivity.class);
            CreatorTypeActivity editor = Robolectric.buildActivity(CreatorTypeActivity.class, typeIntent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            for (int f = 0; f < fields[t].length; f++) {
                ((EditText) editor.findViewById(fields[t][f])).setText(inputs[t][f]);
            }
            if (t == 1) {
                editor.findViewById(R.id.wifi_none).performClick();
            }
            editor.findViewById(R.id.create_btn).performClick();
            creator = Robolectric.buildActivity(CodeCreatorActivity.class, next(editor, CodeCreatorActivity.class)).setup().get();
            assertEquals(payloads[t], decode(creator.qrBitmap));
            // Each creation stores one QrCodeCreateBean, so after type t the box holds t + 1
            // records, 6 after the vCard.
            assertEquals(t + 1, ObjectBox.qrCodeCreateBox().count());
        }

        // Saving the last creator's code, the vCard, writes one .JPEG file under DCIM/qrcode in
        // the app's external files directory.
        creator.findViewById(R.id.save).performClick();
        File dir = creator.getExternalFilesDir(Environment.DIRECTORY_DCIM + "/qrcode");
        assertEquals(1, Objects.requireNonNull(dir.list()).length);
        assertTrue(dir.list()[0].endsWith(".JPEG"));
        // the image itself is shared, not a text: written to the gallery entry the share names
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        Uri entry = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // With the next database id at 0, the shadow resolver's next insert yields the entry
        // ending in /1, and the stream registered there collects the bytes the share writes.
        shadowOf(creator.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(creator.getContentResolver()).registerOutputStream(entry, image);
        creator.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(creator).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", shared.getType());
        assertEquals(entry, shared.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.size() > 0);
    }

    private static String rows(Activity activity, int list) {
        // Idles so the list is bound, then joins each child's text with '|'; only children already
        // laid out count, and each must be a TextView.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(list).findViewById(R.id.rv_list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.append(((TextView) rv.getChildAt(i)).getText()).append('|');
        }
        return rows.toString();
    }

    @Test
    public void historyGroupsByDayAndItsControlsAct() {
        // One day in milliseconds; each time below is a whole number of days plus a few seconds.
        long day = 86_400_000L;
        // stored out of order, listed by time under a row per day
        long[] times = {12 * day + 1000, 10 * day + 2000, 10 * day + 1000};
        for (long time : times) {
            QrCodeScanBean bean = new QrCodeScanBean();
            bean.code = "code" + time;
            bean.createTime = time;
            ObjectBox.qrCodeScanBox().put(bean);
        }
        // The same holds for created codes: the day-4 record alone, then day 5 with 6000 ms before
        // 7000 ms.
        long[] created = {5 * day + 7000, 4 * day + 7000, 5 * day + 6000};
        for (long time : created) {
            QrCodeCreateBean bean = new QrCodeCreateBean();
            bean.type = 2;
            bean.wifiName = "net" + time;
            bean.createTime = time;
            ObjectBox.qrCodeCreateBox().put(bean);
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        String date = "\\d{4}-\\d\\d-\\d\\d\\|";
        String scanRows = rows(activity, R.id.scan_history);
        assertTrue(scanRows, scanRows.matches(date + "code" + times[2] + "\\|code" + times[1] + "\\|" + date + "code" + times[0] + "\\|"));

        View scan = activity.findViewById(R.id.scan_history);
        View create = activity.findViewById(R.id.create_history);
        // action shows the create history and hides the scan history; option switches back.
        activity.findViewById(R.id.action).performClick();
        assertEquals(View.GONE, scan.getVisibility());
        assertEquals(View.VISIBLE, create.getVisibility());
        String createRows = rows(activity, R.id.create_history);
        assertTrue(createRows, createRows.matches(date + ".*net" + created[1] + "\\|" + date + ".*net" + created[2] + "\\|.*net" + created[0] + "\\|"));
        activity.findViewById(R.id.option).performClick();
        assertEquals(View.VISIBLE, scan.getVisibility());
        assertEquals(View.GONE, create.getVisibility());
        activity.findViewById(R.id.back_view).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPagesLoadTheirUrlAndBackCloses() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("webUrl", "https://example.org/terms")).setup().get();
        // WebActivity loads its webUrl extra with JavaScript enabled.
        assertEquals("https://example.org/terms", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher is called from a plain Activity; its started intent builds the page, which
        // must load the URL and show the title.
        PlancWebViewActivity.Launcher.launch(host, "https://example.org/help", "Help");
        Intent intent = shadowOf(host).getNextStartedActivity();
        PlancWebViewActivity page = Robolectric.buildActivity(PlancWebViewActivity.class, intent).setup().get();
        assertEquals("https://example.org/help", shadowOf(page.binding.getWebView()).getLastLoadedUrl());
        assertEquals("Help", page.binding.getTitleText().getText().toString());
        page.binding.getBackButton().performClick();
        assertTrue(page.isFinishing());
    }
}
