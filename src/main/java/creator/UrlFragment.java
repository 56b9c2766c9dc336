package creator;

import android.content.Intent;
import android.widget.EditText;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.CodeCreatorActivity;
import com.lorvefen.sm.model.QrCodeCreateBean;

import base.BaseFragment;

/**
 * Editor of URL (type 1) codes in CreatorTypeActivity: puts the input into the activity's "data"
 * QrCodeCreateBean and opens CodeCreatorActivity with it as "data".
 */
public class UrlFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_url;
    }

    @Override
    public final void initView() {
        EditText urlEdit = rootView.findViewById(R.id.edit_url);
        rootView.findViewById(R.id.create_btn).setOnClickListener(v -> {
            QrCodeCreateBean qrCodeCreateBean = (QrCodeCreateBean) requireActivity().getIntent().getSerializableExtra("data");
            qrCodeCreateBean.url = urlEdit.getText().toString();
            startActivity(new Intent(requireActivity(), CodeCreatorActivity.class).putExtra("data", qrCodeCreateBean));
        });
    }
}
