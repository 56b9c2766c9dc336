package home;

import com.lorvefen.sm.R;
import com.lorvefen.sm.itemfragment.GiftCardFragment;
import com.lorvefen.sm.itemfragment.PayPalFragment;

import base.BaseFragment;

/**
 * The gift tab: the gift card grid (GiftCardFragment) above the PayPal list (PayPalFragment).
 */
public class GiftFragment extends BaseFragment {

    @Override
    public final void initView() {
        if (getChildFragmentManager().findFragmentById(R.id.gift_card_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.gift_card_container, new GiftCardFragment())
                    .add(R.id.pay_pal_container, new PayPalFragment())
                    .commit();
        }
    }
}
