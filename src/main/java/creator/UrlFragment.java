/*
 * Gives CreatorFragment the URL layout, and on create copies the URL field's text, unchecked, into
 * the bean's url.
 */
package creator;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeCreateBean;

/**
 * Editor of URL (type 1) codes in CreatorTypeActivity.
 */
public class UrlFragment extends CreatorFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_url;
    }

    @Override
    public final void fill(QrCodeCreateBean qrCodeCreateBean) {
        qrCodeCreateBean.url = input(R.id.edit_url);
    }
}
