/*
 * Holds per-crash-type lists of user attachments in two separate maps, plus a map of custom string
 * parameters and an optional crash filter. Add and remove calls given CrashType.ALL fan out to
 * LAUNCH, JAVA, CUSTOM_JAVA, NATIVE, ANR and DART: the helper is called for the first five, then
 * the type is reassigned to DART for the final call. The put helpers create a type's list on first
 * use, so the list getters return null only for types never added to. After removals an empty list
 * stays in the map. The getters hand out the stored lists and map themselves, not copies.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crash;

import androidx.annotation.Nullable;

import com.ralnevan.insight.AttachUserData;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ICrashFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashAttachments {
    /**
     * Primary attachment lists keyed by crash type; a key appears only after the first put for
     * that type.
     */
    public Map<CrashType, List<AttachUserData>> attachmentsByType = new HashMap<>();
    /**
     * Kept apart from attachmentsByType; only the Secondary methods read and write this map.
     */
    public Map<CrashType, List<AttachUserData>> secondaryAttachments = new HashMap<>();
    public Map<String, String> customParams = new HashMap<>();
    public ICrashFilter crashFilter = null;

    public void addSecondaryAttachment(AttachUserData attachUserData, CrashType crashType) {
        if (crashType == CrashType.ALL) {
            putSecondaryAttachment(CrashType.LAUNCH, attachUserData);
            putSecondaryAttachment(CrashType.JAVA, attachUserData);
            putSecondaryAttachment(CrashType.CUSTOM_JAVA, attachUserData);
            putSecondaryAttachment(CrashType.NATIVE, attachUserData);
            putSecondaryAttachment(CrashType.ANR, attachUserData);
            // Reusing the parameter for the last type lets the single call below cover both DART
            // and any non-ALL type passed in.
            crashType = CrashType.DART;
        }

        putSecondaryAttachment(crashType, attachUserData);
    }

    /**
     * putAll overwrites values for keys already present, so later calls win.
     */
    public void addCustomParams(Map<? extends String, ? extends String> params) {
        this.customParams.putAll(params);
    }

    @Nullable
    public List<AttachUserData> getAttachments(CrashType crashType) {
        // Returns the live list, so a caller that modifies it changes the registry.
        return this.attachmentsByType.get(crashType);
    }

    public void addAttachment(AttachUserData attachUserData, CrashType crashType) {
        if (crashType == CrashType.ALL) {
            putAttachment(CrashType.LAUNCH, attachUserData);
            putAttachment(CrashType.JAVA, attachUserData);
            putAttachment(CrashType.CUSTOM_JAVA, attachUserData);
            putAttachment(CrashType.NATIVE, attachUserData);
            putAttachment(CrashType.ANR, attachUserData);
            crashType = CrashType.DART;
        }

        putAttachment(crashType, attachUserData);
    }

    public void removeAttachment(CrashType crashType, AttachUserData attachUserData) {
        if (crashType == CrashType.ALL) {
            removeAttachmentInternal(CrashType.LAUNCH, attachUserData);
            removeAttachmentInternal(CrashType.JAVA, attachUserData);
            removeAttachmentInternal(CrashType.CUSTOM_JAVA, attachUserData);
            removeAttachmentInternal(CrashType.NATIVE, attachUserData);
            removeAttachmentInternal(CrashType.ANR, attachUserData);
            crashType = CrashType.DART;
        }

        removeAttachmentInternal(crashType, attachUserData);
    }

    public void setCrashFilter(ICrashFilter crashFilter) {
        this.crashFilter = crashFilter;
    }

    @Nullable
    public ICrashFilter getCrashFilter() {
        return this.crashFilter;
    }

    @Nullable
    public List<AttachUserData> getSecondaryAttachments(CrashType crashType) {
        return this.secondaryAttachments.get(crashType);
    }

    public void removeSecondaryAttachment(CrashType crashType, AttachUserData attachUserData) {
        if (crashType == CrashType.ALL) {
            removeSecondaryInternal(CrashType.LAUNCH, attachUserData);
            removeSecondaryInternal(CrashType.JAVA, attachUserData);
            removeSecondaryInternal(CrashType.CUSTOM_JAVA, attachUserData);
            removeSecondaryInternal(CrashType.NATIVE, attachUserData);
            removeSecondaryInternal(CrashType.ANR, attachUserData);
            crashType = CrashType.DART;
        }

        removeSecondaryInternal(crashType, attachUserData);
    }

    public Map<String, String> getCustomParams() {
        return this.customParams;
    }

    public final void putAttachment(CrashType crashType, AttachUserData attachUserData) {
        List<AttachUserData> userDataList;
        // Example: the first put for JAVA finds no list, creates and stores one, then adds; a
        // second put for JAVA reuses that list, which then holds two items.
        if (this.attachmentsByType.get(crashType) == null) {
            userDataList = new ArrayList<>();
            this.attachmentsByType.put(crashType, userDataList);
        } else {
            userDataList = this.attachmentsByType.get(crashType);
        }

        userDataList.add(attachUserData);
    }

    public final void putSecondaryAttachment(CrashType crashType, AttachUserData attachUserData) {
        List<AttachUserData> userDataList;
        if (this.secondaryAttachments.get(crashType) == null) {
            userDataList = new ArrayList<>();
            this.secondaryAttachments.put(crashType, userDataList);
        } else {
            userDataList = this.secondaryAttachments.get(crashType);
        }

        userDataList.add(attachUserData);
    }

    public final void removeSecondaryInternal(CrashType crashType, AttachUserData attachUserData) {
        List<AttachUserData> userDataList = this.secondaryAttachments.get(crashType);
        if (userDataList != null) {
            userDataList.remove(attachUserData);
        }
    }

    public final void removeAttachmentInternal(CrashType crashType, AttachUserData attachUserData) {
        List<AttachUserData> userDataList = this.attachmentsByType.get(crashType);
        if (userDataList != null) {
            // List.remove drops only the first element equal to attachUserData, so an item added
            // twice needs two removals; a type with no list is skipped.
            userDataList.remove(attachUserData);
        }
    }
}
