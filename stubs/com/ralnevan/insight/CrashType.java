package com.ralnevan.insight;

// Stand-in for the crash SDK's CrashType (not in the tree): the kinds of crash its internals sort by.
public enum CrashType {
    LAUNCH("launch"), JAVA("java"), ANR("anr"), NATIVE("native"), DART("dart"), CUSTOM_JAVA("custom_java"),
    ALL("all"), ENSURE("ensure"), BLOCK("block");

    private final String name;

    CrashType(String name) { this.name = name; }

    public String getName() { return name; }
}
