/*
 * Concrete binding for activity_wxlogin that routes clicks on four views to WxLoginViewModel
 * methods. The constructor maps seven slots, clears the tags and calls invalidateAll.
 * setViewModel, or setVariable with id 1, stores the model and marks bit 0x1. executeBindings
 * copies and clears the flags under the lock. If either bit was set, it reuses or creates one
 * listener object per target method, points it at the current model and installs it. The listener
 * objects are cached in fields, so a later model change only swaps their value instead of
 * allocating new ones.
 */
package com.game.mqmxjone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.R;
import com.game.mqmxjone.ui.viewmodel.WxLoginViewModel;

public class ActivityWxloginBindingImpl extends ActivityWxloginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id. Slots 1 to 4 (login button, overlay and the two
        // TextViews) carry click expressions and are found by binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds.put(R.id.wxlogin_bg, 5);
        sViewsWithIds.put(R.id.activity_wxlogin_checkbox, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    /**
     * Created on first use in executeBindings and then kept; each instance forwards to one
     * view-model method.
     */
    public OnClickListenerImpl mAndroidViewViewOnClickListenerImpl;
    public OnClickListenerImpl1 mAndroidViewViewOnClickListenerImpl1;
    public OnClickListenerImpl2 mAndroidViewViewOnClickListenerImpl2;
    public OnClickListenerImpl3 mAndroidViewViewOnClickListenerImpl3;

    // bit 0x1: viewModel changed, bit 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ActivityWxloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the root in slot 0 plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityWxloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (Button) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[5]
            );
        // Clears the binding tags used to locate the expression views, now that the views are held
        // in fields.
        this.loginButton.setTag(null);
        this.overlayView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any bit inside the 0x3 mask tested in executeBindings is enough to rewire all
                // four listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the viewModel variable
        if (1 == variableId) {
            // A value of the wrong type fails here with a ClassCastException instead of returning
            // false.
            setViewModel((WxLoginViewModel) variable);
        }
        else {
            // Any other id reports false, so callers can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WxLoginViewModel ViewModel) {
        // Stored before the flag is raised, so the rebind that follows reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id accepted in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setViewModel during the rest of
        // this pass raises a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four listeners point at the same model even if the field
        // changes mid-pass.
        WxLoginViewModel viewModel = mViewModel;
        OnClickListenerImpl1 viewModelTextViewAndroidxDatabindingAdapterOnClickAndroidViewViewOnClickListenerNull = null;
        OnClickListenerImpl2 viewModelOnOneselfClickAndroidViewViewOnClickListenerNull = null;
        OnClickListenerImpl3 viewModelOnWxLoginClickAndroidViewViewOnClickListenerNull = null;
        OnClickListenerImpl viewModelOnCheckPrivacyClickAndroidViewViewOnClickListenerNull = null;

        // The 0x3 mask covers both a model change and invalidateAll. After the constructor the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the listeners are wired on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the four locals stay null, and the block below clears every
                // listener.
                if (viewModel != null) {
                    // read viewModel::onChangeCheckBoxStateClick
                    viewModelTextViewAndroidxDatabindingAdapterOnClickAndroidViewViewOnClickListenerNull = (((mAndroidViewViewOnClickListenerImpl1 == null) ? (mAndroidViewViewOnClickListenerImpl1 = new OnClickListenerImpl1()) : mAndroidViewViewOnClickListenerImpl1).setValue(viewModel));
                    // read viewModel::onOneselfClick
                    viewModelOnOneselfClickAndroidViewViewOnClickListenerNull = (((mAndroidViewViewOnClickListenerImpl2 == null) ? (mAndroidViewViewOnClickListenerImpl2 = new OnClickListenerImpl2()) : mAndroidViewViewOnClickListenerImpl2).setValue(viewModel));
                    // read viewModel::onWxLoginClick
                    viewModelOnWxLoginClickAndroidViewViewOnClickListenerNull = (((mAndroidViewViewOnClickListenerImpl3 == null) ? (mAndroidViewViewOnClickListenerImpl3 = new OnClickListenerImpl3()) : mAndroidViewViewOnClickListenerImpl3).setValue(viewModel));
                    // read viewModel::onCheckPrivacyClick
                    viewModelOnCheckPrivacyClickAndroidViewViewOnClickListenerNull = (((mAndroidViewViewOnClickListenerImpl == null) ? (mAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl()) : mAndroidViewViewOnClickListenerImpl).setValue(viewModel));
                }
        }
        // Pairs: loginButton to onWxLoginClick, overlayView to onOneselfClick, mboundView3 to
        // onCheckPrivacyClick, mboundView4 to onChangeCheckBoxStateClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loginButton.setOnClickListener(viewModelOnWxLoginClickAndroidViewViewOnClickListenerNull);
            this.overlayView.setOnClickListener(viewModelOnOneselfClickAndroidViewViewOnClickListenerNull);
            this.mboundView3.setOnClickListener(viewModelOnCheckPrivacyClickAndroidViewViewOnClickListenerNull);
            this.mboundView4.setOnClickListener(viewModelTextViewAndroidxDatabindingAdapterOnClickAndroidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Replaced on each rebind, while the same listener instance stays attached to its view.
         */
        public WxLoginViewModel value;
        public OnClickListenerImpl setValue(WxLoginViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller installs no listener, so onClick
            // never runs with value null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onCheckPrivacyClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public WxLoginViewModel value;
        public OnClickListenerImpl1 setValue(WxLoginViewModel value) {
            this.value = value;
            // Same null rule: no model, no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles taps on mboundView4.
            this.value.onChangeCheckBoxStateClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        public WxLoginViewModel value;
        public OnClickListenerImpl2 setValue(WxLoginViewModel value) {
            this.value = value;
            // Returns null when there is no model, so the overlay loses its listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles taps on overlayView.
            this.value.onOneselfClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        public WxLoginViewModel value;
        public OnClickListenerImpl3 setValue(WxLoginViewModel value) {
            this.value = value;
            // A null model yields null, which detaches the login button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Handles taps on loginButton.
            this.value.onWxLoginClick(arg0);
        }
    }
}
