/*
 * Binds PayPalBean items into item_pay_pal rows that show the dollar amount and a redeem label.
 * The host fills the public data list and sets an OnItemClickListener. Taps come back with this
 * adapter and the row position, and ItemClickDispatcher's action 17 reads the bean from data at
 * that position. Nothing here calls notify, so the caller must refresh the list after changing
 * data.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.PayPalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * PayPal list rows: the amount and the redeem state. A tap on a row goes to the listener set with
 * setOnItemClickListener.
 */
public class PayPalAdapter extends RecyclerView.Adapter<PayPalAdapter.Holder> {

    public final Activity activity;
    public List<PayPalBean> data = new ArrayList<>();
    public OnItemClickListener listener;

    public PayPalAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_pay_pal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PayPalBean bean = data.get(position);
        // The amount is shown in its default string form after a dollar sign, e.g. an amount of 5
        // shows "$5".
        holder.amount.setText("$" + bean.getAmount());
        // This uses the same label table as GiftCardAdapter: 1, 2 and 3 have their own text, and
        // anything else shows "Redeem".
        holder.state.setText(bean.getState() == 1 ? "In Pay Process" : bean.getState() == 2 ? "In Review" : bean.getState() == 3 ? "Redeem Now" : "Redeem");
        // The handler is set on every bind, and the lambda reads listener and position only when
        // tapped. A listener set later still gets taps, and the position is -1 if the row is being
        // removed.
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
        public final TextView amount, state;

        public Holder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.payPalAmount);
            state = itemView.findViewById(R.id.payPalState);
        }
    }
}
