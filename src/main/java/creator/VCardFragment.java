/*
 * Gives CreatorFragment the vCard layout, and on create copies three fields into the bean: name to
 * phoneName, number to phoneNumber and email to email, each as typed.
 */
package creator;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeCreateBean;

/**
 * Editor of vCard (type 6) codes in CreatorTypeActivity.
 */
public class VCardFragment extends CreatorFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_vcard;
    }

    @Override
    public final void fill(QrCodeCreateBean qrCodeCreateBean) {
        qrCodeCreateBean.phoneName = input(R.id.edit_name);
        qrCodeCreateBean.phoneNumber = input(R.id.edit_number);
        qrCodeCreateBean.email = input(R.id.edit_email);
    }
}
