// Stand-in for the Firestore SDK's async queue helpers.
package com.google.firebase.firestore.util

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore

/** Runs work for the queue. */
class AsyncQueue {
    companion object {
        @JvmStatic fun b(runnable: Runnable?, errors: Array<Throwable?>?, semaphore: Semaphore?) {
            try {
                runnable!!.run()
            } catch (t: Throwable) {
                errors!![0] = t
            } finally {
                semaphore!!.release()
            }
        }

        @JvmStatic fun <T> c(callable: Callable<T>?, executor: Executor?, tcs: TaskCompletionSource<T>?) {
            executor!!.execute {
                try { tcs!!.setResult(callable!!.call()) } catch (e: Exception) { tcs!!.setException(e) }
            }
        }
    }
}
