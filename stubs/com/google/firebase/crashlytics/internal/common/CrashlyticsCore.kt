// Stand-in for the Crashlytics SDK's core.
package com.google.firebase.crashlytics.internal.common

/** Keeps the non-fatal reports with their keys. */
class CrashlyticsCore {
    val reports = ArrayList<Pair<Throwable?, Map<String, String>?>>()

    companion object {
        @JvmStatic fun i(core: CrashlyticsCore?, throwable: Throwable?, customKeys: Map<String, String>?) {
            core!!.reports.add(throwable to customKeys)
        }
    }
}
