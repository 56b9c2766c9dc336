package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvefen.sm.activity.ProductResultActivity;

/**
 * Opens the scanned code (a link, phone number, ...) in an app the user picks.
 */
public class OpenClickListener implements View.OnClickListener {
    public final ProductResultActivity activity;

    public OpenClickListener(ProductResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.barcodeText.getText().toString()));
        activity.startActivity(Intent.createChooser(intent, "open"));
    }
}
