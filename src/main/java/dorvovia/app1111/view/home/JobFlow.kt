package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

fun jobFlow(
    jobs: Ref.ObjectRef<List<Deferred<ResultHttpData?>>>,
    homeFragment: HomeFragment
): Flow<ResultHttpData> = channelFlow {
    // The channel closes only after all five requests finish or are cancelled; a request that
    // returns null sends nothing.
    jobs.element = listOf(
        async {
            homeFragment.getNewTopRecommendListWithCache()?.also {
                send(it)
            }
        },
        async {
            homeFragment.getFamousCompanyWithCache()?.also {
                send(it)
            }
        },
        async {
            homeFragment.getSupplyListWithCache()?.also {
                send(it)
            }
        },
        async {
            homeFragment.getUsefullyListWithCache()?.also {
                send(it)
            }
        },
        async {
            // Personal search reads apiHotKeyList, so the hot key data must be stored first.
            homeFragment.apiHotKeyList = homeFragment.getHotKeyTabDataWithCache()
            homeFragment.getPersonalSearchWithCache(homeFragment.apiHotKeyList)
            // Signals that the hot key and personal search data were loaded
            ResultHttpData().apply {
                rtnCode = 200
                rtnData = ""
            }.also {
                send(it)
            }
        }
    )
}
