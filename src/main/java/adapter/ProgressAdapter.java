package adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.HabitDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * TodayProgressActivity's list: one row per habit with its title and "done/total" of its entries
 * (done is state 0). Rows are made and a tapped row goes to the item click listener as in
 * HabitAdapter.
 */
public class ProgressAdapter extends HabitAdapter {

    public List<HabitDataBean> items = new ArrayList<>();

    public ProgressAdapter(Context context) {
        super(context, R.layout.item_habit_row);
    }

    @Override
    public int getItemCount() {
        return items.size();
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
