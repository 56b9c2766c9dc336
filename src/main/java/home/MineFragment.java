package home;

import android.content.Intent;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.SettingActivity;

import base.BaseFragment;

/**
 * The 我的 tab of both modes (MainActivity's MineFragment and MyFragment): a page whose button
 * opens SettingActivity.
 */
public class MineFragment extends BaseFragment {

    @Override
    public final void initView() {
        rootView.findViewById(R.id.setting).setOnClickListener(v -> startActivity(new Intent(requireActivity(), SettingActivity.class)));
    }
}
