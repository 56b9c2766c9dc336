package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * State of ProductResultActivity: the country key ("country_400", ...) derived from the scanned
 * code's prefix, or null when the code gives none.
 */
public class ProductViewModel extends ViewModel {
    public String countryKey;
}
