package home;

import com.galbelix.mkfeature.habits.HabitsProgressFragment;
import com.lorvefen.sm.R;

import base.BaseFragment;

/**
 * The task tab: the habit progress (HabitsProgressFragment, tagged "bg1" so its habits open
 * HabitsDialog).
 */
public class TaskFragment extends BaseFragment {

    @Override
    public final void initView() {
        if (getChildFragmentManager().findFragmentByTag("bg1") == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.task_container, new HabitsProgressFragment(), "bg1")
                    .commit();
        }
    }
}
