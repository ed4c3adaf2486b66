// Stand-in for the fragment library's transition support holder.
package androidx.fragment.app

/** Holds the transition support object [a]. */
object t0_2 {
    val a = Any()
}
