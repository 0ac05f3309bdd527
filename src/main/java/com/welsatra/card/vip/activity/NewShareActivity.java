/*
 * Builds a share card for one goods item from intent extras (name, prices, expected earnings and
 * an image URL loaded with Glide) and lets the user share or save it. The share and save buttons
 * both open an ActionPopup, and its callback objects drive the next steps. Saving to storage goes
 * through checkPermissionAndSave, which either acts at once or asks for storage permission and
 * resumes in onRequestPermissionsResult with the same code. Images saved for a WeChat share are
 * recorded in savedFileNames and in the "share_zd" preference, so onDestroy can remove their media
 * entries.
 */
package com.welsatra.card.vip.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsatra.card.vip.R;

import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.common.Toaster;
import com.welsatra.card.vip.utils.GalleryUtils;
import com.welsatra.card.vip.utils.ScreenshotUtils;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.utils.WeChatShareUtils;
import com.welsatra.card.vip.widget.popup.ActionPopup;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewShareActivity extends BaseActivity {
    /**
     * These request codes double as the save type passed to checkPermissionAndSave: 0 saves the
     * bitmaps list and 1 saves a screenshot of the share card.
     */
    private static final int PERMISSION_READ_STORAGE = 1;
    private static final int PERMISSION_WRITE_STORAGE = 0;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_shouyi)
    TextView txtShouyi;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.txt_on_price)
    TextView txtOnPrice;
    @BindView(R.id.txt_after_price)
    TextView txtAfterPrice;
    @BindView(R.id.txt_last_shouyi)
    TextView txtLastShouyi;
    @BindView(R.id.txt_last_tkp)
    TextView txtLastTkp;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.tv_limit_shop)
    TextView tvLimitShop;
    @BindView(R.id.tv_price_origin)
    TextView tvPriceOrigin;
    @BindView(R.id.tv_shop_name2)
    TextView tvShopName2;
    @BindView(R.id.ll_share_pic)
    LinearLayout llSharePic;

    private File currentFile;
    private String shopUrl;
    private String shopMallType;

    Bitmap bitmap = null;
    /**
     * Target directory for saveBitmapsToDir and base path for the media rows removed in onDestroy;
     * initViews sets it.
     */
    String savePath = "";


    /**
     * Reads the views bound in initFields, so ButterKnife.bind must already have run or the fields
     * are null. Missing number extras default to 0 and print as "0.00", and a price of 19.9 prints
     * as "19.90".
     */
    @Override
    protected void initViews() {
        txtShouyi.setText("分享好友您预计可赚" + String.format("%.2f", getIntent().getDoubleExtra("shouyi", 0)));
        txtGoodsName.setText(getIntent().getStringExtra("name"));
        txtOnPrice.setText("【在售价】" + String.format("%.2f", getIntent().getDoubleExtra("price", 0)) + "元");
        txtAfterPrice.setText("【券后价】" + String.format("%.2f", getIntent().getDoubleExtra("after_price", 0)) + "元");
        shopMallType = getIntent().getStringExtra("shopmalltype");
        tvPriceOrigin.setText("原价¥" + String.format("%.2f", getIntent().getDoubleExtra("price", 0)));
        // ORs the strike-through flag into the paint's current flags so that flags already set are
        // kept.
        tvPriceOrigin.getPaint().setFlags(tvPriceOrigin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvLimitShop.setText(String.format("%.2f", getIntent().getDoubleExtra("after_price", 0)));
        tvShopName2.setText(txtGoodsName.getText());
        shopMallType.equals("0");
        txtLastShouyi.setText("【下载链接】" + String.format("%.2f", getIntent().getDoubleExtra("shouyi", 0)) + "元");
        shopUrl = getIntent().getStringExtra("shopurl");
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "savepic/";
        // skipMemoryCache keeps Glide from serving this bitmap from its memory cache; the loaded
        // bitmap goes to a ShareImageTarget bound to this activity.
        BitmapTypeRequest<String> builder = Glide.with(this).load(shopUrl).asBitmap();
        builder.skipMemoryCache(true);
        builder.into(new ShareImageTarget(this));

    }

    @Override
    protected void initFields() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        tvTitle.setText("分享");
        tvLeft.setVisibility(View.VISIBLE);
    }


    /**
     * File names, relative to savePath, recorded by saveBitmaps for the WeChat share; onDestroy
     * deletes the matching media rows.
     */
    List<String> savedFileNames = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs only after saveBitmaps has set "share_zd" to "Y". It removes the MediaStore
        // rows whose DATA column equals savePath plus a recorded name whose file still exists,
        // then clears the list and resets the flag so a later instance does not repeat it.
        if ("Y".equals(PreferenceUtils.getString(this, "share_zd", "N"))) {
            if (savedFileNames.size() > 0) {
                for (int i = 0; i < savedFileNames.size(); i++) {
                    if (new File(savePath + savedFileNames.get(i)).exists())
                        getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{savePath + savedFileNames.get(i)});
                }
            }
            savedFileNames.clear();
            PreferenceUtils.putString(getApplicationContext(), "share_zd", "N");
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The action runs only if every requested permission was granted. An empty result, from
        // an interrupted or cancelled request, does not pass.
        int count = 0;
        for (int i = 0; i < permissions.length; i++) {

            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                count++;
            }
        }
        // requestCode is the type that checkPermissionAndSave passed in, so each branch repeats
        // that method's granted branch for the same type.
        if (requestCode == PERMISSION_WRITE_STORAGE) {
            if (count > 0 && count == permissions.length) {
                saveBitmaps(0, bitmaps);
            }
        } else if (requestCode == PERMISSION_READ_STORAGE) {
            if (count > 0 && count == permissions.length) {
                Bitmap bitmap = ScreenshotUtils.captureView(llSharePic, this);
                if (GalleryUtils.saveToGallery(this, bitmap)) {
                    Toaster.show(this, "保存成功");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Share and save open the same popup layout and differ only in the callback that fills it.
     */
    @OnClick({R.id.tv_left, R.id.img_share, R.id.img_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.img_share:
                ActionPopup.ActionPopupBuilder builder = ActionPopup.newBuilder(this);
                builder.setContentLayout(this, R.layout.new_layout_share);
                builder.setCallback(new SharePopupInitializer(this));
                ActionPopup build = builder.build();
                build.show();
                break;
            case R.id.img_save:
                ActionPopup.ActionPopupBuilder builder1 = ActionPopup.newBuilder(this);
                builder1.setContentLayout(this, R.layout.new_layout_share);
                builder1.setCallback(new ShareDialogViewBinder(this));
                ActionPopup build1 = builder1.build();
                build1.show();
                break;
        }
    }


    /**
     * Type 1 writes no files here: it records names from fileNameMap by list index, so the map
     * needs an entry for each index, sets "share_zd" so onDestroy cleans up, and sends only the
     * first bitmap to WeChat. Any other type writes every bitmap to savePath and hands the written
     * names to ShareIntentRunnable on a new thread.
     */
    private void saveBitmaps(int type, List<Bitmap> bitmaps) {
        if (bitmaps.size() > 0) {
            if (type == 1) {
                for (int i = 0; i < bitmaps.size(); i++) {
                    savedFileNames.add(fileNameMap.get(i));
                }
                PreferenceUtils.putString(getApplicationContext(), "share_zd", "Y");
                WeChatShareUtils.shareImageToWeChat(bitmaps.get(0), "pyq", 1, this);
            } else {
                List<String> save = saveBitmapsToDir(bitmaps, savePath);
                // Drops names recorded by an earlier type 1 share; the files just written are not
                // recorded, so onDestroy leaves them.
                savedFileNames.clear();
                new Thread(new ShareIntentRunnable(this, type, save, bitmaps)).start();
            }
        } else {
            Toaster.show(this, "未选择分享图片");
        }
    }

    /**
     * bitmaps holds the images the save and share steps work on; fileNameMap gives the file name
     * for the bitmap at an index and is read by saveBitmaps for type 1.
     */
    Map<Integer, String> fileNameMap = new HashMap<>();
    List<Bitmap> bitmaps = new ArrayList<Bitmap>();

    /**
     * Both rationale branches send the same request for write and read storage, with type as the
     * request code, so the result arrives in onRequestPermissionsResult. When permission is
     * already held, type 0 saves the bitmaps list and type 1 captures llSharePic into the gallery,
     * with a toast only when that save succeeds; other types do nothing.
     */
    public void checkPermissionAndSave(int type) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, type);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, type);
            }

        } else {
            if (type == 0) {
                saveBitmaps(0, bitmaps);
            } else if (type == 1) {
                Bitmap bitmap = ScreenshotUtils.captureView(llSharePic, this);
                if (GalleryUtils.saveToGallery(this, bitmap)) {
                    Toaster.show(this, "保存成功");
                }
            }
        }
    }

    /**
     * Writes each bitmap as a JPEG at quality 50 and returns the names of the files that opened. A
     * bitmap whose file cannot be opened is left out, so the result can be shorter than the input
     * and its indices need not match. mkdir creates only the last directory level.
     */
    private List<String> saveBitmapsToDir(List<Bitmap> bitmaps, String path) {
        List<String> fileNames = new ArrayList<>();
        FileOutputStream fos = null;
        for (int i = 0; i < bitmaps.size(); i++) {
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }
            // The addition is numeric before the suffix is appended: with the clock at 1000 ms and
            // i = 2, the name is 1002.jpg.
            String fileName = System.currentTimeMillis() + i + ".jpg";
            currentFile = new File(dirFile, fileName);
            try {
                fos = new FileOutputStream(currentFile);
                bitmaps.get(i).compress(Bitmap.CompressFormat.JPEG, 50, fos);
                fileNames.add(fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

        }
        return fileNames;
    }

    /**
     * Looks up the MediaStore row whose DATA path equals the file and builds its content URI by
     * appending the row's _ID to the external images base. If no row matches, it inserts one
     * holding only the path and returns the URI the resolver gives back.
     */
    public static Uri getImageUri(Context context, File imgFile) {

        String filePath = imgFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        Uri uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Images.Media._ID));
                uri = Uri.withAppendedPath(
                        Uri.parse("content://media/external/images/media"), ""
                                + id);
            }
            cursor.close();
        }

        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }

}
