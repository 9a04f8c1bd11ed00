/* Stand-in for the com.tiamosu "fly" framework's global HTTP handler interface (an Android library served only from a repository these machines can't reach); nothing calls its hooks. */
package com.tiamosu.fly.http

interface GlobalHttpHandler
