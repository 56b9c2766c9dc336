package habit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.sm.activity.TodayProgressActivity;
import com.lorvefen.sm.model.HabitDataBean;
import com.lorvefen.sm.utils.DataUtils;
import com.lorvefen.sm.utils.DateUtils;

import adapter.OnItemClickListener;

/**
 * TodayProgressActivity's habit row tap: signs the entries of that habit whose time range holds
 * the current time (state 0, day today), saves the schedule and recounts the screen.
 */
public class HabitItemClickListener implements OnItemClickListener {
    private final TodayProgressActivity activity;

    public HabitItemClickListener(TodayProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position) {
        HabitDataBean habit = (HabitDataBean) activity.habitItems.get(position);
        for (HabitDataBean.DataBean bean : habit.getDataBeans()) {
            String[] range = bean.getRange().split("-");
            if (DateUtils.belong(range[0], range[1])) {
                bean.setState(0);
                bean.setDay(DateUtils.getToday());
            }
        }
        DataUtils.saveHabitLists(activity.habitItems);
        activity.dataBeans.clear();
        activity.completedCount = TodayProgressActivity.INITIAL_COUNT;
        activity.refreshProgress();
        adapter.notifyItemChanged(position);
    }
}
