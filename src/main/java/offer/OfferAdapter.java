/*
 * RecyclerView adapter over a public offer list; each row shows a name and a coin figure, and its
 * click handler is attached once, when the view is created.
 */
package offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbelix.makemoneysdk.model.OfferModel;
import com.lorvefen.sm.R;
import com.lorvefen.sm.utils.RankManager;

import java.util.ArrayList;
import java.util.List;

import listener.OfferListener;

/**
 * OfferFragment's list: one row per offer in mList (name and payout x rate coins); a tapped row
 * goes to the listener.
 */
public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * OfferFragment replaces this with its own list, so both share one list instance.
     */
    public List<OfferModel> mList = new ArrayList<>();
    private final OfferListener listener;

    public OfferAdapter(OfferListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // Looks the offer up by position at tap time, not bind time, so a recycled holder reports
        // the offer it shows now.
        view.setOnClickListener(v -> listener.onOfferClick(mList.get(holder.getBindingAdapterPosition())));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OfferModel offer = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_offer_name)).setText(offer.getOfferName());
        // Coins shown are payout times RankManager's rate, e.g. a payout of 2 at a rate of 100
        // gives 200 coins; both values are read on every bind, so a changed rate shows once rows
        // rebind.
        String coins = String.valueOf(offer.getPayout() * RankManager.INSTANCE.getRate());
        ((TextView) holder.itemView.findViewById(R.id.tv_offer_coins)).setText(holder.itemView.getContext().getString(R.string.ran_coin_number, coins));
    }
}
