/*
 * Binds GiftCardBean items into item_gift_card rows and turns each bean's numeric state into a
 * redeem label. The host fills the public data list and sets an OnItemClickListener. Each bound
 * row passes its tap on with this adapter and the row's current position, so the listener can read
 * the bean back from data. Nothing here calls a notify method, so whoever changes data must
 * refresh the list.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.GiftCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift card grid rows: the card's icon, name, coins price and redeem state. A tap on a row goes
 * to the listener set with setOnItemClickListener.
 */
public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.Holder> {

    public final Activity activity;
    /**
     * Public and mutable: callers fill or replace it directly. getItemCount and onBindViewHolder
     * read it, and ItemClickDispatcher indexes it by the clicked position.
     */
    public List<GiftCardBean> data = new ArrayList<>();
    public OnItemClickListener listener;

    public GiftCardAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_gift_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GiftCardBean bean = data.get(position);
        holder.icon.setImageResource(bean.getIcon());
        holder.name.setText(bean.getName());
        holder.coins.setText(bean.getCoins() + " Coins");
        // States 1, 2 and 3 each have their own label; any other value, 0 included, reads
        // "Redeem". Example: state 2 shows "In Review".
        holder.state.setText(bean.getState() == 1 ? "In Pay Process" : bean.getState() == 2 ? "In Review" : bean.getState() == 3 ? "Redeem Now" : "Redeem");
        // The listener and the position are both read when the row is tapped, not when it is
        // bound. A listener set after binding still gets taps, and the position follows moves; it
        // is -1 (NO_POSITION) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name, coins, state;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.giftIcon);
            name = itemView.findViewById(R.id.giftName);
            coins = itemView.findViewById(R.id.ginfCoins);
            state = itemView.findViewById(R.id.giftState);
        }
    }
}
