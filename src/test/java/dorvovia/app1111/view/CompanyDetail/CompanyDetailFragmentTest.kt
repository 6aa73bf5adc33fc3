package dorvovia.app1111.view.CompanyDetail

import dorvovia.app1111.databinding.CompanyDetailLayoutBinding
import dorvovia.app1111.databinding.OtherJobListBinding
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.JobDetail.OtherJobFragment
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** A company's page (CD-01) and its other jobs (JD-08), against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CompanyDetailFragmentTest {
    private lateinit var server: StubServer
    private lateinit var screen: ScreenHarness

    @Before fun start() { server = StubServer.start(); screen = ScreenHarness(server) }
    @After fun stop() = ScreenHarness.stop(server)

    @Test fun companyPageShowsTheCompanyAndOpensItsJobs() {
        val page = CompanyDetailFragment.newInstance("80002")
        FragmentSwitchManager.gotoNextPage(screen.activity, page)
        screen.idleUntil { page.company != null }
        val binding = CompanyDetailLayoutBinding.bind(page.requireView())
        assertEquals("Northwind Software", binding.companyNameText.text.toString())
        assertEquals("2", binding.vacancies.text.toString())

        binding.vacancies.performClick()
        val count = { (FragmentSwitchManager.getCurrentFragment(screen.activity) as? OtherJobFragment)?.view?.let { OtherJobListBinding.bind(it).titleJobCount.text.toString() } }
        screen.idleUntil { count() == "(2)" }
        assertEquals("(2)", count())
    }
}
