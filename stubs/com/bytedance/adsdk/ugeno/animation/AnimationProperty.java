package com.bytedance.adsdk.ugeno.animation;

/**
 * Stand-in for the ad SDK's template animation properties (vendor library absent): the template
 * name, the animator's property name on the view, and the value kind ("float", "int", "point").
 */
public enum AnimationProperty {
    TRANSLATE_X("translateX", "translationX", "float"),
    TRANSLATE_Y("translateY", "translationY", "float"),
    SCALE_X("scaleX", "scaleX", "float"),
    SCALE_Y("scaleY", "scaleY", "float"),
    ROTATE_X("rotateX", "rotationX", "float"),
    ROTATE_Y("rotateY", "rotationY", "float"),
    ROTATE_Z("rotateZ", "rotation", "float"),
    ALPHA("alpha", "alpha", "float"),
    BORDER_RADIUS("borderRadius", "borderRadius", "float"),
    BACKGROUND_COLOR("backgroundColor", "backgroundColor", "int"),
    TRANSLATE("translate", "translation", "point"),
    SCALE("scale", "scale", "point");

    private final String name;
    private final String propertyName;
    private final String type;

    AnimationProperty(String name, String propertyName, String type) {
        this.name = name;
        this.propertyName = propertyName;
        this.type = type;
    }

    public static AnimationProperty fromName(String name) {
        for (AnimationProperty property : values()) {
            if (property.name.equals(name)) return property;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getType() {
        return type;
    }
}
