package com.welsatra.card.vip.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.edmodo.cropper.CropImageView;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Crops an avatar picture. The picture comes in as extra "url" (a path or url Glide can load); the
 * cropped square is saved as a JPEG and returned with RESULT_OK and its path in extra "url", as
 * MyInformationActivity reads it (request 1000).
 */
public class CropActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    CropImageView CropImageView;

    @Override
    protected void initFields() {
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("裁剪头像");
        CropImageView.setFixedAspectRatio(true);
        CropImageView.setAspectRatio(1, 1);
        Glide.with(this).load(getIntent().getStringExtra("url")).asBitmap().into(new CropImageTarget(this));
    }

    @Override
    protected void initListeners() {
    }

    /**
     * tvLeft closes without a result; btnCrop saves the crop and returns it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.btnCrop:
                saveCrop();
                break;
            default:
                break;
        }
    }

    /**
     * Overwrites the same file each time, in the app's cache folder. A crop made before the picture
     * has loaded, or a failed write, shows a toast and keeps the screen open.
     */
    private void saveCrop() {
        File file = new File(getCacheDir(), "avatar_crop.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap cropped = CropImageView.getCroppedImage();
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("url", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }
}
