/*
 * Gives CreatorFragment the text layout, and on create copies the text field's contents, as typed,
 * into the bean's text.
 */
package creator;

import com.lorvefen.sm.R;
import com.lorvefen.sm.model.QrCodeCreateBean;

/**
 * Editor of text (type 4) codes in CreatorTypeActivity.
 */
public class TextFragment extends CreatorFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_text;
    }

    @Override
    public final void fill(QrCodeCreateBean qrCodeCreateBean) {
        qrCodeCreateBean.text = input(R.id.edit_text);
    }
}
