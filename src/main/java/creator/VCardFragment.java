package creator;

import android.content.Intent;
import android.widget.EditText;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.CodeCreatorActivity;
import com.lorvefen.sm.model.QrCodeCreateBean;

import base.BaseFragment;

/**
 * Editor of vCard (type 6) codes in CreatorTypeActivity: puts the input into the activity's "data"
 * QrCodeCreateBean and opens CodeCreatorActivity with it as "data".
 */
public class VCardFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_vcard;
    }

    @Override
    public final void initView() {
        EditText nameEdit = rootView.findViewById(R.id.edit_name);
        EditText numberEdit = rootView.findViewById(R.id.edit_number);
        EditText emailEdit = rootView.findViewById(R.id.edit_email);
        rootView.findViewById(R.id.create_btn).setOnClickListener(v -> {
            QrCodeCreateBean qrCodeCreateBean = (QrCodeCreateBean) requireActivity().getIntent().getSerializableExtra("data");
            qrCodeCreateBean.phoneName = nameEdit.getText().toString();
            qrCodeCreateBean.phoneNumber = numberEdit.getText().toString();
            qrCodeCreateBean.email = emailEdit.getText().toString();
            startActivity(new Intent(requireActivity(), CodeCreatorActivity.class).putExtra("data", qrCodeCreateBean));
        });
    }
}
