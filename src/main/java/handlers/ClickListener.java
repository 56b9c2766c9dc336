package handlers;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.model.HabitDataBean;

import adapter.HabitAdapter;
import adapter.OnItemClickListener;

/**
 * Item click listener of the habit screens; the int says which action. 6: TodayProgressActivity's
 * grid, whose cells show only a number: tells the tapped entry's name and time range.
 */
public class ClickListener implements OnItemClickListener {
    private final int action;

    public ClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position) {
        switch (action) {
            case 6:
                HabitDataBean.DataBean bean = ((HabitAdapter) adapter).data.get(position);
                Toast.makeText(view.getContext(), bean.getName() + " " + bean.getRange(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
