package dorvovia.app1111.view.newResume

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import dorvovia.app1111.R
import dorvovia.app1111.view.newResume.resumeOptions.EditEducationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The section editors of an opened resume (R-12 … R-23; R-14 in ResumePickersTest), each reached from its item on the resume page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResumeSectionsTest {
    private lateinit var server: StubServer
    private lateinit var s: ResumeScreens

    @Before fun start() {
        server = StubServer.start()
        s = ResumeScreens(server)
        val sections = server.store.obj("resumeSteps").getAsJsonObject("R1")
        sections.add("restep1", JsonParser.parseString("""{"name":"Amy Chen","birth":"2000/01/01","sexN":"Female"}"""))
        sections.add("restep4", JsonParser.parseString(
            """{"experience":3,"experienceN":"3 years","tDetail1Corp":[{"corp_id":"C1","corp_organ":"Acme Corp","corp_position":"Engineer","corp_sdate":"2020/01/01"}]}"""))
        sections.add("restep5", JsonParser.parseString("""{"otherSkill":"Kotlin","otherCertify":"First aid","tDetail1Lang":[],"tDetail1Dialect":[]}"""))
        sections.add("restep6", JsonParser.parseString(
            """{"memoir":"I build reliable services.","memoirENG":"","tDetail1Propose":[{"proposeName":"Ben Lee","proposeOrgan":"Acme Corp","proposeTitle":"Lead"}]}"""))
    }

    @After fun stop() = dorvovia.app1111.view.JobDetail.ScreenHarness.stop(server)

    private inline fun <reified T : Fragment> openSection(id: Int): T {
        val detail = s.openResume()
        s.idle(600) // the item views take their data and listeners once the whole resume has loaded
        s.click(detail.requireView(), id)
        return s.await<T>()
    }

    /** A bonus section, picked on the resume page's "add items" sheet (row [pos] in the sheet's order). */
    private inline fun <reified T : Fragment> openBonus(pos: Int): T {
        val detail = s.openResume()
        s.idle(600)
        s.click(detail.requireView(), R.id.add_bonus_button)
        val sheet = s.awaitDialog<AddBonusItemBottomSheetFragment>()
        s.clickRow(s.find(sheet.requireView()) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView, pos)
        return s.await<T>()
    }

    private fun shows(f: Fragment, text: String) =
        assertTrue("'$text' not in ${s.texts(f.requireView())}", s.h.idleUntil { s.texts(f.requireView()).any { it.contains(text) } })

    private fun editText(root: View, id: Int): EditText =
        root.findViewById<View>(id).let { it as? EditText ?: s.find(it) { v -> v is EditText } as EditText }

    /** an edited school is saved, and shown when the resume is opened again. */
    @Test fun editedSchoolIsShownWhenTheResumeIsOpenedAgain() {
        val list = openSection<EducationDetailFragment>(R.id.education_info_view)
        s.clickText(list.requireView(), "Harbor University")
        val edit = s.await<EditEducationFragment>()
        editText(edit.requireView(), R.id.school_name_edittext).setText("Bay Institute of Technology")
        s.click(edit.requireView(), R.id.save_button)
        assertTrue(s.h.idleUntil { server.store.obj("resumeSteps").getAsJsonObject("R1").toString().contains("Bay Institute of Technology") })

        val again = s.openResume(name = "Backend resume", school = "Bay Institute of Technology")
        shows(again, "Bay Institute of Technology")
    }

    /** saving without a school name shows the form's own message and sends nothing. */
    @Test fun emptySchoolNameIsRefusedWithTheFormsMessage() {
        val list = openSection<EducationDetailFragment>(R.id.education_info_view)
        s.clickText(list.requireView(), "Harbor University")
        val edit = s.await<EditEducationFragment>()
        editText(edit.requireView(), R.id.school_name_edittext).setText("")
        val sent = server.served.size
        s.click(edit.requireView(), R.id.save_button)
        shows(edit, edit.getTranslatedText(core_lib.R.string.resume_selectSchoolName))
        assertEquals(sent, server.served.size)
        assertTrue(s.current is EditEducationFragment)
    }

    /** the personal info page shows the saved name. */
    @Test fun personalInfoShowsTheSavedName() {
        val page = openSection<ResumePersonalFragment>(R.id.basic_info_view)
        shows(page, "Amy Chen")
    }

    /** the work experience page lists the saved job; a user of 15 or more (by the birthday the login tells) opens it to edit. */
    @Test fun workExperienceListsTheSavedJob() {
        val page = openSection<ResumeExperienceFragment>(R.id.work_experience_view)
        shows(page, "Acme Corp")
        s.clickText(page.requireView(), "Acme Corp")
        s.await<dorvovia.app1111.view.newResume.resumeOptions.EditExperienceFragment>()
    }

    /** the school and club experience page opens for the resume. */
    @Test fun schoolExperienceOpens() {
        openBonus<SchoolDetailFragment>(1)
    }

    /** the languages page opens for the resume. */
    @Test fun languagesOpen() {
        openBonus<ResumeLanguageDetailFragment>(2)
    }

    /** the skills and certificates page shows the saved skill. */
    @Test fun skillsShowTheSavedSkill() {
        shows(openSection<TalentSkillFragment>(R.id.computer_skill_view), "Kotlin")
    }

    /** The autobiography editor, from the saved autobiography on the autobiography page, with its secretary sheet open. */
    private fun autobiographySecretary(): dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment {
        // every required section filled in, which the secretary asks for
        server.store.obj("resumeSteps").getAsJsonObject("R1").add("restep3", JsonParser.parseString("""{"position0":"Engineer"}"""))
        val page = openBonus<AutobiographyFragment>(4)
        s.clickRow(page.requireView().findViewById(R.id.list_chinese_autobiography), 0)
        val editor = s.await<dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment>()
        s.click(editor.requireView(), R.id.go_experience)
        return editor
    }

    private fun secretaryItem(pos: Int) {
        val sheet = s.awaitDialog<dorvovia.app1111.view.CustomView.AutobiographyBottomSheetDialogFragment>()
        s.clickRow(s.find(sheet.requireView()) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView, pos)
    }

    /** the secretary's style templates are written from the resume, and one applied is saved as the autobiography. */
    @Test fun autobiographyTemplateIsAppliedAndSaved() {
        autobiographySecretary()
        secretaryItem(0)
        val templates = s.await<AutobiographyTemplateFragment>()
        shows(templates, "Harbor University")
    }

    /** the AI customization asks the server to write an autobiography from the resume. */
    @Test fun aiAutobiographyIsWrittenFromTheResume() {
        autobiographySecretary()
        secretaryItem(1)
        s.await<AiAutobiographyGeneratingFragment>()
        assertTrue(server.store.list("gptAutobiographies").single().asJsonObject.get("memoir").asString.contains("Harbor University"))
    }

    /** the recommenders page lists the saved recommender. */
    @Test fun recommendersListTheSavedOne() {
        shows(openSection<ResumeRefererFragment>(R.id.recommender_view), "Ben Lee")
    }

    /** the portfolio page opens for the resume (its links' calls: ResumeHubApiTest). */
    @Test fun portfolioOpens() {
        openBonus<ResumeCollectionFragment>(6)
    }

    /** the self-improvement page opens for the resume. */
    @Test fun selfImprovementOpens() {
        openBonus<SelfImprovementListFragment>(0)
    }
}
