/*
 * Puts a single OfferFragment into the earning tab's container.
 */
package home;

import com.lorvefen.sm.R;

import base.BaseFragment;
import offer.OfferFragment;

/**
 * The earning tab: the offer list (OfferFragment).
 */
public class EarningFragment extends BaseFragment {

    @Override
    public final void initView() {
        // Skips adding when a restored child already fills the container, so a recreated tab keeps
        // one offer list.
        if (getChildFragmentManager().findFragmentById(R.id.earning_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.earning_container, new OfferFragment())
                    .commit();
        }
    }
}
