package creator;

import android.content.Intent;
import android.widget.EditText;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.CodeCreatorActivity;
import com.lorvefen.sm.model.QrCodeCreateBean;

import base.BaseFragment;

/**
 * Editor of phone (type 3) codes in CreatorTypeActivity: puts the input into the activity's "data"
 * QrCodeCreateBean and opens CodeCreatorActivity with it as "data".
 */
public class TelFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_tel;
    }

    @Override
    public final void initView() {
        EditText telEdit = rootView.findViewById(R.id.edit_tel);
        rootView.findViewById(R.id.create_btn).setOnClickListener(v -> {
            QrCodeCreateBean qrCodeCreateBean = (QrCodeCreateBean) requireActivity().getIntent().getSerializableExtra("data");
            qrCodeCreateBean.tel = telEdit.getText().toString();
            startActivity(new Intent(requireActivity(), CodeCreatorActivity.class).putExtra("data", qrCodeCreateBean));
        });
    }
}
