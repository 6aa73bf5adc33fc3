package dorvovia.app1111

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在此協程範圍內各自啟動 MainActivity 的八個觀察任務
 *
 * Launches each of MainActivity's eight observer tasks as its own child coroutine of this scope
 */
internal fun CoroutineScope.launchObserverTasks(activity: MainActivity) {
    // Each task runs in its own child coroutine, so one suspending forever never blocks the
    // others; cancelling this scope cancels all eight.
    launch { activity.observeTask1_launch() }

    launch { activity.observeTask2_launch() }

    launch { activity.observeTask3_launch() }

    launch { activity.observeTask4_launch() }

    launch { activity.observeTask5_launch() }

    launch { activity.observeTask6_launch() }

    launch { activity.observeTask7_launch() }

    launch { activity.observeTask8_launch() }
}
