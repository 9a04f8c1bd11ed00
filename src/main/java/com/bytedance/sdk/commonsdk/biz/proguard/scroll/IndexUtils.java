/*
 * Maps a raw position to a list index for looping scrollers and checks whether an index lies
 * within a collection.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.scroll;

import java.util.Collection;

/**
 * @Description 索引工具类
 */
public class IndexUtils {

    /**
     * 获取包装后的索引
     */
    public static int wrapIndex(boolean loop, int i, int size) {
        // A size of zero returns i unchanged, which also avoids a modulo by zero.
        if (size == 0) {
            return i;
        }
        if (loop) {
            // 将索引映射到大范围的循环数组
            int cycle = i - Integer.MAX_VALUE / 2;
            int index = Math.abs(cycle) % size;
            // Negative offsets count back from the end, so indices keep rising with i: 3, 4, 0 in
            // the example above.
            return cycle < 0 ? (index == 0 ? 0 : size - index) : index;
        } else {
            return i;
        }
    }

    /**
     * 判断索引是否在数组范围内
     */
    public static boolean isValidIndex(int index, Collection<?> collection) {
        // The collection must be non-null.
        return index >= 0 && index < collection.size();
    }
}
