/*
 * Gives CreatorFragment the phone layout, and on create copies the phone field's text, as typed,
 * into the bean's tel.
 */
package creator;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeCreateBean;

/**
 * Editor of phone (type 3) codes in CreatorTypeActivity.
 */
public class TelFragment extends CreatorFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_tel;
    }

    @Override
    public final void fill(QrCodeCreateBean qrCodeCreateBean) {
        qrCodeCreateBean.tel = input(R.id.edit_tel);
    }
}
