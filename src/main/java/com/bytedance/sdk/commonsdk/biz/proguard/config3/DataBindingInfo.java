/*
 * Empty class whose only role is to carry the data binding library's BindingBuildInfo annotation.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config3;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
