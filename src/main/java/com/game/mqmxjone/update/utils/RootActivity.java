package com.game.mqmxjone.update.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.commonsdk.biz.proguard.listener.OooO0OO;
import com.bytedance.sdk.commonsdk.biz.proguard.listener.OooO0o;
import com.bytedance.sdk.commonsdk.biz.proguard.listener.OooOO0;
import com.bytedance.sdk.commonsdk.biz.proguard.listener.OooOO0O;
import com.bytedance.sdk.commonsdk.biz.proguard.o00o0OO0.OooOo;
import com.bytedance.sdk.commonsdk.biz.proguard.o00o0OO0.OooOo00;
import com.bytedance.sdk.commonsdk.biz.proguard.o00o0OO0.o00O0O;
import com.bytedance.sdk.commonsdk.biz.proguard.o00o0OO0.o0OoOo0;
import com.game.mqmxjone.R;
import com.game.mqmxjone.update.model.DownloadInfo;
import com.game.mqmxjone.update.service.UpdateService;

public abstract class RootActivity extends AppCompatActivity {
    public static final int REQUEST_STORAGE_PERMISSION = 1001;
    public static final String PERMISSION_WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public DownloadInfo downloadInfo;
    public OooO0OO updateCallback = createUpdateCallback();
    public OooOO0 downloadListener = createDownloadListener();
    public OooO0o broadcastCallback = createBroadcastCallback();

    public static void launchActivity(Context context, DownloadInfo downloadInfo, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.setFlags(872415232);
        intent.putExtra("info", downloadInfo);
        context.startActivity(intent);
    }

    public void resetSdk() {
        OooOo00.OooOoo0().OooOO0o();
    }

    public final void startDownloadFlow() {
        if (OooOo00.OooOoo0().OooOoo().OooOOO()) {
            startService(new Intent(this, UpdateService.class));
        }
        if (OooOo00.OooOoo0().OooOoo().OooOO0O()) {
            startDownload();
        } else if (!o0OoOo0.OooO00o(this).equals("wifi")) {
            AppUtilsDialog: {
            }
            OooOo.OooOO0O(this, o00O0O.OooO0oo(R.string.wifi_tips), new OooOO0O() {
                @Override // com.bytedance.sdk.commonsdk.biz.proguard.listener.OooOO0O
                public void OooO00o(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                }

                @Override // com.bytedance.sdk.commonsdk.biz.proguard.listener.OooOO0O
                public void OooO0O0(DialogInterface dialogInterface) {
                    dialogInterface.dismiss();
                    RootActivity.this.startDownload();
                }
            }, true, o00O0O.OooO0oo(R.string.tips), o00O0O.OooO0oo(R.string.cancel), o00O0O.OooO0oo(R.string.confirm));
        } else {
            startDownload();
        }
    }

    public final void startDownload() {
        OooOo00.OooOoo0().OooOO0O(this.downloadListener).OooOOoo(this.downloadInfo);
    }

    public void startUpdateCheck() {
        if (!OooOo00.OooOooo()) {
            requestDownload();
            return;
        }
        OooO0OO callback = this.updateCallback;
        if (callback != null) {
            callback.OooO00o();
        }
    }

    public abstract OooO0OO createUpdateCallback();

    public OooOO0 createDownloadListener() {
        return null;
    }

    public OooO0o createBroadcastCallback() {
        return null;
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_out);
    }

    // Starts the download flow; subclasses may override this step.
    public void requestDownload() {
        startDownloadFlow();
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onBackPressed() {
        DownloadInfo downloadInfo = this.downloadInfo;
        if (downloadInfo != null) {
            if (!downloadInfo.isForceUpdate()) {
                super.onBackPressed();
                return;
            }
            return;
        }
        super.onBackPressed();
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.downloadInfo = (DownloadInfo) getIntent().getParcelableExtra("info");
        OooOo00.OooOoo0().OooO(this.updateCallback);
        OooOo00.OooOoo0().OooOO0(this.broadcastCallback);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        OooOo00.OooOoo0();
        OooOo00.OooOOo();
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.downloadInfo = (DownloadInfo) intent.getParcelableExtra("info");
        OooOo00.OooOoo0().OooO(this.updateCallback);
        OooOo00.OooOoo0().OooOO0(this.broadcastCallback);
    }

    @Override // androidx.core.app.ComponentActivity, android.app.Activity
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == REQUEST_STORAGE_PERMISSION) {
            if (iArr[0] == 0) {
                startDownloadFlow();
            } else {
                OooOo.OooOO0O(this, o00O0O.OooO0oo(R.string.permission_to_store), new OooOO0O() {
                    @Override // com.bytedance.sdk.commonsdk.biz.proguard.listener.OooOO0O
                    public void OooO00o(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }

                    @Override // com.bytedance.sdk.commonsdk.biz.proguard.listener.OooOO0O
                    public void OooO0O0(DialogInterface dialogInterface) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + RootActivity.this.getPackageName()));
                        RootActivity.this.startActivity(intent);
                    }
                }, true, "", o00O0O.OooO0oo(R.string.cancel), o00O0O.OooO0oo(R.string.go_to));
            }
        }
    }
}
