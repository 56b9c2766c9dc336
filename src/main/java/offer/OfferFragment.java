/*
 * initView builds offerList from EarnMoneyUtils' offers minus DataHelper's completed ids, hands
 * that same list to the adapter, and registers the install receiver with a back reference;
 * onDestroyView unregisters it, tying the two to the view's life.
 */
package offer;

import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbelix.makemoneysdk.model.DataHelper;
import com.galbelix.makemoneysdk.model.OfferModel;
import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.RankDetailsActivity;
import com.lorvefen.sm.receiver.ExInstallReceiver;
import com.lorvefen.sm.utils.EarnMoneyUtils;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import listener.OfferListener;

/**
 * The offer list: the offers of earn_money.json less those already completed; a tapped offer
 * opens RankDetailsActivity with it as "offerData". While its view lives it registers an
 * ExInstallReceiver for package installs, pointed at this fragment.
 */
public class OfferFragment extends BaseFragment implements OfferListener {

    /**
     * The adapter holds this same list, so any change to it needs a notify on the adapter before
     * it shows.
     */
    public List<OfferModel> offerList = new ArrayList<>();
    public OfferAdapter adapter;
    private ExInstallReceiver installReceiver;

    @Override
    public final void initView() {
        List<String> completed = DataHelper.INSTANCE.getCompleteOfferId();
        for (OfferModel offer : EarnMoneyUtils.getEarnMoneyList(requireActivity())) {
            // An offer is kept only if its id is absent from the completed list; with none
            // completed, every offer shows.
            if (!completed.contains(offer.getOfferId())) {
                offerList.add(offer);
            }
        }
        adapter = new OfferAdapter(this);
        adapter.mList = offerList;
        RecyclerView recyclerView = rootView.findViewById(R.id.offer_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        installReceiver = new ExInstallReceiver();
        installReceiver.offerFragment = this;
        // Package-added broadcasts carry a package: URI, so the filter needs that data scheme or
        // nothing would match.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        requireContext().registerReceiver(installReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView; the receiver stops getting install broadcasts
        // once the view is gone.
        requireContext().unregisterReceiver(installReceiver);
    }

    @Override
    public void onOfferClick(OfferModel offer) {
        Intent intent = new Intent(requireActivity(), RankDetailsActivity.class);
        intent.putExtra("offerData", offer);
        startActivity(intent);
    }
}
