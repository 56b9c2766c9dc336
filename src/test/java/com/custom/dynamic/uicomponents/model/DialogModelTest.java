/*
 * Fills a DialogUiModel with a title, button settings, three kinds of message and display flags,
 * writes it into a Parcel, rewinds, rebuilds it through CREATOR and compares the copy field by
 * field. Fields left unset must come back unset, and each message must keep its kind.
 */
package com.custom.dynamic.uicomponents.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.custom.dynamic.uicomponents.model.button.DialogButtonUiModel;
import com.custom.dynamic.uicomponents.model.message.DialogCheckBoxMessageUiModel;
import com.custom.dynamic.uicomponents.model.message.DialogLinkMessageUiModel;
import com.custom.dynamic.uicomponents.model.message.DialogTextMessageUiModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A dialog model read back from its parcel keeps every field it writes. */
@RunWith(RobolectricTestRunner.class)
public class DialogModelTest {

    @Test
    public void parcelRoundTrip() {
        DialogUiModel model = new DialogUiModel();
        model.title = "t";
        model.buttonUiModel = new DialogButtonUiModel();
        model.buttonUiModel.positiveButtonTitle = "yes";
        model.buttonUiModel.positiveButtonStyleOption = 2;
        // The button option goes in through a setter and comes out through getButtonOption, not
        // through a public field.
        model.setButtonOption(3);
        model.messageUiModels = Arrays.asList(new DialogTextMessageUiModel("text"),
                new DialogLinkMessageUiModel("link"), new DialogCheckBoxMessageUiModel(2));
        model.showCloseImage = false;
        model.backCancel = false;
        model.messageGravity = 4;
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding, createFromParcel
        // would read from there.
        parcel.setDataPosition(0);
        DialogUiModel read = DialogUiModel.CREATOR.createFromParcel(parcel);
        assertEquals("t", read.title);
        assertEquals("yes", read.buttonUiModel.positiveButtonTitle);
        // negativeButtonTitle was never set, so a null must survive the parcel as null, not as an
        // empty string.
        assertNull(read.buttonUiModel.negativeButtonTitle);
        assertEquals(2, read.buttonUiModel.positiveButtonStyleOption);
        assertEquals(3, read.getButtonOption());
        assertFalse(read.showCloseImage);
        assertFalse(read.backCancel);
        assertEquals(4, read.messageGravity);
        // each message comes back as its own kind, and the fields after the list stay in place
        assertEquals(3, read.messageUiModels.size());
        // Expected getType values in list order: text 2, link 4, checkbox 5.
        int[] types = {2, 4, 5};
        // The third text is passed in nowhere in this test; the checkbox model built from the
        // number 2 must supply it itself.
        String[] texts = {"text", "link", "我已阅读并同意用户服务协议和隐私政策"};
        for (int i = 0; i < 3; i++) {
            assertEquals(types[i], read.messageUiModels.get(i).getType());
            // The cast is made on all three entries, so the link and checkbox models must be kinds
            // of DialogTextMessageUiModel.
            assertEquals(texts[i], ((DialogTextMessageUiModel) read.messageUiModels.get(i)).message);
        }
    }
}
