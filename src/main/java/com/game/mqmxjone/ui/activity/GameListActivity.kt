/*
 * Shows a list of games from DataRepository and, when an item is tapped, either downloads that
 * game's APK behind a progress dialog or launches its installed package. initView binds the view
 * model and RecyclerView, then runs loadLauncherApps off the main thread through
 * MainThread2.runAsync. That method gives the adapter the launcher activities found by
 * PackageManager and asks the repository for JSON, which it parses into gameListBeans. The click
 * handler in initEvent reads gameListBeans by position, so a click that arrives before the list is
 * assigned hits an uninitialized lateinit property and throws. createObserver closes the screen
 * when viewModel.back emits.
 */
package com.game.mqmxjone.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.MainThread
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle.observe
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.bytedance.sdk.commonsdk.biz.proguard.tools.DirectoryUtils
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.setItemClickDebounce
import com.download.library.Extra
import com.game.mqmxjone.R
import com.game.mqmxjone.bean.GameListBean
import com.game.mqmxjone.databinding.ActivityGameListBinding
import com.game.mqmxjone.ui.adapter.GameListAdapter
import com.game.mqmxjone.ui.base.BaseActivity
import com.game.mqmxjone.ui.viewmodel.GameListViewModel
import com.game.mqmxjone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.tiamosu.databinding.delegate.activityViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.gson.GsonFactory
import java.io.File
import java.io.IOException
import java.util.ArrayList

class GameListActivity : BaseActivity() {
    private val binding: ActivityGameListBinding by activityViewBinding()
    private val viewModel: GameListViewModel by lazyViewModel()
    private val adapter by lazy { GameListAdapter() }
    /**
     * Assigned only in the repository callback after a successful parse, and read by position in
     * the click handler, so its indexes must match the list passed to adapter.setList.
     */
    private lateinit var gameListBeans: List<GameListBean>;
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_game_list)

    @SuppressLint("Range")
    override fun initEvent() {
        super.initEvent()
        adapter.setItemClickDebounce { adapter, _, position ->
            if (gameListBeans[position].isDownload) {
                var downloadPath = gameListBeans[position].down_load
                if (!downloadPath.endsWith(".apk")) {
                    downloadPath += "/" + gameListBeans[position].name + ".apk"
                }
                val file = DirectoryUtils.getDownloadDir()
                val apkFile = File(file, "${gameListBeans[position].name}.apk")
                try {
                    val baseDir = File(file.toString()).canonicalPath
                    // The empty target file is created only when its canonical path resolves
                    // inside the download directory, so a name whose separators or ".." lead
                    // elsewhere creates nothing.
                    if (apkFile.canonicalPath.startsWith(baseDir + File.separator)) {
                        apkFile.createNewFile()
                    }
                } catch (e: IOException) {
                    // An IOException is only printed, and the download below still starts.
                    e.printStackTrace()
                }
                val context = this
                // The bar runs from 0 to 100 because onProgress stores a whole percentage in it.
                val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                progressBar.setMax(100)
                progressBar.setProgress(0)
                val dialog = MessageDialog.build()
                    .setCustomView(object : OnBindView<MessageDialog?>(progressBar) {
                        override fun onBind(dialog: MessageDialog?, v: View?) {
                            // Pads the dialog's custom box by 20dp on every side, converted to
                            // pixels for the current screen.
                            val padding = DisplayUtils.dpToPx(resources, 20f)
                            dialog?.dialogImpl?.boxCustom?.setPadding(padding, padding, padding, padding)
                        }
                    })
                    .setCancelable(false)
                    .show()

                DownloadImpl.with(applicationContext)
                    .url(downloadPath)
                    .setEnableIndicator(true)
                    .setForceDownload(false)
                    .setOpenBreakPointDownload(true)
                    .autoOpenIgnoreMD5()
                    .enqueue(object : DownloadListenerAdapter() {
                        @MainThread
                        override fun onProgress(url: String?, downloaded: Long, length: Long, usedTime: Long) {
                            super.onProgress(url, downloaded, length, usedTime)
                            // The percentage is integer arithmetic on longs, so 512 of 2048 bytes
                            // gives 25 and 1023 of 2048 gives 49.
                            progressBar.setProgress((downloaded * 100 / length).toInt())
                        }

                        override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                            LogUtils.iTag("wfx", "onResult: $path")
                            // The dialog is dismissed on every result, success or error, and the
                            // return value comes from the adapter's default.
                            dialog.dismiss()
                            return super.onResult(throwable, path, url, extra)
                        }
                    })

            } else {
                // game_key serves as the package name, and getLaunchIntentForPackage returns null
                // when that package is absent or has no launcher activity.
                val destinationPackage = gameListBeans[position].game_key
                val packageManager = applicationContext.packageManager
                val intent =
                    packageManager.getLaunchIntentForPackage(destinationPackage)
                if (intent != null) {
                    startActivity(intent)
                } else {
                    PopTip.show("应用程序不存在或未找到启动Intent")
                }
            }

        }

    }

    override fun createObserver() {
        // Any emission on back finishes the activity.
        observe(viewModel.back) { finish() }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        binding.setViewModel(viewModel)
        val recyclerView = binding.recyclerView
        recyclerView.initRecyclerView(bindAdapter = adapter)
        // Loading starts here, once the adapter is attached to the RecyclerView.
        loadGameListAsync()
    }

    fun loadGameListAsync() {
        MainThread2.runAsync { this.loadLauncherApps() }
    }

    private fun loadLauncherApps() {
        val pm = packageManager
        val installedApps: MutableList<ApplicationInfo?> = ArrayList<ApplicationInfo?>()

        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)

        val matchingActivities: List<ResolveInfo>
        // MATCH_ALL is passed from Android M onward, and older releases get no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            matchingActivities = pm.queryIntentActivities(
                intent, PackageManager.MATCH_ALL
            )
        } else {
            matchingActivities = pm.queryIntentActivities(
                intent, 0
            )
        }
        // The adapter receives the resolved launcher activities before the game list arrives from
        // the repository.
        adapter.setAppList(matchingActivities)
        DataRepository.instance.getLogoutStatus(stringCallback {
            onResult { result ->
                if (result.isSuccess) {
                    val data = result.data
                    // A null payload and a JSON parse failure both give null, and the callback
                    // then returns without touching the field or the views.
                    val gameListBeans: List<GameListBean>? = if (data == null) {
                        null
                    } else {
                        try {
                            val type = object : TypeToken<List<GameListBean>>() {}.type
                            GsonFactory.getGson().fromJson<List<GameListBean>>(data, type)

                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    if (gameListBeans == null) {
                        return@onResult
                    }
                    this@GameListActivity.gameListBeans = gameListBeans
                    // An empty list shows emptyText and hides the RecyclerView, while a non-empty
                    // list does the reverse and is handed to the adapter.
                    if (this@GameListActivity.gameListBeans.isEmpty()) {
                        binding.emptyText.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        binding.emptyText.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        adapter.setList(this@GameListActivity.gameListBeans)
                    }


                }
            }
        })

    }

    /**
     * Nothing is loaded here, because loading starts from initView.
     */
    override fun initData() {}

}
