// Stand-in for the fragment library's effect completer.
package androidx.fragment.app

/** Marks effects complete. */
class EffectCompleter {
    fun complete(effect: Effect) { effect.complete = true }
}
