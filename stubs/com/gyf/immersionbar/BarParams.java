/* Stand-in for ImmersionBar's BarParams (an AAR not reachable here): the bar settings of one window. */
package com.gyf.immersionbar;

public class BarParams {
    public int statusBarColor = android.graphics.Color.BLACK;
    public int navigationBarColor = android.graphics.Color.BLACK;
    public boolean statusBarDarkFont;
    public boolean navigationBarDarkIcon;
}
