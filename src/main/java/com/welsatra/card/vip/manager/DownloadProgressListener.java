/*
 * Drives the update download dialog from UpdateService download events. Progress updates move the
 * progress bar, and completion turns the confirm button into an install launcher for the
 * downloaded file. An error turns the confirm button into a retry button that restarts the
 * download with this same listener, so later progress, completion and error events come back here.
 * Forced updates get no cancel or dismiss button in either path.
 */
package com.welsatra.card.vip.manager;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welsatra.card.vip.activity.UpdateService;
import com.welsatra.card.vip.bean.PkgUpdateBean;

import lib.ui.dialog.DialogBuilder;

final class DownloadProgressListener implements UpdateService.DownloadListener {
    final ProgressBar progressBar;
    final TextView progressText;
    final TextView confirmButton;
    final Context context;
    final PkgUpdateBean bean;
    final TextView cancelButton;
    final DialogBuilder dialog;

    DownloadProgressListener(ProgressBar progressBar, TextView textView, TextView textView2, Context context, PkgUpdateBean pkgUpdateBean, TextView textView3, DialogBuilder dialogBuilder) {
        this.progressBar = progressBar;
        this.progressText = textView;
        this.confirmButton = textView2;
        this.context = context;
        this.bean = pkgUpdateBean;
        this.cancelButton = textView3;
        this.dialog = dialogBuilder;
    }

    @Override
    public void onComplete(String str) {
        this.progressText.setText("下载成功");
        // 8 is View.GONE and 0 is View.VISIBLE, so the bar disappears and the confirm button
        // appears once the file is complete.
        this.progressBar.setVisibility(8);
        this.confirmButton.setVisibility(0);
        this.confirmButton.setText("前往安装");
        this.confirmButton.setOnClickListener(view -> this.context.startActivity(UpdateService.getInstallIntent(this.context, str)));
        if (!this.bean.isForce()) {
            this.cancelButton.setVisibility(0);
            this.cancelButton.setText("取消");
            this.cancelButton.setOnClickListener(view -> this.dialog.dismiss());
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void update(int i) {
        this.progressBar.setProgress(i);
    }

    @Override
    public void error() {
        this.progressText.setText("下载异常");
        this.confirmButton.setVisibility(0);
        this.confirmButton.setText("重新下载");
        this.confirmButton.setOnClickListener(view -> {
            this.progressText.setText("当前下载进度");
            // On retry, a non-forced update gets a background-download button that only dismisses
            // the dialog; a forced one hides the button so the dialog stays open.
            if (!this.bean.isForce()) {
                this.confirmButton.setText("后台下载");
                this.confirmButton.setOnClickListener(v -> this.dialog.dismiss());
            } else {
                this.confirmButton.setVisibility(8);
            }
            UpdateHelper.startApkDownload(this.context, this.bean.getApkUrl(), this.bean.getMd5(), this);
        });
    }
}
