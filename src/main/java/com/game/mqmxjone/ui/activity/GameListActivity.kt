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
import androidx.lifecycle.Observer
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.initRecyclerView
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.OooOO0
import com.bytedance.sdk.commonsdk.biz.proguard.o00Ooo0.OooOo
import com.google.gson.reflect.TypeToken
import com.bytedance.sdk.commonsdk.biz.proguard.hooks.o0ooOOo
import com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooOO0O
import com.bytedance.sdk.commonsdk.biz.proguard.o0O0O0o.OooOOOO
import com.bytedance.sdk.commonsdk.biz.proguard.o0O0O0o.Oooo000
import com.bytedance.sdk.commonsdk.biz.proguard.o0OOO0o.OooO00o
import com.bytedance.sdk.commonsdk.biz.proguard.ext2.OooO0oo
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
import com.tiamosu.databinding.delegate.OooO0OO
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.integration.ViewModelProviderFactory
import com.tiamosu.fly.integration.gson.GsonFactory
import java.io.File
import java.io.IOException
import java.util.ArrayList

class GameListActivity : BaseActivity() {
    private val binding: ActivityGameListBinding by OooO0OO { }
    private val viewModel: GameListViewModel by lazy {
        val owner = this
        val model = com.bytedance.sdk.commonsdk.biz.proguard.o0O00Oo.OooOOOO.OooO0O0(
            owner, GameListViewModel::class.java, ViewModelProviderFactory()
        )
        if (model is CommonViewModel && owner is o0ooOOo) {
            // Relay the view model's UI state changes to this page
            model.OooO00o().observe(owner, Observer<OooO00o> { state ->
                when (state) {
                    is OooO00o.OooO0o -> owner.OooOOo0(state.OooO0Oo())
                    is OooO00o.OooO0OO -> owner.OooO0Oo(state.OooO0Oo())
                    is OooO00o.OooO0O0 -> owner.Oooo000()
                    is OooO00o.OooOO0O -> owner.OooOoo0()
                    is OooO00o.OooOOO0 -> owner.OoooO()
                    is OooO00o.OooO -> owner.OooOo00()
                    is OooO00o.OooOO0 -> owner.OooOo0()
                    else -> {}
                }
            })
        }
        model as GameListViewModel
    }
    private val adapter by lazy { GameListAdapter() }
    private lateinit var gameListBeans: List<GameListBean>;
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_game_list)

    @SuppressLint("Range")
    override fun initEvent() {
        super.initEvent()
        adapter.OooO0oo { adapter, _, position ->
            if (gameListBeans[position].isDownload) {
                var downloadPath = gameListBeans[position].down_load
                if (!downloadPath.endsWith(".apk")) {
                    downloadPath += "/" + gameListBeans[position].name + ".apk"
                }
                val file = OooOOOO.OooO0o0()
                val apkFile = File(file, "${gameListBeans[position].name}.apk")
                try {
                    val baseDir = File(file.toString()).canonicalPath
                    if (apkFile.canonicalPath.startsWith(baseDir + File.separator)) {
                        apkFile.createNewFile()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val context = this.getContext()
                val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                progressBar.setMax(100)
                progressBar.setProgress(0)
                val dialog = MessageDialog.build()
                    .setCustomView(object : OnBindView<MessageDialog?>(progressBar) {
                        override fun onBind(dialog: MessageDialog?, v: View?) {
                            val padding = com.bytedance.sdk.commonsdk.biz.proguard.o00o0OO0.OooOo.OooO0OO(20f)
                            dialog?.dialogImpl?.boxCustom?.setPadding(padding, padding, padding, padding)
                        }
                    })
                    .setCancelable(false)
                    .show()

                com.bytedance.sdk.commonsdk.biz.proguard.o00Ooo0.OooOOOO.OooO0oO(applicationContext)
                    .OooOOo(downloadPath)
                    .OooOo0(true)
                    .OooOooO(false)
                    .OooOo0O(true)
                    .OooO0O0()
                    .OooO0oO(object : OooOo() {
                        @MainThread
                        override fun onProgress(url: String?, downloaded: Long, length: Long, usedTime: Long) {
                            super.onProgress(url, downloaded, length, usedTime)
                            progressBar.setProgress((downloaded * 100 / length).toInt())
                        }

                        override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                            OooOO0.OooOOO0("wfx", "onResult: $path")
                            dialog.dismiss()
                            return super.onResult(throwable, path, url, extra)
                        }
                    })

            } else {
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
        OooOO0O.OooO0OO(this, viewModel.back) { finish() }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        binding.setViewModel(viewModel)
        val recyclerView = binding.recyclerView
        recyclerView.initRecyclerView(adapter = adapter)
        loadGameListAsync()
    }

    fun loadGameListAsync() {
        Oooo000.OooO0O0 { this.loadLauncherApps() }
    }

    private fun loadLauncherApps() {
        val pm = packageManager
        val installedApps: MutableList<ApplicationInfo?> = ArrayList<ApplicationInfo?>()

        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)

        val matchingActivities: List<ResolveInfo?>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            matchingActivities = pm.queryIntentActivities(
                intent, PackageManager.MATCH_ALL
            )
        } else {
            matchingActivities = pm.queryIntentActivities(
                intent, 0
            )
        }
        adapter.setInstalledApps(matchingActivities)
        DataRepository.instance.getLogoutStatus(stringCallback {
            onResult { result ->
                if (result.isSuccess) {
                    val data = result.data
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
                    if (this@GameListActivity.gameListBeans.isEmpty()) {
                        binding.emptyText.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        binding.emptyText.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        adapter.o0000oo0(this@GameListActivity.gameListBeans)
                    }


                }
            }
        })

    }

    override fun loadData() {}

}
