/*
 * Drives the avatar crop screen through its lifecycle with a picture URL served by the backend,
 * waits until the picture reaches an image view inside the cropper, then presses the crop button
 * and checks the result. The static shown helper searches the cropper's view tree depth-first, and
 * CallResult.idleUntil polls it until a drawable appears. Layout is forced both before start and
 * after the picture loads, so the crop view has a real size when the crop is taken.
 */
package com.welsatra.card.vip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welsatra.card.vip.Backend;
import com.welsatra.card.vip.CallResult;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.fragments.GoodsListFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J65: the avatar crop screen, opened as the system would open it (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /** The picture the cropper's own image view shows, or null. */
    static Object shown(ViewGroup cropper) {
        // Depth-first over children in order: the first ImageView holding a drawable wins. A
        // nested group counts only if its own search finds one; otherwise the loop moves on to the
        // next sibling.
        for (int i = 0; i < cropper.getChildCount(); i++) {
            View child = cropper.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null) return ((ImageView) child).getDrawable();
            if (child instanceof ViewGroup && shown((ViewGroup) child) != null) return shown((ViewGroup) child);
        }
        return null;
    }

    @Test
    public void cropScreenReturnsCropOfThePicture() {
        Intent intent = new Intent().setClassName("com.welsatra.card.vip", CropActivity.class.getName())
                .putExtra("url", Backend.get().url() + "/bc/v1/img/avatar.png"); // a 64x32 picture
        // Only create runs here, so the views can be laid out and given a size before start and
        // resume.
        ActivityController<CropActivity> controller = Robolectric.buildActivity(CropActivity.class, intent).create();
        CropActivity crop = controller.get();
        GoodsListFragmentTest.layout(crop);
        controller.start().resume().visible();
        // The picture is fetched asynchronously, so the main looper is idled until the cropper
        // shows it.
        CallResult.idleUntil(() -> shown(crop.CropImageView) != null);
        // Laid out again because the loaded drawable can change the cropper's measured content.
        GoodsListFragmentTest.layout(crop);

        crop.findViewById(R.id.btnCrop).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result intent's "url" extra holds a file path; decoding it proves a readable image
        // was written there.
        Bitmap cropped = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("url"));
        // A crop of the 64x32 source must be non-empty and can be no larger than the source in
        // either dimension.
        assertTrue(cropped.getWidth() > 0 && cropped.getWidth() <= 64);
        assertTrue(cropped.getHeight() > 0 && cropped.getHeight() <= 32);
    }
}
