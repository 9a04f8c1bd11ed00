/*
 * Abstract update activity that reads a DownloadInfo from the "info" extra and drives the download
 * through the DownloadInitializer singleton. onCreate and onNewIntent store the info and hand this
 * activity's callbacks to the singleton. startUpdateCheck then either reports a download already
 * running or runs startDownloadFlow. That flow may start UpdateService and may ask for
 * confirmation off Wi-Fi before startDownload passes the info and listener to the singleton.
 * Subclasses supply the update callback and may supply a download listener and a broadcast
 * callback; onDestroy releases the singleton.
 */
package com.game.mqmxjone.update.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.download.BroadcastCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.download.DialogButtonListener;
import com.bytedance.sdk.commonsdk.biz.proguard.download.DownloadInitializer;
import com.bytedance.sdk.commonsdk.biz.proguard.download.DownloadListener;
import com.bytedance.sdk.commonsdk.biz.proguard.download.UpdateAlert;
import com.bytedance.sdk.commonsdk.biz.proguard.download.UpdateCallback;
import com.game.mqmxjone.R;
import com.game.mqmxjone.update.model.DownloadInfo;
import com.game.mqmxjone.update.service.UpdateService;

public abstract class RootActivity extends AppCompatActivity {
    public static final int REQUEST_STORAGE_PERMISSION = 1001;
    public static final String PERMISSION_WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public DownloadInfo downloadInfo;
    /**
     * These initializers run during construction, before any subclass field is assigned, so
     * overrides of the create methods must not rely on subclass fields. The two optional ones
     * return null by default.
     */
    public UpdateCallback updateCallback = createUpdateCallback();
    public DownloadListener downloadListener = createDownloadListener();
    public BroadcastCallback broadcastCallback = createBroadcastCallback();

    /**
     * NEW_TASK allows a context that is not an activity. SINGLE_TOP with CLEAR_TOP reuses an
     * existing instance, which then gets onNewIntent with the new info instead of onCreate.
     */
    public static void launchActivity(Context context, DownloadInfo downloadInfo, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("info", downloadInfo);
        context.startActivity(intent);
    }

    public void resetSdk() {
        DownloadInitializer.getInstance().reset();
    }

    public final void startDownloadFlow() {
        // Background mode starts UpdateService so that progress appears as a notification.
        if (DownloadInitializer.getInstance().getOptions().isBackground()) {
            startService(new Intent(this, UpdateService.class));
        }
        // Async mode skips the network check. Otherwise a connection other than Wi-Fi needs the
        // user's confirmation, and the negative button only dismisses the dialog.
        if (DownloadInitializer.getInstance().getOptions().isAsync()) {
            startDownload();
        } else if (NetworkUtils.getNetworkType() != NetworkUtils.NetworkType.NETWORK_WIFI) {
            UpdateAlert.show(this, getString(R.string.wifi_tips), new DialogButtonListener() {
                @Override
                public void onNegative(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }

                @Override
                public void onPositive(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                    RootActivity.this.startDownload();
                }
            }, true, getString(R.string.tips), getString(R.string.cancel), getString(R.string.confirm));
        } else {
            startDownload();
        }
    }

    public final void startDownload() {
        // The listener is null when the subclass does not supply one.
        DownloadInitializer.getInstance().setDownloadListener(this.downloadListener).download(this.downloadInfo);
    }

    public void startUpdateCheck() {
        // If a download is already running, no second one starts; the callback, if set, is told
        // instead.
        if (!DownloadInitializer.isDownloading()) {
            requestDownload();
            return;
        }
        if (this.updateCallback != null) {
            this.updateCallback.onDownloading();
        }
    }

    public abstract UpdateCallback createUpdateCallback();

    public DownloadListener createDownloadListener() {
        return null;
    }

    public BroadcastCallback createBroadcastCallback() {
        return null;
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // Custom exit animation applied on every finish.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_out);
    }

    // Starts the download flow; subclasses may override this step.
    public void requestDownload() {
        startDownloadFlow();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onBackPressed() {
        // Back is ignored while a forced update is shown; with no info, or an update that is not
        // forced, back works as usual.
        if (this.downloadInfo != null) {
            if (!this.downloadInfo.isForceUpdate()) {
                super.onBackPressed();
                return;
            }
            return;
        }
        super.onBackPressed();
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.downloadInfo = getIntent().getParcelableExtra("info");
        // The callbacks are registered here and again in onNewIntent, so the singleton reports to
        // this instance.
        DownloadInitializer.getInstance().setUpdateCallback(this.updateCallback);
        DownloadInitializer.getInstance().setBroadcastCallback(this.broadcastCallback);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        DownloadInitializer.getInstance();
        DownloadInitializer.release();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Takes the info from the reused launch intent; this method does not replace what
        // getIntent returns.
        this.downloadInfo = intent.getParcelableExtra("info");
        DownloadInitializer.getInstance().setUpdateCallback(this.updateCallback);
        DownloadInitializer.getInstance().setBroadcastCallback(this.broadcastCallback);
    }

    @Override // androidx.core.app.ComponentActivity, android.app.Activity
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty result array, as when the request is
        // interrupted, does nothing.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownloadFlow();
            } else {
                // On denial, the dialog offers the app's system settings page, where the
                // permission can be granted by hand; its title is empty.
                UpdateAlert.show(this, getString(R.string.permission_to_store), new DialogButtonListener() {
                    @Override
                    public void onNegative(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onPositive(DialogInterface dialogInterface) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + RootActivity.this.getPackageName()));
                        RootActivity.this.startActivity(intent);
                    }
                }, true, "", getString(R.string.cancel), getString(R.string.go_to));
            }
        }
    }
}
