/*
 * Declares the views of the address edit form: a header with back button and title, three text
 * inputs for name, phone and address, a default checkbox and a save button. Every field is final
 * and is assigned once from the arguments in the order the subclass passes them. The parameter
 * order must therefore match the slot order in the concrete binding.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_child_address: the address form.
 */
public abstract class FragmentChildAddressBinding extends ViewDataBinding {
    @NonNull
    public final View addressChildTop;
    @NonNull
    public final ImageView addressChildBack;
    @NonNull
    public final TextView addressChildTitle;
    @NonNull
    public final EditText addressChildName;
    @NonNull
    public final EditText addressChildPhone;
    @NonNull
    public final EditText addressChildAddress;
    @NonNull
    public final CheckBox addressChildDefault;
    @NonNull
    public final Button addressChildSave;

    /**
     * Arguments after _localFieldCount are taken by position. Swapping two of the same type, such
     * as the three EditText inputs, would still compile but attach the wrong view to a field.
     */
    public FragmentChildAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View addressChildTop,
            ImageView addressChildBack,
            TextView addressChildTitle,
            EditText addressChildName,
            EditText addressChildPhone,
            EditText addressChildAddress,
            CheckBox addressChildDefault,
            Button addressChildSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressChildTop = addressChildTop;
        this.addressChildBack = addressChildBack;
        this.addressChildTitle = addressChildTitle;
        this.addressChildName = addressChildName;
        this.addressChildPhone = addressChildPhone;
        this.addressChildAddress = addressChildAddress;
        this.addressChildDefault = addressChildDefault;
        this.addressChildSave = addressChildSave;
    }
}
