/* Stand-in for Y_DividerItemDecoration's divider (a library not reachable here): the lines of one item. */
package com.yanyusong.y_divideritemdecoration;

public class Y_Divider {
    public final Y_SideLine rightSideLine;
    public final Y_SideLine bottomSideLine;

    Y_Divider(Y_SideLine rightSideLine, Y_SideLine bottomSideLine) {
        this.rightSideLine = rightSideLine;
        this.bottomSideLine = bottomSideLine;
    }
}
