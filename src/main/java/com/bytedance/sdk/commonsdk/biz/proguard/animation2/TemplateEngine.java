/*
 * Builds a tree of widgets from a JSON template and fills it with data. parseTemplate or
 * parseTemplateWithData wraps the JSON in a UGTemplate, then buildWidget or
 * buildWidgetWithFallback walks its nodes recursively, looks up a factory for each node name in
 * ComponentRegistry, and resolves each prop through ExpressionResolver against the shared data
 * object. bindWidgetData and render later resolve props again against the current data, hand each
 * widget the event, touch and animation listeners, and finish each widget. setup should run before
 * parsing, because building reads config and data, and render works on the rootWidget left by a
 * previous parse.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.animation2.UGTemplate.Node;
import com.bytedance.sdk.commonsdk.biz.proguard.dispatch.RequestDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.expression3.ExpressionResolver;
import com.bytedance.sdk.commonsdk.biz.proguard.style.StyleSheet;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.BaseWidget.ContainerLayoutParams;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TemplateEngine {
    /**
     * Optional. When set, parsing calls start and then dispose, and render calls reset and then
     * startWith.
     */
    public AnimationController callback;// 动画相关回调

    public String templateName;
    public UGContext config;
    public JSONObject data = null;
    public Context context = null;
    public Widget<View> rootWidget = null;
    public WidgetCallback eventListener;// 事件监听
    public TouchListener touchListener; // touch 监听
    public AnimationHandler dispatcher;// 动画事件分发器

    /**
     * Set by both parse methods. buildWidgetWithFallback and the RecyclerLayout branches read it,
     * so a parse must have run before those build paths.
     */
    public UGTemplate parsedTemplate;

    public JSONObject extraData;// 额外数据
    /**
     * Passed to the wrapping dispatcher as its enabled flag in setDispatcher.
     */
    public boolean enableDefaults = true;
    /**
     * Passed to the wrapping dispatcher as its paused flag in setDispatcher.
     */
    public boolean debugMode = false;

    /**
     * parseTemplateWithData creates a new one, and every widget built by buildWidgetWithFallback
     * receives it; buildWidget never uses it.
     */
    public StyleSheet styles;// 样式集合
    /**
     * Set when a node name has no registered factory; nothing in this class resets it.
     */
    public boolean hasUnknownWidget;// 是否包含未知 widget 入口
    /**
     * Gets one entry per occurrence, so an unknown name "Foo" met twice gives ["Foo", "Foo"].
     */
    public List<String> unknownWidgetNames;// 所有未知的的组件名称

    public TemplateEngine(Context context) {
        this.context = context;
    }

    /**
     * Wraps the given handler in a RequestDispatcher. It reads extraData, enableDefaults and
     * debugMode at call time, so reassigning those fields later does not reach this wrapper.
     */
    public void setDispatcher(AnimationHandler dispatcher) {
        RequestDispatcher handler = new RequestDispatcher(dispatcher);
        handler.setConfig(this.extraData);
        handler.setEnabled(this.enableDefaults);
        handler.setPaused(this.debugMode);
        // Before any parse there is no version yet; the parse methods set it later through their
        // instanceof RequestDispatcher check.
        if (this.parsedTemplate != null) {
            handler.setVersion(this.parsedTemplate.getVersion());
        }
        this.dispatcher = handler;
    }

    /**
     * Recursively builds a widget for the node and its subtree. It returns null for an empty node,
     * for a name with no factory, or when the factory yields nothing.
     */
    public Widget<View> buildWidget(Node node, Widget<View> container) {
        //是否创建当前节点
        if (!UGTemplate.hasContent(node)) return null;
        //获取当前节点
        String type = node.getName();
        WidgetFactory cpntFactory = ComponentRegistry.getComponent(type);
        if (cpntFactory == null) {
            // The unknown node is skipped with its whole subtree, and its name is recorded.
            this.hasUnknownWidget = true;
            if (this.unknownWidgetNames == null) this.unknownWidgetNames = new ArrayList();
            this.unknownWidgetNames.add(type);
            return null;
        }
        //给widget的字段赋值
        Widget<View> widget = cpntFactory.createWidget(this.context);
        if (widget == null) {
            return null;
        } else {
            // The id may hold an expression, so it is resolved against the current data like every
            // other prop.
            widget.setId(ExpressionResolver.resolveTemplate(node.getId(), data));
            widget.setType(type);
            widget.setProps(node.getProps());//当前节点的静态数据
            widget.bindNode(node);//绑定静态数据
            widget.bindContext(config);
            //第一次添加的没有父widget
            ContainerLayoutParams params = null;
            // Only a BaseWidget container produces child layout params, so the top-level call,
            // whose container is null, sets no layout attributes.
            if (container instanceof BaseWidget) {
                widget.setParent((BaseWidget) container);
                params = ((BaseWidget) container).createChildParams();
            }
            //解析静态属性
            // 解析模板并初始化组件
            Iterator<String> keys = node.getProps().keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String attr = node.getProps().optString(key);
                // Each prop is resolved here at build time; bindWidgetData resolves them again
                // later against the data current at that point.
                String value = ExpressionResolver.resolveTemplate(attr, data);
                widget.setAttribute(key, value);
                if (params != null) {
                    params.setLayoutAttribute(this.context, key, value);
                }
            }
            //如果不是原子
            if (widget instanceof BaseWidget) {

                List<Node> children = node.getChildren();
                if (children != null && children.size() > 0) {
                    // A Swiper with, for example, two children only logs this error; both children
                    // are still built and added.
                    if (TextUtils.equals(widget.getType(), "Swiper") && children.size() != 1) {
                        Log.e("UGTemplateEngine", "Swiper must be only one widget");
                    }
                    for (Node n : children) {
                        Widget<View> instance = buildWidget(n, widget);
                        // Children whose build returned null or that are not ready are left out of
                        // the container.
                        if (instance != null && instance.isReady()) {
                            ((BaseWidget) widget).addChild(instance);
                        }
                    }
                } else {
                    // A childless RecyclerLayout takes its children from the template's
                    // sub-templates, which requires parsedTemplate to be set.
                    if (TextUtils.equals(widget.getType(), "RecyclerLayout")) {
                        List<Node> buildSubTemplates = parsedTemplate.buildSubTemplates();
                        if (buildSubTemplates != null && buildSubTemplates.size() > 0) {
                            for (Node n : buildSubTemplates) {
                                Widget<View> instance = buildWidget(n, widget);
                                if (instance != null && instance.isReady()) {
                                    ((BaseWidget) widget).addChild(instance);
                                }
                            }
                        }
                    }
                    // 没有子节点时直接返回，不设置布局参数
                    return widget;
                }

            }
            // Reached only by leaf widgets and by containers that have children. Childless
            // containers returned above without getting layout params.
            if (params != null) {
                widget.setLayoutParams(params.toLayoutParams());//设置布局样式
            }

            // Every widget that reaches this line overwrites rootWidget. The outermost call
            // finishes last, and the callers then assign its result anyway.
            this.rootWidget = widget;
            return widget;
        }

    }

    /**
     * Walks the tree parent first: it resolves props again, attaches listeners, recurses into
     * children, then applies layout params and calls finishBuild.
     */
    public final void bindWidgetData(Widget<View> rootWidget) {
        if (rootWidget == null) return;
        //解析动态属性
        JSONObject props = rootWidget.getProps();
        Iterator<String> keys = props.keys();
        BaseWidget container = rootWidget.getContainer();
        ContainerLayoutParams params = null;
        if (container != null) {
            // New params are made from the parent for each pass, so attributes resolved now
            // replace the ones set at build time.
            params = container.createChildParams();
        }
        // Puts the node's i18n block into data first, so the prop expressions resolved just below
        // can refer to it.
        attachI18nNode(rootWidget);
        while (keys.hasNext()) {
            String key = keys.next();
            String attr = props.optString(key);
            String value = ExpressionResolver.resolveTemplate(attr, data);
            rootWidget.setAttribute(key, value);
            if (params != null) {
                params.setLayoutAttribute(this.context, key, value);
            }
        }
        // All three listeners are attached on every pass, so a listener changed after the build
        // still reaches every widget.
        rootWidget.setEventListener(this.eventListener);
        rootWidget.setDispatcher(this.dispatcher);
        rootWidget.setTouchListener(touchListener);
        if (rootWidget instanceof BaseWidget) {
            List<Widget<View>> children = (List<Widget<View>>) ((BaseWidget) rootWidget).getChildren();
            if (children != null && children.size() > 0) {
                for (Widget<View> instance : children) {
                    bindWidgetData(instance);
                }
            }
        }

        // Layout params are set after the children are bound, and finishBuild runs only once every
        // descendant has finished.
        if (params != null) {
            rootWidget.setLayoutParams(params.toLayoutParams());
        }

        rootWidget.finishBuild();
    }

    /**
     * Re-renders the existing tree with new data and then restarts the animation callback from
     * position zero.
     */
    public void render(final JSONObject data) {
        if (this.callback != null) {
            this.callback.reset();
        }


        this.data = data;//把输入的数据赋值
        // Each widget gets the raw data through applyData before bindWidgetData resolves the prop
        // expressions against the same object.
        applyDataRecursively(this.rootWidget, this.data);
        bindWidgetData(this.rootWidget);
        if (this.callback != null) {
            // The animation starts from position 0, with the whole root widget as its context.
            AnimationState state = new AnimationState();
            state.setPosition(0);
            state.setContext(this.rootWidget);
            this.callback.startWith(state);
        }
    }

    /**
     * 根据模版 构建 widgets ，并返回根 widget
     *
     * @param root 模板根节点
     */
    public Widget<View> buildRootWidget(Node root) {
        // Builds without resetting state or invoking the callback, unlike the two parse methods.
        this.rootWidget = buildWidget(root, null);
        return this.rootWidget;
    }

    /**
     * 解析模版
     */
    public Widget<View> parseTemplate(JSONObject template) {
        // start and dispose bracket only the build, so the callback sees exactly the template
        // parsing and widget creation.
        if (this.callback != null) {
            this.callback.start();
        }
        // The current data, often from setup, is handed to the template so it can evaluate against
        // it.
        UGTemplate tpl = new UGTemplate(template, data);
        this.parsedTemplate = tpl;

        // Keeps the wrapping dispatcher's version in step with the newly parsed template.
        if (this.dispatcher instanceof RequestDispatcher) {
            ((RequestDispatcher) this.dispatcher).setVersion(this.parsedTemplate.getVersion());
        }
        this.rootWidget = this.buildWidget(tpl.buildBody(), null);
        if (this.callback != null) {
            this.callback.dispose();
            if (this.rootWidget != null) {
                this.rootWidget.setAnimationController(callback);
            }
        }
        return this.rootWidget;
    }

    /**
     * 根据模版 构建 widgets ，并返回根 widget
     *
     * @param root      模板节点
     * @param container 父容器
     */
    public Widget<View> buildWidgetWithFallback(Node root, Widget<View> container) {
        //是否创建当前节点
        if (!UGTemplate.hasContent(root)) return null;
        //获取当前节点
        String widgetName = root.getName();
        // Builds like buildWidget, but an unknown name falls back to a plain View, layout params
        // are applied before the children, and the style sheet and version-3 flag are passed on.
        WidgetFactory cpntFactory = ComponentRegistry.getComponent(widgetName);
        if (cpntFactory == null) {
            this.hasUnknownWidget = true;
            if (this.unknownWidgetNames == null) this.unknownWidgetNames = new ArrayList();
            this.unknownWidgetNames.add(widgetName);
            // The node itself is renamed, so any later build from the same node creates a View
            // without recording the name as unknown again.
            root.setName("View");
            cpntFactory = ComponentRegistry.getComponent("View");
            if (cpntFactory == null) return null;
            widgetName = "View";
        }
        //给widget的字段赋值
        Context context = this.context;
        Widget<View> widget = cpntFactory.createWidget(context);
        if (widget == null) {
            return null;
        } else {
            JSONObject props = root.getProps();
            widget.setId(ExpressionResolver.resolveTemplate(root.getId(), data));
            widget.setType(widgetName);
            widget.setProps(props);
            widget.bindNode(root);//绑定静态数据
            // Reads parsedTemplate directly, so this method needs a parse to have run first.
            widget.setVersion3(this.parsedTemplate.isVersion3());
            widget.bindContext(config);
            widget.setStyleSheet(this.styles);

            Iterator<String> keys = props.keys();
            //第一次添加的没有父widget
            ContainerLayoutParams params = null;
            if (container instanceof BaseWidget) {
                params = ((BaseWidget) container).createChildParams();
                widget.setParent((BaseWidget) container);
            }
            //解析静态属性
            // 解析模板并初始化组件
            while (keys.hasNext()) {
                String key = keys.next();
                String attr = props.optString(key);
                String value = ExpressionResolver.resolveTemplate(attr, data);
                widget.setAttribute(key, value);
                if (params != null) {

                    params.setLayoutAttribute(context, key, value);
                }
            }
            //应用静态布局
            if (params != null) {
                // Unlike buildWidget, layout params are applied before recursing, so childless
                // containers get them too.
                widget.setLayoutParams(params.toLayoutParams());//设置布局样式
            }

            //如果不是原子
            if (widget instanceof BaseWidget) {

                List<Node> children = root.getChildren();

                if (children != null && children.size() > 0) {
                    if (TextUtils.equals(widget.getType(), "Swiper") && children.size() != 1) {
                        Log.e("UGTemplateEngine", "Swiper must be only one widget");
                    }
                    for (Node n : children) {
                        Widget<View> instance = buildWidgetWithFallback(n, widget);
                        // Here children are filtered by isHidden rather than isReady, and they are
                        // inserted at their own index.
                        if (instance != null && !instance.isHidden()) {
                            ((BaseWidget) widget).addChild(instance, instance.getIndex());
                        }
                    }
                } else {
                    if (TextUtils.equals(widget.getType(), "RecyclerLayout")) {
                        List<Node> buildSubTemplates = parsedTemplate.buildSubTemplates();
                        if (buildSubTemplates != null && buildSubTemplates.size() > 0) {
                            for (Node n : buildSubTemplates) {
                                Widget<View> instance = buildWidgetWithFallback(n, widget);
                                // Sub-templates still use the isReady test, as in buildWidget.
                                if (instance != null && instance.isReady()) {
                                    ((BaseWidget) widget).addChild(instance);
                                }
                            }
                        }
                    }
                    // 没有子节点时直接返回
                    return widget;
                }

            }

            this.rootWidget = widget;
            return widget;
        }
    }

    /**
     * 解析模版
     */
    public Widget<View> parseTemplateWithData(JSONObject template, JSONObject configData, JSONObject rootData) {
        // data is assigned before the callback starts and before the template is built, so both
        // see the new config data.
        this.data = configData;
        if (this.callback != null) {
            this.callback.start();
        }
        this.parsedTemplate = new UGTemplate(template, configData, rootData);
        // Each parse starts with an empty style sheet, shared by every widget built in this pass.
        this.styles = new StyleSheet();

        if (this.dispatcher instanceof RequestDispatcher) {
            ((RequestDispatcher) this.dispatcher).setVersion(this.parsedTemplate.getVersion());
        }

        this.rootWidget = this.buildWidgetWithFallback(this.parsedTemplate.buildBody(), null);
        if (this.callback != null) {
            this.callback.dispose();
            if (this.rootWidget != null) {
                this.rootWidget.setAnimationController(callback);
            }
        }
        // Binding runs right after the build, so the tree returned here is already finished.
        bindWidgetData(this.rootWidget);
        return rootWidget;
    }

    public void setEventListener(WidgetCallback callback) {
        this.eventListener = callback;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * 解析所有包括标记的数据
     */
    public void applyStringBindings(Widget rootWidget) {
        // Resolves prop strings again and applies layout params through the whole tree. It sets no
        // listeners and does not call finishBuild.
        if (rootWidget == null) {
            return;
        }
        ContainerLayoutParams params = null;
        BaseWidget container = rootWidget.getContainer();
        // A widget without a container, such as the root, skips attribute resolution entirely;
        // only its children are visited.
        if (container != null) {
            params = container.createChildParams();

            //解析动态属性
            Iterator<String> keys = rootWidget.getProps().keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String attr = rootWidget.getProps().optString(key);
                String value = ExpressionResolver.resolveTemplate(attr, data);

                rootWidget.setAttribute(key, value);
                params.setLayoutAttribute(this.context, key, value);
            }
            rootWidget.setLayoutParams(params.toLayoutParams());
        }

        if (rootWidget instanceof BaseWidget) {
            List<Widget<View>> children = (List<Widget<View>>) ((BaseWidget) rootWidget).getChildren();
            if (children != null && children.size() > 0) {
                for (Widget<View> instance : children) {
                    applyStringBindings(instance);
                }
            }
        }
    }

    public void applyDataRecursively(Widget widget, JSONObject data) {
        if (widget == null) {
            return;
        }
        // Both branches call applyData; containers then pass the same data to each child, parent
        // first.
        if (widget instanceof BaseWidget) {
            widget.applyData(data);
            List<Widget<View>> children = (List<Widget<View>>) ((BaseWidget) widget).getChildren();
            if (children != null && children.size() > 0) {
                for (Widget<View> instance : children) {
                    applyDataRecursively(instance, data);
                }
            }
        } else {
            widget.applyData(data);
        }
    }

    /**
     * Adds the node's i18n value to data under "xNode". Any exception is swallowed, including the
     * one raised when data is null, so a failure only leaves data unchanged.
     */
    public final void attachI18nNode(Widget widget) {
        try {
            if (widget.isI18nEnabled() && widget.getNode() != null && widget.getNode().getI18n() != null) {
                JSONObject xNode = new JSONObject();
                xNode.put("i18n", widget.getNode().getI18n());
                // The key "xNode" is overwritten for each widget, so data holds only the block of
                // the widget most recently bound.
                data.put("xNode", xNode);
            }
        } catch (Exception ignore) {

        }
    }


    /**
     * Stores the template name and context. data is replaced by the context's config only when
     * config is non-null; otherwise the previous data stays.
     */
    public void setup(String templateName, UGContext config) {
        this.config = config;
        this.templateName = templateName;
        if (config != null) {
            this.data = config.getConfig();
        }
    }
}
