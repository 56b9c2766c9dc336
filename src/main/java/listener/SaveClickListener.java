/*
 * Copies the text in the activity's barcodeText to the system clipboard as a plain-text clip
 * labelled "barcode", then shows a short "save" toast.
 */
package listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lorvefen.sm.activity.ProductResultActivity;

/**
 * Saves the scanned code to the clipboard, so it can be pasted elsewhere.
 */
public class SaveClickListener implements View.OnClickListener {
    public final ProductResultActivity activity;

    public SaveClickListener(ProductResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The new clip replaces whatever was on the clipboard; the label only describes the clip,
        // and pasting gives the text.
        clipboard.setPrimaryClip(ClipData.newPlainText("barcode", activity.barcodeText.getText()));
        Toast.makeText(activity, "save", Toast.LENGTH_SHORT).show();
    }
}
