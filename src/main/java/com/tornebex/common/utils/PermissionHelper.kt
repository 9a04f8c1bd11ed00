/*
 * Requests Android runtime permissions through XXPermissions and reports the outcome to a single
 * onResult callback. A caller gets a Builder from with(owner), adds permissions and an optional
 * settings hook, then calls request, which does nothing unless the owner resolves to a
 * FragmentActivity. RequestCallback sends both granted and denied notifications into
 * onPermissionResult; Ref holders let the two calls share the granted list, denied list and flags.
 * When the hook returns true and some denial is permanent, a dialog leads to the system settings
 * page, and SettingPageCallback reopens that dialog until the permissions are granted. The
 * companion flag isRequesting is set when request starts and cleared just before onResult is
 * invoked.
 */
package com.tornebex.common.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.getContext
import com.tornebex.common.utils.permissions.PermissionDialog
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.commonsdk.biz.proguard.permission.PermissionCompat
import com.google.gson.reflect.TypeToken
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.tiamosu.fly.integration.gson.GsonFactory
import kotlin.jvm.internal.Ref

/**
 * @description：[Manifest] 权限请求Helper
 */
class PermissionHelper {
    companion object {
        const val requestCode = 1025

        /**
         * Lives in the companion, so it is shared by every Builder: one request in progress sets
         * it for all callers.
         */
        private var requesting = false

        /**
         * 权限请求中，true：正在权限请求，false：无权限请求
         */
        var isRequesting: Boolean
            get() = requesting
            set(value) {
                requesting = value
            }


        /**
         * 检测权限组是否获取到了授予
         *
         * @param permission 需要检测的权限组合
         * @return true: 已获取到所有权限；false: 没有获取到所有权限
         */
        fun isGranted(vararg permission: String): Boolean {
            // Checks against the application context from Utils.getApp(), so no activity is
            // needed; true only when every listed permission is granted.
            return XXPermissions.isGranted(Utils.getApp(), *permission)
        }

        /**
         * 获取Builder
         */
        fun with(owner: LifecycleOwner): Builder {
            // Each call creates a new Builder, so permission lists and hooks are not shared
            // between requests.
            return Builder(owner)
        }
    }

    class Builder(private val owner: LifecycleOwner) {
        /**
         * Accumulates across repeated permissions calls in call order, keeping duplicates.
         */
        private val permissionList: MutableList<String> by lazy { arrayListOf() }
        /**
         * Read only after a result arrives; returning true lets permanently denied permissions go
         * to the settings dialog instead of straight to onResult.
         */
        private var onForwardToSettings: (() -> Boolean)? = null

        fun permissions(vararg permission: String) = apply {
            permissionList.addAll(permission)
        }

        fun setOnForwardToSettings(onForwardToSettings: () -> Boolean) = apply {
            this.onForwardToSettings = onForwardToSettings
        }

        /**
         * onResult receives, in order, the granted list, the denied list, whether all were granted
         * and whether some denial was permanent.
         */
        fun request(onResult: Function4<List<String>, List<String>, Boolean, Boolean, Unit>) {
            // Returns before isRequesting is set when the owner yields no context, and onResult is
            // then never called.
            val fragmentActivity = owner.getContext() ?: return
            isRequesting = true

            val grantedList = arrayListOf<String>()
            val deniedList = arrayListOf<String>()
            // isComplete starts true, marking that no result has yet been accepted or skipped; the
            // Ref holders carry values across the separate granted and denied notifications.
            val allGranted = Ref.BooleanRef()
            val neverAsked = Ref.BooleanRef()
            val isComplete = Ref.BooleanRef().apply {
                element = true
            }

            // Round-tripping through Gson yields requestedList as a separate list; if
            // serialization gives null or parsing throws, requestedList is permissionList itself.
            val json = GsonFactory.toJson(permissionList)
            val requestedList = json?.let {
                try {
                    val listType = object : TypeToken<MutableList<String>>() {}.type
                    GsonFactory.getGson().fromJson<MutableList<String>>(it, listType)
                } catch (e: Exception) {
                    e.printStackTrace()
                    permissionList
                }
            } ?: permissionList

            PermissionCompat.adjustPermissions(requestedList)

            // The request uses permissionList; requestedList serves the size check and the report
            // after a settings-page success.
            XXPermissions.with(fragmentActivity)
                .permission(permissionList)
                .request(
                    RequestCallback(
                        allGranted,
                        grantedList,
                        isComplete,
                        requestedList,
                        this,
                        neverAsked,
                        deniedList,
                        onResult,
                        fragmentActivity,
                    )
                )
        }

        private class SettingPageCallback(
            val grantedAction: () -> Unit,
            val activity: FragmentActivity,
            val deniedList: List<String>,
            val builder: Builder,
        ) : OnPermissionPageCallback {
            override fun onGranted() {
                grantedAction.invoke()
            }

            override fun onDenied() {
                // Re-checks only the earlier denied permissions, so the next dialog lists just
                // those still missing; the dialog keeps returning until all are granted.
                val resultList = XXPermissions.getDenied(activity, deniedList)
                showSettingDialog(activity, builder, resultList, grantedAction)
            }
        }

        private class RequestCallback(
            val allGranted: Ref.BooleanRef,
            val grantedList: MutableList<String>,
            val isComplete: Ref.BooleanRef,
            val requestedList: List<String>,
            val builder: Builder,
            val neverAsked: Ref.BooleanRef,
            val deniedList: MutableList<String>,
            val onResult: Function4<List<String>, List<String>, Boolean, Boolean, Unit>,
            val activity: FragmentActivity,
        ) : OnPermissionCallback {
            /**
             * Both callbacks write into shared state and then defer to onPermissionResult, so the
             * final report combines granted and denied results.
             */
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Overwritten on each call, so the last granted notification decides allGranted.
                allGranted.element = all
                grantedList.addAll(permissions)
                onPermissionResult(
                    isComplete,
                    requestedList,
                    builder,
                    neverAsked,
                    deniedList,
                    onResult,
                    grantedList,
                    allGranted,
                    activity,
                    permissions
                )
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // Overwritten on each call, so the last denied notification decides whether the
                // denial counts as permanent.
                neverAsked.element = never
                deniedList.addAll(permissions)
                onPermissionResult(
                    isComplete,
                    requestedList,
                    builder,
                    neverAsked,
                    deniedList,
                    onResult,
                    grantedList,
                    allGranted,
                    activity,
                    permissions
                )
            }
        }

        private companion object {
            fun showSettingDialog(
                activity: FragmentActivity,
                builder: Builder,
                deniedList: List<String>,
                action: () -> Unit,
            ) {
                // The dialog action opens the system permission page for the denied list; if the
                // owner is neither an Activity nor a Fragment, the when matches nothing and no
                // page opens.
                PermissionDialog.showPermissionSettingAlert(
                    fragmentActivity = activity,
                    tips = deniedList,
                    doAction = {
                        val permissionCallback = SettingPageCallback(action, activity, deniedList, builder)
                        when (builder.owner) {
                            is Activity -> XXPermissions.startPermissionActivity(builder.owner, deniedList, permissionCallback)
                            is Fragment -> XXPermissions.startPermissionActivity(builder.owner, deniedList, permissionCallback)
                        }
                    }
                )
            }

            /**
             * Example: three permissions are requested and the first callback grants two, so 2 !=
             * 3 clears isComplete and returns; a later denied callback for the third then passes,
             * reporting two granted and one denied. A first callback that covers all three passes
             * at once.
             */
            fun onPermissionResult(
                isComplete: Ref.BooleanRef,
                requestedList: List<String>,
                builder: Builder,
                neverAsked: Ref.BooleanRef,
                deniedList: List<String>,
                onResult: Function4<List<String>, List<String>, Boolean, Boolean, Unit>,
                grantedList: List<String>,
                allGranted: Ref.BooleanRef,
                activity: FragmentActivity,
                permissions: List<String>,
            ) {
                //首次回调的权限数量与请求数量不一致时，忽略该次回调
                if (isComplete.element && permissions.size != requestedList.size) {
                    // After this one skip, every later callback is processed whatever its size.
                    isComplete.element = false
                    return
                }
                val action = builder.onForwardToSettings
                // The hook is invoked first in the condition, so it runs on every accepted result,
                // even when nothing was denied.
                if (action?.invoke() == true && neverAsked.element && deniedList.isNotEmpty()) {
                    showSettingDialog(activity, builder, deniedList) {
                        isRequesting = false
                        // A settings-page success reports every requested permission as granted,
                        // with no denials, allGranted true and neverAsked false, regardless of the
                        // earlier partial lists.
                        onResult.invoke(
                            requestedList,
                            emptyList(),
                            true,
                            false
                        )
                    }
                } else {
                    // Cleared before onResult, so isRequesting already reads false inside the
                    // callback.
                    isRequesting = false
                    onResult.invoke(
                        grantedList,
                        deniedList,
                        allGranted.element,
                        neverAsked.element
                    )
                }
            }
        }
    }

    /**
     * Holds three optional callbacks, each null until its setter runs; calling a setter again
     * replaces the previous callback.
     */
    class PermissionCallbacks {
        var onResult:
                Function4<List<String>, List<String>, Boolean, Boolean, Boolean>? = null

        var onDeniedAskPositive: Function2<List<String>, Boolean, Boolean>? = null
        var onDeniedAskNegative: Function2<List<String>, Boolean, Unit>? = null

        fun setResultCallback(
            onResult: Function4<List<String>, List<String>, Boolean, Boolean, Boolean>
        ) {
            this.onResult = onResult
        }

        fun setNegativeAskCallback(onDeniedAskNegative: Function2<List<String>, Boolean, Unit>) {
            this.onDeniedAskNegative = onDeniedAskNegative
        }

        fun setPositiveAskCallback(onDeniedAskPositive: Function2<List<String>, Boolean, Boolean>) {
            this.onDeniedAskPositive = onDeniedAskPositive
        }
    }
}
