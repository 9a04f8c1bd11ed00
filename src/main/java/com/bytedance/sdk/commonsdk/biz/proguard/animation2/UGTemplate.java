/*
 * Turns a template JSON (a main body plus optional named sub templates) into a tree of Node
 * objects, with a data object used to resolve child ids. The constructor picks the main template,
 * sub templates and meta block from either of two key layouts and derives version, adType and
 * version3 from them. buildBody and buildSubTemplates both call the recursive buildNode, which
 * copies every key except children into a node's props and then builds the children depth first. A
 * CustomComponent node first gets an extra child, made by applyCustomProps from the
 * customTemplates map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonArrayParser;
import com.bytedance.sdk.commonsdk.biz.proguard.expression3.ExpressionResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来组装模板数据
 */
public class UGTemplate {

    /**
     * Root of the node tree, taken from "body" when present and otherwise from "main_template", so
     * it is null when neither holds an object.
     */
    public JSONObject mainTemplate;

    /**
     * Named sub templates; each child of a "Template" node is looked up here by its resolved id.
     */
    public JSONObject subTemplates;

    public String version;

    public String adType;

    public JSONObject data;

    /**
     * Maps a targetId to a JSON string describing a component; read only by applyCustomProps, and
     * may be null.
     */
    public JSONObject customTemplates;

    public String getVersion() {
        return version;
    }

    /**
     * True when the template has a "body" key; buildNode then renames a "Video" node to "VideoV3".
     */
    public boolean version3;

    public UGTemplate(JSONObject template, JSONObject data) {
        this(template, data, null);
    }

    /**
     * A null template leaves every field null and version3 false, so buildBody then returns null.
     */
    public UGTemplate(JSONObject template, JSONObject data, JSONObject customTemplates) {
        if (template == null) {
            return;
        }
        if (template.has("body")) {
            this.mainTemplate = template.optJSONObject("body");
        } else {
            this.mainTemplate = template.optJSONObject("main_template");
        }
        this.subTemplates = template.optJSONObject("sub_templates");

        JSONObject meta;
        if (template.has("meta")) {
            meta = template.optJSONObject("meta");
        } else {
            meta = template.optJSONObject("template_info");
        }
        // version
        if (meta != null) {
            // The "body" layout reads meta.version and falls back to "3.0" when it is empty; the
            // other layout reads meta.sdk_version. Example:
            // {"main_template":{...},"template_info":{"sdk_version":"2.1"}} gives version "2.1"
            // and version3 false.
            if (template.has("body")) {
                version3 = true;
                version = meta.optString("version");
                if (TextUtils.isEmpty(version)) {
                    version = "3.0";
                }
            } else {
                version = meta.optString("sdk_version");
            }
            if (meta.has("adType")) {
                adType = meta.optString("adType");
            }
        } else {
            // Without a meta block, only the body layout gets a version; otherwise version and
            // adType stay null.
            if (template.has("body")) {
                version = "3.0";
                version3 = true;
            }
        }
        this.data = data;
        this.customTemplates = customTemplates;
    }

    /**
     * Builds the main template with no parent, returning null when mainTemplate is null.
     */
    public Node buildBody() {
        return buildNode(mainTemplate, null);
    }

    /**
     * Recursive. Each child is built with this node as its parent and added in array order, and
     * null results are dropped. Returns null for a null template.
     */
    public final Node buildNode(JSONObject template, Node parentNode) {
        if (template == null) {
            return null;
        }
        // The node name comes from "type" and falls back to "name"; optString gives an empty
        // string when both are missing.
        String type;
        if (template.has("type")) {
            type = template.optString("type");
        } else {
            type = template.optString("name");
        }
        String id = template.optString("id");
        // A fresh props object per node holds every key except "children", including type and id,
        // so every node returned here has non-null props.
        JSONObject props = new JSONObject();

        Iterator<String> keys = template.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!TextUtils.equals(key, "children")) {
                try {
                    props.put(key, template.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        final Node node = new Node();
        Node.setId(node, id);
        //video2v3
        if (version3 && TextUtils.equals(type, "Video")) {
            Node.setName(node, type + "V3");
        } else {
            Node.setName(node, type);
        }
        Node.setProps(node, props);
        Node.setParent(node, parentNode);
        Node.setVersion(node, version);
        Node.setAdType(node, adType);
        if (props.has("i18n")) {
            Node.setI18n(node, props.optJSONObject("i18n"));
        }
        // Runs after props are set. It may append a child to a copy of the template, and the
        // children loop below then picks that child up.
        if (TextUtils.equals(type, "CustomComponent")) {
            template = copyWithChildren(template);
            applyCustomProps(template, Node.getProps(node));
        }
        // For a CustomComponent this reads the copy, so the appended custom child is built without
        // altering the caller's template.
        JSONArray children = template.optJSONArray("children");
        if (children != null && children.length() > 0) {
            for (int i = 0; i < children.length(); i++) {
                JSONObject childObj = children.optJSONObject(i);
                String parentType;
                if (template.has("type")) {
                    parentType = template.optString("type");
                } else {
                    parentType = template.optString("name");
                }

                String key = childObj.optString("id");
                // The child id may hold expressions and is resolved against data before use as a
                // sub-template key. Example: under a "Template" parent, an id that resolves to
                // "card" builds subTemplates.card with this node as its parent.
                key = ExpressionResolver.resolveTemplate(key, data);

                Node child;
                // Under a "Template" parent the child entry only supplies a key; a null
                // subTemplates or a missing entry gives no child.
                if (TextUtils.equals(parentType, "Template")) {
                    if (subTemplates == null) {
                        child = null;
                    } else {
                        childObj = subTemplates.optJSONObject(key);
                        child = buildNode(childObj, node);
                    }
                } else {
                    child = buildNode(childObj, node);
                }
                if (child != null) {
                    node.addChild(child);
                }
            }
        }
        return node;
    }

    /**
     * Expects props.targetId to name an entry in customTemplates whose value is a JSON string. It
     * parses that string, copies each targetProps key onto it and appends the result to the
     * template's children, creating the array when absent. Returns early with no change when
     * customTemplates, props, the entry or targetProps is missing; a parse failure is printed and
     * also leaves the template unchanged.
     */
    public final void applyCustomProps(JSONObject template, JSONObject props) {
        if (customTemplates == null || props == null) {
            return;
        }
        String key = props.optString("targetId");
        try {
            String temp = customTemplates.optString(key);
            if (TextUtils.isEmpty(temp)) {
                return;
            }
            JSONObject tempJson = new JSONObject(temp);
            JSONObject targetProps = props.optJSONObject("targetProps");
            if (targetProps == null) {
                return;
            }
            Iterator<String> keys = targetProps.keys();
            while (keys.hasNext()) {
                key = keys.next();
                Object value = targetProps.opt(key);
                // Events are merged rather than replaced only when the custom template already has
                // events; an array value then goes to JsonArrayParser.merge, and a non-array value
                // is dropped. Example: base {"text":"a","events":[e1]} with targetProps
                // {"text":"b","events":[e2]} gets text "b", and [e1] and [e2] are passed to merge.
                if (TextUtils.equals(key, "events")) {
                    if (tempJson.has("events")) {
                        if (value instanceof JSONArray) {
                            JsonArrayParser.merge(tempJson.optJSONArray("events"), (JSONArray) value);
                        }
                        continue;
                    }
                }
                tempJson.put(key, value);
            }
            JSONArray children = template.optJSONArray("children");
            if (children == null) {
                children = new JSONArray();
            }
            children.put(tempJson);
            // The put is needed only for a newly created array; an existing array was appended to
            // in place.
            if (!template.has("children")) {
                template.put("children", children);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shallow copy: top-level values and child entries are shared, but the children array is new,
     * so appending to it leaves the source template's array unchanged.
     */
    private static JSONObject copyWithChildren(JSONObject template) {
        JSONObject copy = new JSONObject();
        try {
            Iterator<String> keys = template.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                copy.put(key, template.opt(key));
            }
            JSONArray children = template.optJSONArray("children");
            if (children != null) {
                JSONArray copied = new JSONArray();
                for (int i = 0; i < children.length(); i++) {
                    copied.put(children.opt(i));
                }
                copy.put("children", copied);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return copy;
    }

    /**
     * Builds each sub template as a separate root with no parent, in key iteration order, skipping
     * non-object entries. Returns null when there are no sub templates, and an empty list when
     * none of the entries is an object.
     */
    public List<Node> buildSubTemplates() {
        if (subTemplates == null) {
            return null;
        }
        List<Node> nodes = new ArrayList<>();
        Iterator<String> keys = subTemplates.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject child = subTemplates.optJSONObject(key);
            Node childNode = buildNode(child, null);
            if (childNode != null) {
                nodes.add(childNode);
            }
        }
        return nodes;
    }

    public boolean isVersion3() {
        return version3;
    }

    /**
     * Tree element made by buildNode. Its fields are public and are also set through static
     * setters, which return the value they store.
     */
    public static class Node {

        public String id;
        public String name;
        public JSONObject props;
        public JSONObject i18n;

        public String adType;
        public String type;
        public Node parent;
        public List<Node> children;

        public static String setName(Node node, String name) {
            node.name = name;
            return name;
        }

        public static String setId(Node node, String id) {
            node.id = id;
            return id;
        }

        public static JSONObject setProps(Node node, JSONObject props) {
            node.props = props;
            return props;
        }

        public static JSONObject setI18n(Node node, JSONObject i18n) {
            node.i18n = i18n;
            return i18n;
        }

        public static Node setParent(Node node, Node parent) {
            node.parent = parent;
            return parent;
        }

        /**
         * The version string is kept in the field named type, which getVersion returns.
         */
        public static String setVersion(Node node, String version) {
            node.type = version;
            return version;
        }

        public static String setAdType(Node node, String adType) {
            node.adType = adType;
            return adType;
        }

        public static JSONObject getProps(Node node) {
            return node.props;
        }

        public String getVersion() {
            return type;
        }

        public Node() {

        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public JSONObject getProps() {
            return props;
        }

        public JSONObject getI18n() {
            return i18n;
        }

        public List<Node> getChildren() {
            return children;
        }

        /**
         * children stays null until the first child is added, so getChildren returns null for a
         * leaf.
         */
        public void addChild(Node node) {
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(node);
        }

        @Override
        public String toString() {
            return "UGNode{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * True when the node and its props are non-null; buildNode always gives a node a props object,
     * so only a null node or one built by hand returns false.
     */
    public static boolean hasContent(Node node) {
        if (node == null) {
            return false;
        }
        final JSONObject props = Node.getProps(node);
        if (props == null) {
            return false;
        }
        return true;
    }


}
