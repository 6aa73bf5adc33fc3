package dorvovia.app1111.view.newResume

import com.google.gson.JsonParser
import dorvovia.app1111.R
import dorvovia.app1111.tap
import dorvovia.app1111.view.JobDetail.ScreenHarness
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.newResume.resumeOptions.EditSocietyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The resume section pickers, whose option lists the real start stored. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResumePickersTest {
    private lateinit var server: StubServer
    private lateinit var s: ResumeScreens

    @Before fun start() {
        server = StubServer.start()
        s = ResumeScreens(server)
        val sections = steps()
        sections.add("restep3", JsonParser.parseString("""{"position0":"Engineer","role":1,"roleN":"Regular staff","jobType":1,"jobTypeN":"Full time","duty":"140102","dutyN":"Backend developer",""" +
            """"city":"100100","cityN":"Taipei City","salaryType":1,"salaryTypeN":"Monthly","salary0":40000,"expire":"1911/01/01","hireToOnboard":0}"""))
        sections.add("restep4", JsonParser.parseString(
            """{"experience":0,"experienceN":"","tDetail1Corp":[{"corp_id":"C1","corp_organ":"Acme Corp","corp_position":"Engineer","corp_sdate":"2020/01/01"}]}"""))
        sections.add("restep5", JsonParser.parseString("""{"tDetail1Lang":[],"tDetail1Dialect":[]}"""))
    }

    @After fun stop() = ScreenHarness.stop(server)

    private fun steps() = server.store.obj("resumeSteps").getAsJsonObject("R1")

    /** A language added with its four levels from the start's lists is stored and listed. */
    @Test fun languageIsAddedWithItsLevels() {
        val page = s.openBonus<ResumeLanguageDetailFragment>(2)
        tap(page.requireView().findViewById(R.id.resume_newlanguage))
        s.pick("Japanese")
        for (level in listOf("Good", "Fair", "Fluent", "Basic")) s.pick(level)
        s.confirmSheet()
        assertTrue(s.h.idleUntil { steps().toString().contains("Japanese") })
        val lang = steps().getAsJsonObject("restep5").getAsJsonArray("tDetail1Lang").single().asJsonObject
        assertEquals("Japanese", lang.get("langN").asString)
        assertEquals("2", lang.get("lang").asString)
        assertEquals("8,4,16,2", lang.get("langLevel").asString)
        assertTrue(s.texts(page.requireView()).toString(), s.h.idleUntil { s.texts(page.requireView()).let { "Japanese" in it && it.any { t -> t.contains("Fluent") } } })
    }

    /** Once the last language is deleted in delete mode, a language added again leaves the add rows offered. */
    @Test fun languageAddedAfterTheLastWasDeletedLeavesAddingOpen() {
        val page = s.openBonus<ResumeLanguageDetailFragment>(2)
        fun addJapanese() {
            tap(page.requireView().findViewById(R.id.resume_newlanguage))
            s.pick("Japanese")
            for (level in listOf("Good", "Fair", "Fluent", "Basic")) s.pick(level)
            s.confirmSheet()
        }
        fun langs() = steps().getAsJsonObject("restep5").getAsJsonArray("tDetail1Lang").size()
        addJapanese()
        assertTrue(s.h.idleUntil { langs() == 1 })
        s.click(page.requireView(), R.id.edit)
        tap(s.find(page.requireView()) { it.id == R.id.item_delete && it.isShown }!!)
        tap(s.latestDialog().findViewById(R.id.dialog_enter))
        assertTrue(s.h.idleUntil { langs() == 0 })
        addJapanese()
        assertTrue(s.h.idleUntil { langs() == 1 })
        s.idle(500)
        assertEquals(page.getTranslatedText(core_lib.R.string.g_delete), page.requireView().findViewById<android.widget.TextView>(R.id.edit).text.toString())
        assertTrue(page.requireView().findViewById<android.view.View>(R.id.resume_newlanguage).isShown)
        assertTrue(page.requireView().findViewById<android.view.View>(R.id.resume_newdialect).isShown)
    }

    /**
     * The start date picked from the start's list ("2 weeks" after the offer) and an area added are stored with the
     * job conditions, the areas named as their codes name them; the job wanted, typed, brings the server's keywords for
     * it and is stored as typed.
     */
    @Test fun startDateIsPickedAndStored() {
        val page = s.openSection<RecruitConditionFragment>(R.id.job_condition_view)
        val startDate = page.requireView().findViewById<dorvovia.app1111.UtilsView.widget.CustomEditText>(R.id.etCanWorkDay)
        s.h.idleUntil { startDate.text.toString().isNotEmpty() } // the saved conditions loaded, the fields listen
        // The desired work area is named from the start's area list.
        assertEquals("Taipei City", page.requireView().findViewById<dorvovia.app1111.UtilsView.widget.CustomEditText>(R.id.etJobArea).text.toString())
        server.store.list("jobs")[0].asJsonObject.addProperty("title", "C++ Developer")
        page.requireView().findViewById<dorvovia.app1111.UtilsView.widget.CustomEditText>(R.id.etJobApplyKeyword).editText.setText("C++")
        assertTrue(s.h.idleUntil { "C++ Developer" in s.texts(page.requireView().findViewById(R.id.rvRelatedKeyword)) })
        tap(startDate)
        s.pick("2 weeks") // a single choice, taken at once
        // New Taipei City added to the areas: its county's "all" row on the area page
        tap(page.requireView().findViewById(R.id.etJobArea))
        s.pickWholeCounty("新北市", "New Taipei City Search result all")
        tap(s.await<RecruitConditionFragment>().requireView().findViewById(R.id.save_button))
        assertTrue(server.misses.toString(), s.h.idleUntil { steps().getAsJsonObject("restep3").get("hireToOnboard").asInt == 1014 })
        // the stored area names are the areas' own, as the codes name them
        assertEquals("100100,100200", steps().getAsJsonObject("restep3").get("city").asString)
        assertEquals("Taipei City,New Taipei City", steps().getAsJsonObject("restep3").get("cityN").asString)
        assertEquals("C++", steps().getAsJsonObject("restep3").get("position0").asString)
    }

    /**
     * The work experience page lists the saved job; "no work experience" ticked is stored and drawn ticked, and the
     * total years then picked from the start's list ("1 year") are stored and shown, and untick it; the page opened
     * again shows them, and its sheet holds them ticked.
     */
    @Test fun totalYearsArePickedAndStored() {
        val page = s.openSection<ResumeExperienceFragment>(R.id.work_experience_view)
        assertTrue(s.h.idleUntil { "Acme Corp" in s.texts(page.requireView()) })
        val noWorkExp = page.requireView().findViewById<android.widget.CheckBox>(R.id.cbvNoWorkExp)
        tap(noWorkExp)
        assertTrue(s.h.idleUntil { steps().getAsJsonObject("restep4").get("experience").asInt == 1 })
        assertTrue(s.h.idleUntil { noWorkExp.isChecked })
        assertTrue("the ticked box is drawn as the unticked one", filledIn(noWorkExp))
        s.click(page.requireView(), R.id.clWorkTotalExp)
        s.pick("1 year") // a single choice, taken at once
        assertTrue(s.h.idleUntil { steps().getAsJsonObject("restep4").get("experience").asInt == 2 })
        assertTrue(s.texts(page.requireView()).toString(), s.h.idleUntil { "1 year" in s.texts(page.requireView()) })
        assertTrue(s.texts(page.requireView()).toString(), s.texts(page.requireView()).none { "%1" in it })
        assertFalse(noWorkExp.isChecked)
        assertFalse(filledIn(noWorkExp))
        val again = s.openSection<ResumeExperienceFragment>(R.id.work_experience_view)
        assertTrue(s.texts(again.requireView()).toString(), s.h.idleUntil { "1 year" in s.texts(again.requireView()) })
        s.click(again.requireView(), R.id.clWorkTotalExp)
        assertTrue(s.find(s.sheet()) { it is android.widget.TextView && it.text.toString() == "1 year" }!!.isSelected)
    }

    /** The education editor's study time reads its title, the start, "to", then the end. */
    @Test fun studyTimeReadsFromStartToEnd() {
        val list = s.openSection<EducationDetailFragment>(R.id.education_info_view)
        s.clickText(list.requireView(), "Harbor University")
        val time = s.await<dorvovia.app1111.view.newResume.resumeOptions.EditEducationFragment>().requireView().findViewById<android.view.View>(R.id.study_time_view)
        time.requestRectangleOnScreen(android.graphics.Rect(0, 0, time.width, time.height), true)
        val ids = listOf(R.id.title, R.id.study_start_time, R.id.to, R.id.study_end_time)
        dorvovia.app1111.assertReadsInOrder(*ids.map { time.findViewById<android.view.View>(it) }.toTypedArray())
        assertEquals(listOf("Resume study time", "2015/09", "to", "2019/06"), ids.map { time.findViewById<android.widget.TextView>(it).text.toString() })
    }

    /** An annual wage picked on the salary sheet is stored and shown under the Annual name. */
    @Test fun annualWageIsShownUnderItsName() {
        val page = s.openSection<RecruitConditionFragment>(R.id.job_condition_view)
        s.h.idleUntil { page.requireView().findViewById<dorvovia.app1111.UtilsView.widget.CustomEditText>(R.id.etCanWorkDay).text.toString().isNotEmpty() }
        s.click(page.requireView(), R.id.etSalary)
        s.clickText(s.sheet(), "Monthly") // the sheet opens on the amount for the type held; its tab goes back to the types
        s.pick("Annual") // its amount starts from the wage held, 40,000
        tap(s.sheet().findViewById(com.lorderel.CustomLib.R.id.right_text_view))
        tap(page.requireView().findViewById(R.id.save_button))
        assertTrue(server.misses.toString(), s.h.idleUntil { steps().getAsJsonObject("restep3").get("salaryType").asInt == 8 })
        assertEquals("Annual", steps().getAsJsonObject("restep3").get("salaryTypeN").asString)
        val again = s.openSection<RecruitConditionFragment>(R.id.job_condition_view)
        val salary = again.requireView().findViewById<dorvovia.app1111.UtilsView.widget.CustomEditText>(R.id.etSalary)
        assertTrue(salary.text.toString(), s.h.idleUntil { salary.text.toString().startsWith("Annual") })
    }

    /** Whether [box]'s box is drawn filled in at its centre, as a ticked box is. */
    private fun filledIn(box: android.widget.CheckBox): Boolean {
        val shot = dorvovia.app1111.StartApp.screenshot(box)
        val b = box.buttonDrawable!!.bounds
        return android.graphics.Color.alpha(shot.getPixel(b.centerX(), b.centerY())) == 255
    }

    /** A club added with its time picked on the year/month picker is stored with the education and listed. */
    @Test fun clubIsAddedWithItsTime() {
        val page = s.openBonus<SchoolDetailFragment>(1)
        s.click(page.requireView(), R.id.resume_neweducation)
        val edit = s.await<EditSocietyFragment>().requireView()
        edit.findViewById<CustomResumeEditText>(R.id.layout_societyname).editText.setText("Chess club")
        edit.findViewById<CustomResumeEditText>(R.id.layout_societyposition).editText.setText("Captain")
        s.click(edit, R.id.layout_societytime)
        s.confirmSheet() // the picker opens on 0 years 0 months, which it gives as 1 month
        s.click(edit, R.id.save_button)
        assertTrue(server.misses.toString(), s.h.idleUntil { steps().toString().contains("Chess club") })
        val club = steps().getAsJsonObject("restep2").getAsJsonArray("tDetail1ExtraExp").single().asJsonObject
        assertEquals(1, club.get("expMonths").asInt)
        assertTrue(s.shownTexts().toString(), s.h.idleUntil { "Chess club" in s.shownTexts() })
    }

    /** A club added after another was edited is added beside the clubs held; none of them is lost. */
    @Test fun clubAddedAfterAnEditKeepsTheOthers() {
        steps().getAsJsonObject("restep2").add("tDetail1ExtraExp", JsonParser.parseString(
            """[{"expName":"Alpha club","expPositionName":"Member","expMonths":12},{"expName":"Beta club","expPositionName":"Treasurer","expMonths":6}]"""))
        val page = s.openBonus<SchoolDetailFragment>(1)
        s.clickText(page.requireView(), "Beta club")
        val edit = s.await<EditSocietyFragment>().requireView()
        edit.findViewById<CustomResumeEditText>(R.id.layout_societyposition).editText.setText("Chair")
        s.click(edit, R.id.save_button)
        fun clubs() = steps().getAsJsonObject("restep2").getAsJsonArray("tDetail1ExtraExp").map { it.asJsonObject.get("expName").asString }
        assertTrue(server.misses.toString(), s.h.idleUntil { steps().toString().contains("Chair") })
        s.click(s.await<SchoolDetailFragment>().requireView(), R.id.resume_neweducation)
        val add = s.await<EditSocietyFragment>().requireView()
        add.findViewById<CustomResumeEditText>(R.id.layout_societyname).editText.setText("Chess club")
        add.findViewById<CustomResumeEditText>(R.id.layout_societyposition).editText.setText("Captain")
        s.click(add, R.id.layout_societytime)
        s.confirmSheet()
        s.click(add, R.id.save_button)
        assertTrue(server.misses.toString(), s.h.idleUntil { "Chess club" in clubs() })
        assertEquals(listOf("Chess club", "Beta club", "Alpha club"), clubs())
        assertTrue(s.shownTexts().toString(), s.h.idleUntil { s.shownTexts().containsAll(listOf("Chess club", "Beta club", "Alpha club")) })
    }
}
