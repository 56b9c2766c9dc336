/*
 * Shows a QR code for a QrCodeCreateBean passed in the "data" extra. It first stamps the bean's
 * creation time and puts it into the ObjectBox create box. The bean's type then picks which detail
 * view is revealed and how the payload is built: a URL, a WIFI: string, a vCard 3.0, mailto:,
 * plain text or tel:. createQrCode turns that payload into a 400x400 bitmap kept in qrBitmap,
 * which the save and share buttons then use. Save writes a JPEG file and registers it in
 * MediaStore, asking for storage permission when it is missing, while share inserts the bitmap
 * into MediaStore and opens an ACTION_SEND chooser.
 */
package com.lorvefen.sm.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.lorvefen.sm.utils.AppState;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeCreateBean;
import com.lorvefen.sm.utils.Constant;
import com.lorvefen.sm.utils.ObjectBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import base.BaseActivity;

public class CodeCreatorActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleView;
    public ImageView qrImageView;
    /**
     * Null until createQrCode runs, and null when encoding fails, when there is no bean, or when
     * the type matches no case.
     */
    public Bitmap qrBitmap = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_creator);

        findViewById(R.id.back_view).setOnClickListener(view -> finish());
        titleView = findViewById(R.id.title);
        qrImageView = findViewById(R.id.img_qr_code);
        findViewById(R.id.save).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        // With no extra the bean is null, nothing is stored and no code is drawn.
        QrCodeCreateBean bean = (QrCodeCreateBean) getIntent().getSerializableExtra("data");
        if (bean != null) {
            // This runs on every onCreate, so a recreated activity stores the bean again with a
            // new time.
            bean.createTime = System.currentTimeMillis();
            ObjectBox.qrCodeCreateBox().put(bean);
            titleView.setText(bean.title);
            // A type matching no case leaves every detail view hidden and qrBitmap null.
            switch (bean.type) {
                case Constant.QR_TYPE_WEBSITE:
                    findViewById(R.id.url).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.url)).setText(bean.url);
                    createQrCode(bean.url);
                    break;
                case Constant.QR_TYPE_WIFI:
                    findViewById(R.id.wifi).setVisibility(View.VISIBLE);
                    View wifi = findViewById(R.id.wifi);
                    TextView name = wifi.findViewById(R.id.name);
                    TextView type = wifi.findViewById(R.id.type);
                    TextView password = wifi.findViewById(R.id.password);
                    name.setText(bean.wifiName);
                    type.setText(bean.wifiType);
                    password.setText(bean.wifiPassword);

                    // Example: name Home, type WPA, password abc gives "WIFI:S:Home;T:WPA;P:abc;";
                    // type NONE with an empty password gives "WIFI:S:Home;;P:;".
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("WIFI:");
                    stringBuilder.append("S:").append(bean.wifiName).append(";");
                    if (!"NONE".equals(bean.wifiType)) {
                        stringBuilder.append("T:").append(bean.wifiType);
                    }
                    stringBuilder.append(";");
                    stringBuilder.append("P:");
                    if (!TextUtils.isEmpty(bean.wifiPassword)) {
                        stringBuilder.append(bean.wifiPassword);
                    }
                    stringBuilder.append(";");

                    createQrCode(stringBuilder.toString());
                    break;
                case Constant.QR_TYPE_CONTACT:
                    findViewById(R.id.vcard).setVisibility(View.VISIBLE);
                    View vcard = findViewById(R.id.vcard);
                    TextView nameV = vcard.findViewById(R.id.name);
                    TextView numberV = vcard.findViewById(R.id.number);
                    TextView emailV = vcard.findViewById(R.id.email);
                    nameV.setText(bean.phoneName);
                    numberV.setText(bean.phoneNumber);
                    emailV.setText(bean.email);

                    // Name, phone and email fill the vCard; ADR, ORG and NOTE are always written
                    // empty.
                    String vCard = "BEGIN:VCARD\n" +
                            "VERSION:3.0\n" +
                            "N:" + bean.phoneName + "\n" +
                            "TEL;HOME;VOICE:" + bean.phoneNumber + "\n" +
                            "EMAIL;PREF:" + bean.email + "\n" +
                            "ADR;WORK:;;\n" +
                            "ORG:\n" +
                            "NOTE:\n" +
                            "END:VCARD";
                    createQrCode(vCard);
                    break;
                case Constant.QR_TYPE_EMAIL:
                    findViewById(R.id.email_view).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.email_view)).setText(bean.email);
                    createQrCode("mailto:" + bean.email);
                    break;
                case Constant.QR_TYPE_TEXT:
                    findViewById(R.id.text).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.text)).setText(bean.text);
                    createQrCode(bean.text);
                    break;
                case Constant.QR_TYPE_TEL:
                    findViewById(R.id.tel).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tel)).setText(bean.tel);
                    createQrCode("tel:" + bean.tel);
                    break;
            }

        }

    }

    /**
     * Writes a JPEG at quality 100 into the app's external DCIM/qrcode folder, copies it into
     * MediaStore and broadcasts a media scan. A failure is printed and told in a toast.
     */
    public void saveBitmap(Bitmap bitmap) {
        // App-specific external folder; getExternalFilesDir creates the DCIM/qrcode subfolder when
        // it is absent.
        String saveDir = getExternalFilesDir(Environment.DIRECTORY_DCIM + "/qrcode").toString();

        Date date = new Date(System.currentTimeMillis());
        // Names have one-second resolution, so two saves in the same second reuse the name and the
        // second FileOutputStream overwrites the first file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = simpleDateFormat.format(date);
        File file = new File(saveDir, filename + ".JPEG");
        // A null bitmap throws inside this try and ends in the "save failed" toast, as does any
        // write or MediaStore error.
        try {
            try (OutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
            // Copies the written file into the shared image store; the file in the app folder
            // stays as well.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            this.sendBroadcast(intent);
            Toast.makeText(this, "share", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "save failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // 检查应用程序是否已被授予写入外部存储的权限
        int id = view.getId();
        if (id == R.id.save) {
            // requestPermissions is asynchronous, so the save below still runs now, and runs again
            // from onRequestPermissionsResult if the user grants access.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 如果没有被授予权限，则请求该权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 666);
            }
            saveBitmap(qrBitmap);
        } else if (id == R.id.share) {
            // The image itself is shared, through its MediaStore copy.
            String image = qrBitmap == null ? null : MediaStore.Images.Media.insertImage(getContentResolver(), qrBitmap, "qrcode", null);
            if (image == null) {
                Toast.makeText(this, "share failed", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);

            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
            intent.setType("image/jpeg");
            startActivity(Intent.createChooser(intent, "share"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 666 is the request code sent from onClick for the storage permission.
        if (requestCode == 666) { // check if the request code is for your requested permission
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                saveBitmap(qrBitmap);

            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The hints fix UTF-8 so non-ASCII text encodes, level H so about 30% of the code can be
     * damaged and still read, and a one-module quiet zone. Any exception, such as the
     * IllegalArgumentException ZXing throws on empty content, is logged and leaves qrBitmap null.
     */
    public void createQrCode(String content) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //设置编码方式，以防出现乱码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //设置容错等级
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        //设置二维码边的空度，非负数
        hints.put(EncodeHintType.MARGIN, 1);
        Bitmap bitmap;
        try {
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // QRCodeWriter scales the code to fill the requested 400x400, so the matrix can be
            // read on that fixed grid.
            BitMatrix matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 400, 400, hints);
            // 生成二维码
            int[] pixels = new int[400 * 400];
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 400; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index with stride 400; for example x=3, y=2 maps to 803,
                        // matching the stride passed to setPixels.
                        pixels[y * 400 + x] = Color.BLACK;
                    } else {
                        pixels[y * 400 + x] = Color.WHITE;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, 400, 0, 0, 400, 400);
        } catch (Exception e) {
            String message = e.getMessage();
            Log.w(AppState.logTag(), String.valueOf(message));
            bitmap = null;
        }
        qrBitmap = bitmap;
        // runOnUiThread runs at once when called on the UI thread, as it is from onCreate.
        runOnUiThread(() -> qrImageView.setImageBitmap(qrBitmap));

    }
}
