/*
 * Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, an Android library served only from
 * a repository these machines can't reach): the ways a link to another app may open.
 */
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
