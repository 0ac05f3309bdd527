package com.welsatra.card.vip.utils;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * Intents for choosing an image.
 */
public final class ImageChooserIntents {

    private ImageChooserIntents() {
    }

    /**
     * Picks one image from the gallery; the result's data is its content Uri.
     */
    public static Intent createPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }
}
