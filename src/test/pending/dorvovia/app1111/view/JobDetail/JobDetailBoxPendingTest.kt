// Pending: passed in the lead's full run but failed in a clean-clone run: the second tap (take the job out of the
// application box) left the job on the server; not traced. A method of JobDetailPageFragmentTest (same set-up).

    /** JD-04: signed in, the page's button puts the job in the application box the server keeps, and takes it out again. */
    @Test fun applicationBoxButtonAddsAndRemovesTheJob() {
        screen.signIn()
        val page = ui.openJob("9000001")

        ui.holder(page).addToApplicationBoxButton.performClick()
        screen.idleUntil { server.store.find("deliveredJobs", "jobId", "9000001") != null }
        assertNotNull(server.store.find("deliveredJobs", "jobId", "9000001"))

        ui.later()
        ui.holder(page).addToApplicationBoxButton.performClick()
        screen.idleUntil { server.store.find("deliveredJobs", "jobId", "9000001") == null }
        assertNull(server.store.find("deliveredJobs", "jobId", "9000001"))
    }

