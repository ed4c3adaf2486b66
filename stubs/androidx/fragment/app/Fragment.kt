// Stand-in for the fragment library's Fragment, whose getEnterTransitionCallback() is package-private.
package androidx.fragment.app

/** A fragment, with no enter-transition callback of its own. */
open class Fragment {
    open fun getEnterTransitionCallback(): Any? = null
}
