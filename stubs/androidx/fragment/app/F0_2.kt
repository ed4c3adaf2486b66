// Stand-in for the fragment library's special-effects operation.
package androidx.fragment.app

/** An operation on the fragment [c]. */
class F0_2(val c: Fragment) {
    val a_3 = a_3()
}
