/*
 * Declares the eighteen views of the goods exchange screen as final fields, filled once by the
 * subclass constructor. By name they group as: header and back button; goods image, name and
 * content; an empty-address text and an address-select layout with receiver name, tel, address and
 * default texts; less, number and add controls; count, price and total texts; and save. The base
 * class keeps no state beyond these references.
 */
package com.game.mqmxjone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_exchange: the goods, the shipping address, the quantity and the save button.
 */
public abstract class FragmentExchangeBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View exchangeFragmentTop;
    @NonNull
    public final ImageView exchangeFragmentBtnBack;
    @NonNull
    public final ImageView exchangeFragmentImage;
    @NonNull
    public final TextView exchangeFragmentName;
    @NonNull
    public final TextView exchangeFragmentContent;
    @NonNull
    public final TextView exchangeFragmentRlAddressEmpty;
    /**
     * Typed as a LinearLayout rather than a TextView, so it is a container. Changing the layout to
     * another view type would need this field type changed too.
     */
    @NonNull
    public final LinearLayout exchangeFragmentRlAddressSelect;
    @NonNull
    public final TextView exchangeFragmentReceiveName;
    @NonNull
    public final TextView exchangeFragmentReceiveTel;
    @NonNull
    public final TextView exchangeFragmentReceiveAddress;
    @NonNull
    public final TextView exchangeFragmentIsDefault;
    @NonNull
    public final TextView exchangeFragmentLessNumber;
    /**
     * The only editable field here; the other quantity controls are TextViews.
     */
    @NonNull
    public final EditText exchangeFragmentNumber;
    @NonNull
    public final TextView exchangeFragmentAddNumber;
    @NonNull
    public final TextView exchangeFragmentCountText;
    @NonNull
    public final TextView exchangeFragmentPrice;
    @NonNull
    public final TextView exchangeFragmentTotalPrice;
    @NonNull
    public final Button exchangeFragmentBtnSave;

    /**
     * Eighteen positional view arguments follow the local field count. Many share the TextView
     * type, so the compiler cannot catch a reordering, and the order must match slots 1 to 18 in
     * the concrete binding.
     */
    public FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View exchangeFragmentTop,
            ImageView exchangeFragmentBtnBack,
            ImageView exchangeFragmentImage,
            TextView exchangeFragmentName,
            TextView exchangeFragmentContent,
            TextView exchangeFragmentRlAddressEmpty,
            LinearLayout exchangeFragmentRlAddressSelect,
            TextView exchangeFragmentReceiveName,
            TextView exchangeFragmentReceiveTel,
            TextView exchangeFragmentReceiveAddress,
            TextView exchangeFragmentIsDefault,
            TextView exchangeFragmentLessNumber,
            EditText exchangeFragmentNumber,
            TextView exchangeFragmentAddNumber,
            TextView exchangeFragmentCountText,
            TextView exchangeFragmentPrice,
            TextView exchangeFragmentTotalPrice,
            Button exchangeFragmentBtnSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeFragmentTop = exchangeFragmentTop;
        this.exchangeFragmentBtnBack = exchangeFragmentBtnBack;
        this.exchangeFragmentImage = exchangeFragmentImage;
        this.exchangeFragmentName = exchangeFragmentName;
        this.exchangeFragmentContent = exchangeFragmentContent;
        this.exchangeFragmentRlAddressEmpty = exchangeFragmentRlAddressEmpty;
        this.exchangeFragmentRlAddressSelect = exchangeFragmentRlAddressSelect;
        this.exchangeFragmentReceiveName = exchangeFragmentReceiveName;
        this.exchangeFragmentReceiveTel = exchangeFragmentReceiveTel;
        this.exchangeFragmentReceiveAddress = exchangeFragmentReceiveAddress;
        this.exchangeFragmentIsDefault = exchangeFragmentIsDefault;
        this.exchangeFragmentLessNumber = exchangeFragmentLessNumber;
        this.exchangeFragmentNumber = exchangeFragmentNumber;
        this.exchangeFragmentAddNumber = exchangeFragmentAddNumber;
        this.exchangeFragmentCountText = exchangeFragmentCountText;
        this.exchangeFragmentPrice = exchangeFragmentPrice;
        this.exchangeFragmentTotalPrice = exchangeFragmentTotalPrice;
        this.exchangeFragmentBtnSave = exchangeFragmentBtnSave;
    }
}
