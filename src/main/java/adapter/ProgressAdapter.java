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
 * TodayProgressActivity's list: one row per habit with its title and "done/total" of its entries
 * (done is state 0). A tapped row goes to the item click listener.
 */
public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HabitDataBean> items = new ArrayList<>();
    private final Context context;
    private HabitAdapter.OnItemClickListener listener;

    public ProgressAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(HabitAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_habit_row, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, v, holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HabitDataBean habit = items.get(position);
        int done = 0;
        for (HabitDataBean.DataBean bean : habit.getDataBeans()) {
            if (bean.getState() == 0) {
                done++;
            }
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(habit.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_progress)).setText(done + "/" + habit.getDataBeans().size());
    }
}
