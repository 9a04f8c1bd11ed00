/* Stand-in for the fly navigation library's fragment delegate (not on Maven Central): only its type is named. */
package com.tiamosu.navigation.delegate;

public class FlySupportFragmentDelegate {
}
