/* Stand-in for AndroidX lifecycle-runtime-ktx's lifecycleScope (AAR not reachable here): a main-thread scope cancelled when the owner is destroyed; launchWhenResumed waits until the owner is resumed. */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LifecycleCoroutineScope internal constructor(private val lifecycle: Lifecycle) : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
        // Only the start waits for RESUMED; a running block isn't paused when the owner leaves
        // RESUMED, unlike AndroidX, which suspends it until the owner resumes.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            suspendCancellableCoroutine { cont ->
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            lifecycle.removeObserver(this)
                            cont.resume(Unit)
                        }
                    }
                }
                lifecycle.addObserver(observer)
                cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
            }
        }
        block()
    }
}

private val scopes = java.util.WeakHashMap<LifecycleOwner, LifecycleCoroutineScope>()

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = synchronized(scopes) { scopes.getOrPut(this) { LifecycleCoroutineScope(lifecycle) } }
