package creator;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeCreateBean;

/**
 * Editor of Wi-Fi (type 2) codes in CreatorTypeActivity.
 */
public class WifiFragment extends CreatorFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_wifi;
    }

    @Override
    public final void fill(QrCodeCreateBean qrCodeCreateBean) {
        qrCodeCreateBean.wifiName = input(R.id.edit_name);
        qrCodeCreateBean.wifiPassword = input(R.id.edit_password);
        // The checked button's label is the type: WPA, WEP or NONE (open network).
        RadioGroup typeGroup = rootView.findViewById(R.id.wifi_type);
        qrCodeCreateBean.wifiType = ((RadioButton) rootView.findViewById(typeGroup.getCheckedRadioButtonId())).getText().toString();
    }
}
