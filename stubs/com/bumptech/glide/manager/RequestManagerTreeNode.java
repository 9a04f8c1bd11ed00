/* Stand-in for Glide (an Android library served only from a repository these machines can't reach): a request manager's place among its parents (a type here). */
package com.bumptech.glide.manager;

/**
 * Glide's RequestManagerTreeNode declares getDescendants; this stub has no members.
 */
public interface RequestManagerTreeNode {
}
