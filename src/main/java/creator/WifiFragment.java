package creator;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorvefen.sm.R;
import com.lorvefen.sm.activity.CodeCreatorActivity;
import com.lorvefen.sm.model.QrCodeCreateBean;

import base.BaseFragment;

/**
 * Editor of Wi-Fi (type 2) codes in CreatorTypeActivity: puts the input into the activity's "data"
 * QrCodeCreateBean and opens CodeCreatorActivity with it as "data".
 */
public class WifiFragment extends BaseFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_wifi;
    }

    @Override
    public final void initView() {
        EditText nameEdit = rootView.findViewById(R.id.edit_name);
        EditText passwordEdit = rootView.findViewById(R.id.edit_password);
        RadioGroup typeGroup = rootView.findViewById(R.id.wifi_type);
        rootView.findViewById(R.id.create_btn).setOnClickListener(v -> {
            QrCodeCreateBean qrCodeCreateBean = (QrCodeCreateBean) requireActivity().getIntent().getSerializableExtra("data");
            qrCodeCreateBean.wifiName = nameEdit.getText().toString();
            qrCodeCreateBean.wifiPassword = passwordEdit.getText().toString();
            // The checked button's label is the type: WPA, WEP or NONE (open network).
            qrCodeCreateBean.wifiType = ((RadioButton) rootView.findViewById(typeGroup.getCheckedRadioButtonId())).getText().toString();
            startActivity(new Intent(requireActivity(), CodeCreatorActivity.class).putExtra("data", qrCodeCreateBean));
        });
    }
}
