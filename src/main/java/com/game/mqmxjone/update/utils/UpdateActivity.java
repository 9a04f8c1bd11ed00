/*
 * Shows the version title, the update notes and two buttons for the downloadInfo that the base
 * activity provides, then follows the download through local broadcasts. Tapping update disables
 * the button and calls startUpdateCheck. The receiver then writes the percentage, finishes the
 * screen on completion, or shows the failure and enables the button again.
 */
package com.game.mqmxjone.update.utils;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.commonsdk.biz.proguard.download.UpdateCallback;
import com.game.mqmxjone.R;

/**
 * The update screen that RootActivity.launchActivity opens: it offers the new version, downloads it
 * when the user agrees and shows the progress DownloadService broadcasts; the finished package goes
 * to the installer.
 */
public class UpdateActivity extends RootActivity {
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired so the
     * receiver stops getting broadcasts once the screen is destroyed.
     */
    private final DownloadReceiver progressReceiver = new DownloadReceiver() {
        // A progress of 42 shows as the has_download text followed by "42%".
        @Override
        public void onDownloadProgress(int progress) {
            ((TextView) findViewById(R.id.tv_update_progress)).setText(getString(R.string.has_download) + progress + "%");
        }

        @Override
        public void onDownloadComplete() {
            resetSdk();
            finish();
        }

        @Override
        public void onDownloadError(String error) {
            resetSdk();
            ((TextView) findViewById(R.id.tv_update_progress)).setText(R.string.download_fail);
            // This undoes the disable done in the click handler, so the user can start the
            // download again.
            findViewById(R.id.btn_update).setEnabled(true);
        }
    };

    @Override
    public UpdateCallback createUpdateCallback() {
        // Each time the base activity invokes this callback, it shows the downloading toast.
        return () -> Toast.makeText(this, R.string.update_downloading, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // downloadInfo is dereferenced right after this call, so it must be set by the time
        // super.onCreate returns.
        super.onCreate(bundle);
        setContentView(R.layout.activity_update);
        ((TextView) findViewById(R.id.tv_update_title)).setText(getString(R.string.update_found, downloadInfo.getVersionName()));
        ((TextView) findViewById(R.id.tv_update_log)).setText(downloadInfo.getUpdateLog());
        View later = findViewById(R.id.btn_update_later);
        // A forced update hides the later button, so the update button is the only choice the
        // layout leaves.
        later.setVisibility(downloadInfo.isForceUpdate() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> finish());
        findViewById(R.id.btn_update).setOnClickListener(v -> {
            v.setEnabled(false);
            startUpdateCheck();
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, new IntentFilter("android.intent.action.MY_RECEIVER"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }
}
