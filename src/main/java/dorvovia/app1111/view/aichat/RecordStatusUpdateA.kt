package dorvovia.app1111.view.aichat

// Shows the recording log in the record status box
internal class RecordStatusUpdateA(private val fragment: AIChatFragment) {
    operator fun invoke() {
        // Snapshots the log with toList before joining, one entry per line.
        fragment.binding.recordStatus.text = fragment.recordingLog.toList().joinToString("\n")
    }
}
