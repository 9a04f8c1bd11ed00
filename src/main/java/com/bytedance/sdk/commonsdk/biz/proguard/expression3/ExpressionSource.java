package com.bytedance.sdk.commonsdk.biz.proguard.expression3;

import org.json.JSONObject;

/**
 * ExpressionResolver looks up evaluators here, passing the text inside ${ } without the braces.
 */
public interface ExpressionSource {
    /**
     * 查找表达式求值器
     * 
     * @param expression 表达式字符串
     * @return 表达式求值器，如果未找到则返回null
     */
    ExpressionEvaluator findEvaluator(String expression);

    /**
     * 表达式求值器接口
     */
    interface ExpressionEvaluator {
        /**
         * 计算表达式值
         * 
         * @param context 上下文数据
         * @param <T> 返回值类型
         */
        <T> T evaluate(JSONObject context);
    }
}
