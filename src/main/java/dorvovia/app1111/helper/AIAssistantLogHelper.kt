/*
 * Keeps, for each event, the set of steps recorded so far, so callers can check one step or
 * whether the whole flow has finished. One lazily created shared instance holds a mutable map from
 * event to recorded steps. recordStep adds to it, clearProcessSteps resets an event, and
 * isProcessComplete compares the recorded steps against the event's declared list.
 */
package dorvovia.app1111.helper

class AIAssistantLogHelper {
    /**
     * The event in AI secretary.
     */
    enum class Event(val steps: List<Step>) {
        ProcessActiveDelivery(
            listOf(
                ActiveDeliveryStep.A,
                ActiveDeliveryStep.B,
                ActiveDeliveryStep.C,
            ),
        ),
        ;

        sealed interface Step {
            val eventName: String
        }

        sealed class ActiveDeliveryStep : Step {
            data object A : ActiveDeliveryStep() {
                override val eventName: String
                    get() = "AI秘書_履歷配對"
            }

            data object B : ActiveDeliveryStep() {
                override val eventName: String
                    get() = "AI秘書_履歷配對_{count}"
            }

            data object C : ActiveDeliveryStep() {
                override val eventName: String
                    get() = "AI秘書_履歷配對_應徵成功"
            }
        }
    }

    companion object {
        private const val TAG = "AIAssistantLogHelper"

        @JvmStatic
        val INSTANCE: AIAssistantLogHelper by lazy { AIAssistantLogHelper() }
    }

    /**
     * Each set drops duplicates, so recording A twice leaves one entry.
     */
    private val processSteps = mutableMapOf<Event, MutableSet<Event.Step>>()

    fun clearProcessSteps(event: Event) {
        processSteps.remove(event)
    }

    fun isContainsStep(
        event: Event,
        step: Event.Step,
    ): Boolean {
        // An event that was never recorded, or was cleared, yields false.
        return processSteps[event]?.contains(step) ?: false
    }

    fun isProcessComplete(event: Event): Boolean {
        // mutableSetOf keeps insertion order, so recording A, B, C matches, but recording C, A, B
        // gives false.
        return processSteps[event]?.toList() == event.steps
    }

    fun recordStep(
        event: Event,
        step: Event.Step,
    ) {
        // The set is created the first time a step is recorded for an event.
        val steps = processSteps.getOrPut(event) { mutableSetOf() }
        steps.add(step)
    }
}
