package task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.king.zxing.util.CodeUtils;
import com.lorvefen.sm.activity.ProductResultActivity;

/**
 * Background work of a scanner screen, chosen by id. 11: decode the code in a picked image with
 * ZXing and, when one is found, open ProductResultActivity with it as "barcode" on the UI thread.
 */
public class ScanResultTask implements Runnable {
    public final int id;
    public final Activity activity;
    public final Bitmap bitmap;

    public ScanResultTask(int id, Activity activity, Bitmap bitmap) {
        this.id = id;
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        switch (id) {
            case 11:
                // parseCode returns null when the image holds no readable code; nothing opens then.
                final String code = CodeUtils.parseCode(bitmap);
                if (!TextUtils.isEmpty(code)) {
                    activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, ProductResultActivity.class).putExtra("barcode", code)));
                }
                break;
        }
    }
}
