package listener;

import com.galbelix.makemoneysdk.model.OfferModel;

/**
 * The offer list's owner (OfferFragment): told which offer was tapped.
 */
public interface OfferListener {
    void onOfferClick(OfferModel offer);
}
