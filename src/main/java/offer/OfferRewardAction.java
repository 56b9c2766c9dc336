package offer;

import android.content.Intent;

import com.galbelix.makemoneysdk.model.OfferModel;

/**
 * The reward dialog's action for a completed offer: opens the offer's app, the "open" half of
 * "install and open".
 */
public class OfferRewardAction implements Runnable {
    private final OfferFragment fragment;
    private final OfferModel offer;

    public OfferRewardAction(OfferFragment fragment, OfferModel offer) {
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public void run() {
        Intent intent = fragment.requireActivity().getPackageManager().getLaunchIntentForPackage(offer.getPkgName());
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }
}
