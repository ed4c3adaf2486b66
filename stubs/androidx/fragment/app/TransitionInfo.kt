// Stand-in for the fragment library's transition info.
package androidx.fragment.app

/** Whether the transition is a pop, [isPop]. */
class TransitionInfo(val isPop: Boolean)
