// Stand-in for the fragment library's special-effects operation.
package androidx.fragment.app

/** An operation on the [fragment]. */
class Operation(val fragment: Fragment) {
    val completer = EffectCompleter()
}
