package com.custom.dynamic.uicomponents.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.custom.dynamic.uicomponents.model.button.DialogButtonUiModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: a dialog model read back from its parcel keeps every field it writes. */
@RunWith(RobolectricTestRunner.class)
public class DialogModelJobsTest {

    @Test
    public void parcelRoundTrip() {
        DialogUiModel model = new DialogUiModel();
        model.title = "t";
        model.buttonUiModel = new DialogButtonUiModel();
        model.buttonUiModel.positiveButtonTitle = "yes";
        model.showCloseImage = false;
        model.backCancel = false;
        model.messageGravity = 4;
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DialogUiModel read = DialogUiModel.CREATOR.createFromParcel(parcel);
        assertEquals("t", read.title);
        assertEquals("yes", read.buttonUiModel.positiveButtonTitle);
        assertNull(read.buttonUiModel.negativeButtonTitle);
        assertFalse(read.showCloseImage);
        assertFalse(read.backCancel);
        assertEquals(4, read.messageGravity);
        assertEquals(0, read.messageUiModels.size());
    }
}
