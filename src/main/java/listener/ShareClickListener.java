/*
 * Sends the text in the activity's barcodeText to another app through an ACTION_SEND chooser.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.lorvefen.sm.activity.ProductResultActivity;

/**
 * Shares the scanned code as plain text through the system chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final ProductResultActivity activity;

    public ShareClickListener(ProductResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, activity.barcodeText.getText().toString());
        // The text/plain type limits the chooser to apps that accept plain-text shares, and
        // EXTRA_TEXT carries the code itself.
        intent.setType("text/plain");
        activity.startActivity(Intent.createChooser(intent, "share"));
    }
}
