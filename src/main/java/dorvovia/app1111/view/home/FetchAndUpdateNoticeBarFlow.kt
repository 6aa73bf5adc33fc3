/*
 * Merges two requests, the new-job match count and the unread notice count, into one flow of
 * results.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

fun HomeBaseFragment.fetchAndUpdateNoticeBarFlow(): Flow<ResultHttpData?> = channelFlow {
    // Each request runs in its own coroutine, so both run at once and results come out in the
    // order they finish.
    launch {
        send(getMatchNewJobCount())
    }
    launch {
        send(getNoticeUnreadCountWithoutCallBack())
    }
}
