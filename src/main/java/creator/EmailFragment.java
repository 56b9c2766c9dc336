/*
 * Gives CreatorFragment the email layout, and on create copies the email field's text, as typed,
 * into the bean's email.
 */
package creator;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeCreateBean;

/**
 * Editor of email (type 5) codes in CreatorTypeActivity.
 */
public class EmailFragment extends CreatorFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_email;
    }

    @Override
    public final void fill(QrCodeCreateBean qrCodeCreateBean) {
        qrCodeCreateBean.email = input(R.id.edit_email);
    }
}
