/*
 * Starts a web search for the text in the activity's barcodeText, and lets the user pick the app
 * through a chooser.
 */
package listener;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;

import com.lorvefen.sm.activity.ProductResultActivity;

/**
 * Searches the web for the product behind the scanned code.
 */
public class ProductClickListener implements View.OnClickListener {
    public final ProductResultActivity activity;

    public ProductClickListener(ProductResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // The text is read at click time, so the search uses whatever barcodeText shows then.
        intent.putExtra(SearchManager.QUERY, activity.barcodeText.getText().toString());
        activity.startActivity(Intent.createChooser(intent, "search"));
    }
}
