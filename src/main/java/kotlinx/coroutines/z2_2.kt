/*
 * Suspends through the uninterceptable continuation after calling g on its context. If the
 * intercepted continuation is not an i_2, it returns Unit at once. If q needs dispatch, it hands
 * Unit to l and suspends. Otherwise it passes Unit to l with y2 added to the context, then
 * suspends unless n is set and j_2.d returns false.
 */
@file:JvmName("z2_2")

package kotlinx.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.i_2
import kotlinx.coroutines.internal.j_2

suspend fun a(): Unit = suspendCoroutineUninterceptedOrReturn { cont ->
    val context = cont.context
    context.g()
    val ucont = cont.intercepted() as? i_2
        ?: return@suspendCoroutineUninterceptedOrReturn Unit
    if (ucont.q.isDispatchNeeded(context)) {
        ucont.l(context, Unit)
        COROUTINE_SUSPENDED
    } else {
        val yieldContext = y2()
        ucont.l(context + yieldContext, Unit)
        if (yieldContext.n) {
            if (j_2.d(ucont)) COROUTINE_SUSPENDED else Unit
        } else {
            COROUTINE_SUSPENDED
        }
    }
}
