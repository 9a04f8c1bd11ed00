/* Stand-in for Glide (an Android library served only from a repository these machines can't reach): where a loaded resource came from. */
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
