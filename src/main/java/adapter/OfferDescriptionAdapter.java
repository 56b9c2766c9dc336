package adapter;

import java.util.List;

import adapters.DescriptionAdapter;

/**
 * The steps of an offer's description in the reward dialog: the same rows as the details page's
 * DescriptionAdapter.
 */
public class OfferDescriptionAdapter extends DescriptionAdapter {

    public OfferDescriptionAdapter(List<String> list) {
        super(list);
    }
}
