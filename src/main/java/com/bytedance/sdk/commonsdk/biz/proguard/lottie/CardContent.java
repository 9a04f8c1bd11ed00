/*
 * Immutable-style value holder for one card: its size, several text fields, a list of segments, an
 * int matrix and raw JSON, all set once by the constructor. Callers build it, may attach a bitmap
 * afterwards, then read everything through plain getters.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lottie;

import android.graphics.Bitmap;

import com.bytedance.component.sdk.annotation.RestrictTo;

import java.util.List;

import org.json.JSONArray;

public class CardContent {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public CardContent(int width, int height, String title, String content, String text, String label, List<CardContent.Segment> items, String tag, int[][] matrix, JSONArray data) {
        this.width = width;
        this.height = height;
        this.title = title;
        // The parameter named content is what getSubtitle returns.
        this.subtitle = content;
        this.text = text;
        this.label = label;
        this.items = items;
        this.tag = tag;
        this.matrix = matrix;
        this.jsonData = data;
    }

    public final String text;

    public final int width;

    public final int height;

    /**
     * The only field not fixed at construction. It stays null until setBitmap runs, and can be
     * replaced later.
     */
    public Bitmap bitmap;

    public final String title;

    public final String subtitle;

    public final String label;

    public final List<CardContent.Segment> items;

    public final String tag;

    /**
     * Final fixes only the reference; the inner rows and their values can still be changed by
     * anyone holding it.
     */
    public final int[][] matrix;

    public final JSONArray jsonData;

    public String getText() {
        return text;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns the stored array itself, so edits through the result change this object's matrix.
     */
    public int[][] getMatrix() {
        return matrix;
    }

    public JSONArray getJsonData() {
        return jsonData;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the same list passed to the constructor.
     */
    public List<CardContent.Segment> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Plain mutable holder. Nothing here keeps start and end offsets ordered or in range.
     */
    public static class Segment {
        public int startOffset;

        public int endOffset;

        public int level;

        public int priority;

        public String keyword;

        public String note;

        public String replacement;
    }
}
