/*
 * Calls L0_2.d with this receiver and the negated result of a.h().
 */
package app.wallet3

import s.l0_2
import u.L0_2

suspend fun l0_2.scopeLaunch() {
    L0_2.d(this, 0 - a.h())
}
