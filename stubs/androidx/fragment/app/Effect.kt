// Stand-in for the fragment library's transition effect.
package androidx.fragment.app

/** An effect of the [operation]; [complete] once done. */
class Effect(val operation: Operation) {
    var complete = false
}
