// Stand-in for the fragment library's effect completer.
package androidx.fragment.app

/** Marks effects complete. */
class a_3 {
    fun c(effect: e_2) { effect.complete = true }
}
