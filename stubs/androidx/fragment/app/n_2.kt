// Stand-in for the fragment library's transition info.
package androidx.fragment.app

/** Whether the transition is a pop, [o]. */
class n_2(val o: Boolean)
