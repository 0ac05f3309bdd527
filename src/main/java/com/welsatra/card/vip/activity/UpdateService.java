package com.welsatra.card.vip.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.TaskExecutor;
import com.welsatra.card.vip.utils.FileProviderConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Bound service that downloads the update APK from the given url, reports progress in percent,
 * checks the file's md5 and hands back its path for installing. Start it with
 * DownloadBuilder.create(url).setMd5(md5).start(context, listener); the service stays bound until
 * the download succeeds or fails.
 */
public class UpdateService extends Service {

    static final String EXTRA_URL = "url";
    static final String EXTRA_MD5 = "md5";
    private static final String APK_NAME = "update.apk";

    /**
     * What the caller of DownloadBuilder.start hears, on the main thread.
     */
    public interface DownloadListener {
        void onComplete(String filePath);

        void start();

        void update(int rate);

        void error();
    }

    /**
     * What the service reports through its binder, on the main thread.
     */
    public interface UpdateCallback {
        void onUpdateSuccess(String filePath);

        void error();

        void start();

        void update(int rate);
    }

    /**
     * Lets the unbinding callback reach the connection, which is created after it.
     */
    static class ServiceHolder {
        ServiceConnection connection;
    }

    /**
     * Binder for one bind: it carries that bind's url and md5, and setCallback starts the download
     * that reports to the callback.
     */
    public class UpdateBinder extends Binder {
        private final String url;
        private final String md5;

        UpdateBinder(String url, String md5) {
            this.url = url;
            this.md5 = md5;
        }

        public void setCallback(UpdateCallback callback) {
            download(url, md5, callback);
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private String md5;

        private DownloadBuilder(String url) {
            this.url = url;
        }

        public static DownloadBuilder create(String url) {
            return new DownloadBuilder(url);
        }

        public DownloadBuilder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        /**
         * Binds the service with the application context, so the download goes on after the
         * calling screen closes; the binding ends when the download succeeds or fails.
         */
        public void start(Context context, DownloadListener listener) {
            Context appContext = context.getApplicationContext();
            ServiceHolder holder = new ServiceHolder();
            UpdateCallback callback = new UnbindingUpdateCallback(holder, new ListenerCallback(listener), appContext);
            holder.connection = new UpdateServiceConnection(holder, callback);
            Intent intent = new Intent(appContext, UpdateService.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_MD5, md5);
            appContext.bindService(intent, holder.connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Passes the service's reports on to a DownloadListener; success becomes onComplete.
     */
    private static class ListenerCallback implements UpdateCallback {
        private final DownloadListener listener;

        ListenerCallback(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onUpdateSuccess(String filePath) {
            listener.onComplete(filePath);
        }

        @Override
        public void error() {
            listener.error();
        }

        @Override
        public void start() {
            listener.start();
        }

        @Override
        public void update(int rate) {
            listener.update(rate);
        }
    }

    /**
     * Intent that opens the package installer for the downloaded file. From Android 7 the file is
     * shared through the app's FileProvider.
     */
    public static Intent getInstallIntent(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FileProviderConfig.fileProviderAuthority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new UpdateBinder(intent.getStringExtra(EXTRA_URL), intent.getStringExtra(EXTRA_MD5));
    }

    /**
     * Downloads on a worker thread into the app's external Download folder. Progress goes out only
     * when the percentage changes. A missing or empty md5 skips the check; a mismatch deletes the
     * file and reports an error.
     */
    private void download(String url, String md5, UpdateCallback callback) {
        TaskExecutor.runOnUiThread(callback::start);
        TaskExecutor.execute(() -> {
            File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                Logger.debug("UpdateService", "no external files dir");
                TaskExecutor.runOnUiThread(callback::error);
                return;
            }
            dir.mkdirs();
            File apk = new File(dir, APK_NAME);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLength();
                long done = 0;
                int lastRate = -1;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            int rate = (int) (done * 100 / total);
                            if (rate != lastRate) {
                                lastRate = rate;
                                TaskExecutor.runOnUiThread(() -> callback.update(rate));
                            }
                        }
                    }
                }
                if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(fileMd5(apk))) {
                    apk.delete();
                    Logger.debug("UpdateService", "md5 mismatch");
                    TaskExecutor.runOnUiThread(callback::error);
                    return;
                }
                String path = apk.getAbsolutePath();
                TaskExecutor.runOnUiThread(() -> callback.onUpdateSuccess(path));
            } catch (Exception e) {
                Logger.debug("UpdateService", e);
                apk.delete();
                TaskExecutor.runOnUiThread(callback::error);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static String fileMd5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
