// Stand-in for the fragment library's Fragment.
package androidx.fragment.app

/** A fragment. */
open class Fragment {
    open fun getEnterTransitionCallback(): Any? = null
}
