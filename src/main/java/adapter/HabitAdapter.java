/*
 * Shows HabitDataBean.DataBean entries as cells inflated from a layout fixed at construction;
 * ProgressAdapter reuses the same row creation and click wiring with another layout. The click
 * handler is attached once per holder in onCreateViewHolder, not on every bind, and reports the
 * holder's binding position when tapped. onBindViewHolder casts the whole row view to TextView, so
 * the root of this layout must be a TextView.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.HabitDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * TodayProgressActivity's grid: one cell per habit entry showing its number, selected when the
 * entry is done (state 0). A tapped cell goes to the item click listener.
 */
public class HabitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HabitDataBean.DataBean> data = new ArrayList<>();
    private final Context context;
    /**
     * The layout inflated for every row; the public constructor fixes it to item_habit_grid.
     */
    private final int layout;
    private OnItemClickListener listener;

    public HabitAdapter(Context context) {
        this(context, R.layout.item_habit_grid);
    }

    /**
     * For ProgressAdapter: rows of another layout, made and clicked as here.
     */
    HabitAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // A bare anonymous holder caches no child views, because the row's root view itself
        // carries the text.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so a recycled holder reports the item it shows
                // now; it is -1 while that item is being removed.
                listener.onItemClick(this, v, holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HabitDataBean.DataBean bean = data.get(position);
        ((TextView) holder.itemView).setText(String.valueOf(bean.getId()));
        // State 0 selects the cell and any other state clears it, which also resets a recycled
        // cell that showed a done entry.
        holder.itemView.setSelected(bean.getState() == 0);
    }
}
