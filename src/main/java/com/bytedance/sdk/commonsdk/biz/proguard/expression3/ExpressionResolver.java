/*
 * Resolves a template that is wholly wrapped as "${...}" by taking the text between the markers,
 * asking the registry's expression source for a matching evaluator and returning its result for
 * the context. Any missing piece, or any throwable, returns the template unchanged.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.expression3;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.component2.ComponentRegistry;

import org.json.JSONObject;

public class ExpressionResolver {
    /**
     * 解析表达式模板
     * 
     * @param template 包含表达式的模板字符串，格式为 "${expression}"
     * @param context 上下文数据
     * @return 解析后的字符串，如果解析失败则返回原始模板
     */
    public static String resolveTemplate(String template, JSONObject context) {
        // A null template stays null, and a null context skips evaluation.
        if (TextUtils.isEmpty(template) || context == null) {
            return template;
        }

        try {
            // 检查模板是否以 ${ 开头且以 } 结尾
            if (template.startsWith("${") && template.endsWith("}")) {
                // 获取表达式求值器
                ExpressionSource source = ComponentRegistry.getInstance().getLoaderFactory();
                if (source == null) {
                    return template;
                }

                // 提取表达式（去掉 ${ 和 }）
                String expression = template.substring(2, template.length() - 1);

                // 查找并执行表达式
                ExpressionSource.ExpressionEvaluator evaluator = source.findEvaluator(expression);
                if (evaluator != null) {
                    // The result is taken as a String here, so an evaluator returning another type
                    // throws ClassCastException, which the catch below turns into the original
                    // template.
                    return evaluator.evaluate(context);
                }
            }
            return template;
        } catch (Throwable e) {
            e.printStackTrace();
            return template;
        }
    }
}
