/*
 * Tests how VoIP log records map to call-history entries and to the restricted message. A helper
 * builds records with fixed ids and names, so only the call type, status and end time vary. One
 * test walks an answered record and several unanswered ones through toCallHistory. It then derives
 * the restricted message from the answered entry.
 */
package dorvovia.app1111.DataEnum

import com.jaldelin.model.OrganizationId
import com.jaldelin.model.OrganizationNo
import com.jaldelin.model.TalentNo
import com.jaldelin.model.VoIPLogRecord
import com.jaldelin.model.VoIPMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The call-log rules: which history entry a VoIP log record becomes, and the restricted message it leaves. */
class CallHistoryTest {

    /**
     * The fixed numbers are chosen to differ, tNo 101, uNo 202 and uId 303, so each assertion
     * shows which field a value came from.
     */
    private fun record(callType: Int, callStatus: Int, end: String? = null) = VoIPLogRecord(
        id = 7, jobId = 11, jobTitle = null, callType = callType, callStatus = callStatus,
        tNo = TalentNo(101), uNo = OrganizationNo(202), _startTime = "2026-01-02 10:00:00", _endTime = end,
        tNoDevice = "", uNoDevice = "", organizationName = "ACME", uId = OrganizationId(303)
    )

    @Test
    fun logRecordsBecomeHistoryEntries() {
        // The start is 10:00:00 and the end is 10:01:05, so the expected duration is 60 + 5 = 65
        // seconds.
        val answered = record(callType = 1, callStatus = 7, end = "2026-01-02 10:01:05").toCallHistory()
        assertEquals(CallHistory.Answered::class, answered!!::class)
        assertEquals(65, (answered as CallHistory.Answered).callDurationSeconds)
        // companyId is taken from uId (303), not from uNo (202).
        assertEquals(303, answered.companyId)
        // The record's null jobTitle comes back as an empty jobName.
        assertEquals("", answered.jobName)

        // Unanswered incoming calls are all Missed; outgoing ones keep their reason.
        assertTrue(record(callType = 1, callStatus = 3).toCallHistory() is CallHistory.Missed)
        assertTrue(record(callType = 2, callStatus = 2).toCallHistory() is CallHistory.Busy)
        assertTrue(record(callType = 2, callStatus = 5).toCallHistory() is CallHistory.NoResponse)
        // A callType 2 record with status 9 is expected to give no history entry at all.
        assertNull(record(callType = 2, callStatus = 9).toCallHistory())

        // The message's fromNo is the record's tNo (101) and its toNo is the uNo (202).
        assertEquals(VoIPMessage.Restricted(fromNo = 101, toNo = 202), answered.toRestrictedVoIPMessage())
    }
}
