/*
 * The only node kind is METHOD; like the value kinds, it doubles as node data.
 */
package com.bytedance.adsdk.expression.node.type;

import com.bytedance.sdk.commonsdk.biz.proguard.data.NodeData;

/** Node kinds of the template expression engine (vendor class absent from the tree). */
public enum NodeType implements NodeData {
    METHOD
}
