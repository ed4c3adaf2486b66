// Stand-in for the fragment library's transition effect.
package androidx.fragment.app

/** An effect of the operation [c]; [complete] once done. */
class e_2(val c: F0_2) {
    var complete = false
}
