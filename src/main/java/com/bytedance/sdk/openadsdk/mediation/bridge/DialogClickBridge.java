/*
 * Adapts a MediationAppDialogClickListener to the Bridge call protocol: code 270025 forwards the
 * int at argument slot 0 to onButtonClick. Other codes and a null listener are ignored, and call
 * returns null in every case.
 */
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.mediation.MediationAppDialogClickListener;

public class DialogClickBridge implements Bridge {

    private final MediationAppDialogClickListener dialogClickListener;

    /**
     * values() hands back this shared empty set, so the bridge exposes no values of its own.
     */
    private ValueSet valueSet;

    public DialogClickBridge(MediationAppDialogClickListener dialogClickListener){
        this.dialogClickListener = dialogClickListener;
        valueSet = ValueSetBuilder.EMPTY_VALUE_SET;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        // A null listener turns every call into a no-op instead of a NullPointerException.
        if(dialogClickListener == null){
            return null;
        }
        switch (type){
            case 270025:
                // Slot 0 holds the button index, the same slot DialogClickSender.sendButtonClick
                // fills.
                int index = args.intValue(0);
                dialogClickListener.onButtonClick(index);
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return valueSet;
    }
}
