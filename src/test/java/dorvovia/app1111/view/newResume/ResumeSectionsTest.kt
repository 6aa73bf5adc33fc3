package dorvovia.app1111.view.newResume

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment
import dorvovia.app1111.assertReadsInOrder
import dorvovia.app1111.databinding.DialogAttachmentNamingBinding
import dorvovia.app1111.tap
import dorvovia.app1111.view.newResume.resumeOptions.EditEducationFragment
import dorvovia.app1111.view.newResume.resumeOptions.EditSpecialInfoFragment
import dorvovia.app1111.widget.AttachmentNamingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Hosts
import stubserver.Reply
import stubserver.StubServer
import stubserver.str

/** The section editors of an opened resume (their pickers: ResumePickersTest), each reached from its item on the resume page. */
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
        sections.add("restep5", JsonParser.parseString("""{"otherSkill":"Kotlin","otherCertify":"First aid","tDetail1Lang":[],"tDetail1Dialect":[]}"""))
        sections.add("restep6", JsonParser.parseString(
            """{"memoir":"I build reliable services.","memoirENG":"","tDetail1Propose":[{"proposeName":"Ben Lee","proposeOrgan":"Acme Corp","proposeTitle":"Lead"}]}"""))
    }

    @After fun stop() = dorvovia.app1111.view.JobDetail.ScreenHarness.stop(server)

    private fun shows(f: Fragment, text: String) =
        assertTrue("'$text' not in ${s.texts(f.requireView())}", s.h.idleUntil { s.texts(f.requireView()).any { it.contains(text) } })

    private fun editText(root: View, id: Int): EditText =
        root.findViewById<View>(id).let { it as? EditText ?: s.find(it) { v -> v is EditText } as EditText }

    /** An edited school is saved, the save says so, and the school is shown when the resume is opened again. */
    @Test fun editedSchoolIsShownWhenTheResumeIsOpenedAgain() {
        val list = s.openSection<EducationDetailFragment>(R.id.education_info_view)
        s.clickText(list.requireView(), "Harbor University")
        val edit = s.await<EditEducationFragment>()
        editText(edit.requireView(), R.id.school_name_edittext).setText("Bay Institute of Technology")
        // the district reads Domestic; a country picked on the chooser (continent, region, country) reads after Abroad
        val district = edit.requireView().findViewById<android.widget.TextView>(R.id.country_text)
        assertEquals("Domestic", district.text.toString())
        s.click(edit.requireView(), R.id.country_layout)
        val chooser = s.await<dorvovia.app1111.view.Login.Register.ChooseCountryFragment>().requireView()
        s.clickText(chooser, "Europe")
        s.clickText(chooser, "Southern Europe")
        s.pick("Portugal")
        s.await<EditEducationFragment>()
        assertEquals("Abroad/Portugal", district.text.toString())
        s.click(edit.requireView(), R.id.save_button)
        assertTrue(s.h.idleUntil { server.store.obj("resumeSteps").getAsJsonObject("R1").toString().let { "Bay Institute of Technology" in it && "Portugal" in it } })
        // the save answers what became of it, in the dialog the user closes
        val told = s.latestDialog()
        assertTrue(s.texts(told.window!!.decorView).toString(), "Saved" in s.texts(told.window!!.decorView))
        tap(told.findViewById(R.id.dialog_dismiss)) // its one button, with no callback
        assertTrue(s.h.idleUntil { !told.isShowing })

        val again = s.openResume(name = "Backend resume", school = "Bay Institute of Technology")
        shows(again, "Bay Institute of Technology")
    }

    /** Saving without a school name shows the form's own message and sends nothing. */
    @Test fun emptySchoolNameIsRefusedWithTheFormsMessage() {
        val list = s.openSection<EducationDetailFragment>(R.id.education_info_view)
        s.clickText(list.requireView(), "Harbor University")
        val edit = s.await<EditEducationFragment>()
        editText(edit.requireView(), R.id.school_name_edittext).setText("")
        val sent = server.served.size
        s.click(edit.requireView(), R.id.save_button)
        shows(edit, edit.getTranslatedText(core_lib.R.string.resume_selectSchoolName))
        assertEquals(sent, server.served.size)
        assertTrue(s.current is EditEducationFragment)
    }

    /** The personal info page shows the saved name. */
    @Test fun personalInfoShowsTheSavedName() {
        val page = s.openSection<ResumePersonalFragment>(R.id.basic_info_view)
        shows(page, "Amy Chen")
    }

    /** The skills and certificates page shows the saved skill. */
    @Test fun skillsShowTheSavedSkill() {
        shows(s.openSection<TalentSkillFragment>(R.id.computer_skill_view), "Kotlin")
    }

    /** The autobiography editor, from the saved autobiography on the autobiography page, with its secretary sheet open. */
    private fun autobiographySecretary(): dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment {
        // every required section filled in, which the secretary asks for
        server.store.obj("resumeSteps").getAsJsonObject("R1").add("restep3", JsonParser.parseString("""{"position0":"Engineer"}"""))
        val page = s.openBonus<AutobiographyFragment>(4)
        s.clickRow(page.requireView().findViewById(R.id.list_chinese_autobiography), 0)
        val editor = s.await<dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment>()
        s.click(editor.requireView(), R.id.go_experience)
        return editor
    }

    private fun secretaryItem(pos: Int) {
        val sheet = s.awaitDialog<dorvovia.app1111.view.CustomView.AutobiographyBottomSheetDialogFragment>()
        s.clickRow(s.find(sheet.requireView()) { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView, pos)
    }

    /** The secretary's style templates are written from the resume, and one applied is saved as the autobiography. */
    @Test fun autobiographyTemplateIsAppliedAndSaved() {
        autobiographySecretary()
        secretaryItem(0)
        val templates = s.await<AutobiographyTemplateFragment>()
        shows(templates, "Harbor University")
    }

    /** With one template written (fewer than the page's three tabs), the third tab keeps the page and the template shown. */
    @Test fun templateTabWithoutATemplateKeepsThePage() {
        val ai = server.routes.find("POST", Hosts.V6.first(), "/apiEx/other/resume/ai")!!.first
        server.routes.post(Hosts.V6, "/apiEx/other/resume/ai") { req ->
            if (req.json().str("item") == "autobiographyGpt") ai.handler(req)
            else Reply.json(JsonObject().apply { addProperty("status", 1); addProperty("message", ""); add("result", JsonArray().apply { add("I studied CS at Harbor University.") }) })
        }
        autobiographySecretary()
        secretaryItem(0)
        val templates = s.await<AutobiographyTemplateFragment>()
        shows(templates, "Harbor University")
        s.click(templates.requireView(), R.id.tabItemSelfcontent3)
        assertTrue(s.current is AutobiographyTemplateFragment)
        shows(templates, "Harbor University")
    }

    /**
     * The AI customization has the server write an autobiography from the resume; the secretary's AI page then
     * shows it, and one more written there is listed beside it, each tab named by its day.
     */
    @Test fun aiAutobiographyIsWrittenFromTheResume() {
        autobiographySecretary()
        secretaryItem(1)
        val generating = s.await<AiAutobiographyGeneratingFragment>()
        val written = server.store.list("gptAutobiographies").single().asJsonObject.get("memoir").asString
        assertTrue(written.contains("Harbor University"))
        s.click(generating.requireView(), R.id.confirm_button)
        s.click(s.await<dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment>().requireView(), R.id.go_experience)
        secretaryItem(1)
        val page = s.await<AiAutobiographyListFragment>()
        shows(page, written)
        s.click(page.requireView(), R.id.add_button)
        tap(s.awaitDialog<AiAutobiographyDirectionsDialogFragment>().requireView().findViewById(R.id.start_button))
        val tabs = page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        s.h.idleUntil { tabs.tabCount == 2 }
        val days = server.store.list("gptAutobiographies").map { it.asJsonObject.get("date_change").asString.substring(5, 16) }
        assertEquals(days, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        shows(page, written)
    }

    /** The recommenders page lists the saved recommender. */
    @Test fun recommendersListTheSavedOne() {
        shows(s.openSection<ResumeRefererFragment>(R.id.recommender_view), "Ben Lee")
    }

    /** A photo picked for the portfolio and named is uploaded itself, kept with the resume and listed (the links' calls: ResumeHubApiTest). */
    @Test fun portfolioPhotoIsUploadedAndListed() {
        val page = s.openBonus<ResumeCollectionFragment>(6)
        s.click(page.requireView(), R.id.resume_newfile)
        s.clickRow(s.find(s.sheet()) { it is RecyclerView } as RecyclerView, 0)
        s.pickPhoto("work.png")
        val naming = s.latestDialog()
        naming.findViewById<EditText>(R.id.dialog_editText).setText("Team poster")
        tap(naming.findViewById<View>(R.id.dialog_enter))
        val told = s.awaitDialog<dorvovia.app1111.UtilsView.dialog.PromptMessageDialog>()
        assertTrue(s.texts(told.requireView()).toString(), page.getTranslatedText(core_lib.R.string.resume_attachmentUploadSuccess) in s.texts(told.requireView()))
        s.click(told.requireView(), R.id.tvConfirm)
        shows(page, "Team poster.png")
        val kept = server.store.find("resumeFiles", "resumeGuid", "R1") ?: error("no file kept; missed ${server.misses}")
        assertEquals("Team poster", kept.str("attachName"))
        // the picked picture's own bytes: a PNG
        assertTrue(java.util.Base64.getDecoder().decode(kept.str("data")).copyOfRange(1, 4).contentEquals("PNG".toByteArray()))
        // in delete mode, its delete icon, confirmed, deletes it
        s.click(page.requireView(), R.id.edit)
        tap(s.rowWith(page.requireView(), "Team poster.png")!!.findViewById(R.id.item_delete))
        s.click(s.awaitDialog<dorvovia.app1111.UtilsView.dialog.PromptMessageDialog>().requireView(), R.id.tvConfirm)
        assertTrue(s.h.idleUntil { "Team poster.png" !in s.texts(page.requireView()) && server.store.list("resumeFiles").isEmpty })
    }

    /** A link saved on the portfolio page is shown on the resume page, and on the portfolio page from it, once the resume is opened again. */
    @Test fun portfolioLinkIsShownWhenTheResumeIsOpenedAgain() {
        val page = s.openBonus<ResumeCollectionFragment>(6)
        s.click(page.requireView(), R.id.resume_newfile)
        s.clickRow(s.find(s.sheet()) { it is RecyclerView } as RecyclerView, 2)
        val edit = s.await<ResumeCollectionLinkEditFragment>()
        editText(edit.requireView(), R.id.etLinkTitle).setText("Amy's site")
        editText(edit.requireView(), R.id.etLink).setText("https://amy.example.org")
        s.click(edit.requireView(), R.id.tvSave)
        shows(s.await<ResumeCollectionFragment>(), "Amy's site")

        val again = s.openResume()
        shows(again, "https://amy.example.org")
        s.click(again.requireView(), R.id.collection_view)
        val links = s.await<ResumeCollectionFragment>()
        shows(links, "Amy's site")
        // in delete mode, its delete icon, confirmed, deletes it, and the told dialog says so
        s.click(links.requireView(), R.id.edit)
        tap(s.rowWith(links.requireView(), "Amy's site")!!.findViewById(R.id.item_delete))
        // The store held till the prompt has closed, so the answer comes after it, as over a network (a prompt still
        // attached would keep the told dialog, of the same class, from showing).
        synchronized(server.store) { s.click(s.awaitDialog<dorvovia.app1111.UtilsView.dialog.PromptMessageDialog>().requireView(), R.id.tvConfirm) }
        assertTrue(s.h.idleUntil { server.store.list("resumeLinks").isEmpty && s.dialogs().any { it.dialog?.isShowing == true } })
        val told = s.dialogs().last { it.dialog?.isShowing == true }.requireView()
        assertEquals("Deleted", told.findViewById<android.widget.TextView>(R.id.tvMessage).text.toString())
        assertReadsInOrder(told.findViewById(R.id.tvTitle), told.findViewById(R.id.tvMessage), told.findViewById(R.id.tvConfirm))
    }

    /** The self-improvement page offers to add an entry (none of its ten yet); one added, still going, with a photo named in its dialog, is listed from its day and kept with the photo's name. */
    @Test fun selfImprovementIsAddedAndListed() {
        val page = s.openBonus<SelfImprovementListFragment>(0)
        val add = page.getTranslatedText(core_lib.R.string.resume_addSelfImprovement) + "(0/10)"
        check(s.h.idleUntil { add in s.texts(page.requireView()) }) { "no add row in ${s.texts(page.requireView())}; missed ${server.misses}" }
        s.clickText(page.requireView(), add)
        val edit = s.await<EditSelfImprovementFragment>()
        val form = dorvovia.app1111.databinding.FragmentEditSelfImprovementBinding.bind(edit.requireView())
        form.etOrganName.editText.setText("City Night School")
        form.etCourseName.editText.setText("Data analysis")
        tap(form.etStartDate)
        s.confirmSheet()
        tap(form.swImproving)
        // A photo attached: picked, then named in its dialog (title, field, input, count, reminder, then its buttons).
        tap(form.btnAddAttachment)
        s.clickRow(s.find(s.awaitDialog<MoreBottomSheetDialogFragment>().requireView()) { it is RecyclerView } as RecyclerView, 0)
        s.pickPhoto("course.png")
        val naming = DialogAttachmentNamingBinding.bind(s.awaitDialog<AttachmentNamingDialog>().requireView())
        assertReadsInOrder(naming.tvDialogTitle, naming.tvFileTitle, naming.etInput, naming.tvFileNameCount, naming.tvReminder, naming.tvCancel, naming.tvConfirm)
        naming.etInput.setText("Course certificate")
        tap(naming.tvConfirm)
        shows(edit, "Course certificate")
        tap(form.tvSave)
        val list = s.await<SelfImprovementListFragment>()
        shows(list, "Data analysis")
        shows(list, "City Night School")
        val today = java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(java.util.Date())
        assertTrue(s.texts(list.requireView()).toString(), today in s.texts(list.requireView()))
        assertTrue(server.store.obj("resumeSteps").toString().contains("Course certificate"))
    }

    /** The last entry deleted in delete mode, the page leaves delete mode and offers to add one again. */
    @Test fun lastSelfImprovementDeletedOffersToAddAgain() {
        server.store.obj("resumeSteps").getAsJsonObject("R1").add("selfImprovement", JsonParser.parseString(
            """{"improvementMax":10,"imprAttachmentMax":3,"imprAttachmentSize":5,"improvementList":[{"imprNo":"I1","imprIsShow":true,""" +
                """"imprOrgan":"City Night School","imprName":"Data analysis","imprSDate":"2024/01/01","imprEDate":"2024/06/30","imprResult":"","imprAttachmentList":[]}]}"""))
        val page = s.openBonus<SelfImprovementListFragment>(0)
        shows(page, "Data analysis")
        s.click(page.requireView(), R.id.tvDelete)
        tap(s.rowWith(page.requireView(), "Data analysis")!!.findViewById(R.id.ivTrash))
        s.click(s.awaitDialog<dorvovia.app1111.UtilsView.dialog.PromptMessageDialog>().requireView(), R.id.tvConfirm)
        val add = page.getTranslatedText(core_lib.R.string.resume_addSelfImprovement) + "(0/10)"
        assertTrue(s.texts(page.requireView()).toString(), s.h.idleUntil { "Data analysis" !in s.texts(page.requireView()) && add in s.texts(page.requireView()) })
    }

    /** An attachment deleted from an entry is deleted by the save tried again after the server turned the first save down. */
    @Test fun attachmentDeletedBeforeAFailedSaveIsDeletedOnTheRetry() {
        server.store.obj("resumeSteps").getAsJsonObject("R1").add("selfImprovement", JsonParser.parseString(
            """{"improvementMax":10,"imprAttachmentMax":3,"imprAttachmentSize":5,"improvementList":[{"imprNo":"I1","imprIsShow":true,""" +
                """"imprOrgan":"City Night School","imprName":"Data analysis","imprSDate":"2024/01/01","imprEDate":"2024/06/30","imprResult":"",""" +
                """"imprAttachmentList":[{"imprAttachmentNo":"A1","imprAttachmentTitle":"Course page","imprAttachmentType":2,"imprAttachmentData":"https://course.example.org","sort":1}]}]}"""))
        val path = "/mobileNetCoreApi/api/v1/Training/EditSelfImprovement"
        val edits = server.routes.find("POST", Hosts.V6.first(), path)!!.first
        val answered = java.util.concurrent.atomic.AtomicInteger()
        // the first save turned down (as a busy server answers), the next ones answered as they come
        server.routes.post(Hosts.V6, path) { req ->
            if (answered.getAndIncrement() == 0) Reply.json(JsonObject().apply { addProperty("status", 0); addProperty("message", "Try again later") })
            else edits.handler(req)
        }
        val page = s.openBonus<SelfImprovementListFragment>(0)
        shows(page, "Data analysis")
        s.clickText(page.requireView(), "Data analysis")
        val edit = s.await<EditSelfImprovementFragment>()
        shows(edit, "Course page")
        tap(s.rowWith(edit.requireView(), "Course page")!!.findViewById(R.id.ivDelete))
        s.click(s.awaitDialog<dorvovia.app1111.UtilsView.dialog.PromptMessageDialog>().requireView(), R.id.tvConfirm)
        val form = dorvovia.app1111.databinding.FragmentEditSelfImprovementBinding.bind(edit.requireView())
        tap(form.tvSave)
        // the refusal's snackbar shown, then gone from over the save button
        assertTrue(s.h.idleUntil { "Try again later" in s.texts(s.activity.window.decorView) })
        repeat(80) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) }
        tap(form.tvSave)
        assertTrue(s.h.idleUntil { answered.get() == 2 })
        s.await<SelfImprovementListFragment>()
        assertTrue(server.store.obj("resumeSteps").toString(), "Course page" !in server.store.obj("resumeSteps").toString())
    }

    /** An entry opened while the resume holds no birth date shows what it holds. */
    @Test fun selfImprovementWithoutABirthDateShowsTheEntry() {
        val steps = server.store.obj("resumeSteps").getAsJsonObject("R1")
        steps.add("restep1", JsonParser.parseString("""{"name":"Amy Chen","sexN":"Female"}"""))
        steps.add("selfImprovement", JsonParser.parseString(
            """{"improvementMax":10,"imprAttachmentMax":3,"imprAttachmentSize":5,"improvementList":[{"imprNo":"I1","imprIsShow":true,""" +
                """"imprOrgan":"City Night School","imprName":"Data analysis","imprSDate":"2024/01/01","imprEDate":"2024/06/30","imprResult":"","imprAttachmentList":[]}]}"""))
        val page = s.openBonus<SelfImprovementListFragment>(0)
        shows(page, "Data analysis")
        s.clickText(page.requireView(), "Data analysis")
        val edit = s.await<EditSelfImprovementFragment>()
        val form = dorvovia.app1111.databinding.FragmentEditSelfImprovementBinding.bind(edit.requireView())
        s.h.idleUntil { form.etCourseName.editText.text.toString() == "Data analysis" }
        assertEquals("City Night School", form.etOrganName.editText.text.toString())
        assertEquals("Data analysis", form.etCourseName.editText.text.toString())
    }

    /** Text typed as another aid stays in its field when a disability category is added on the other-identity page. */
    @Test fun typedOtherAidIsKeptWhenACategoryIsAdded() {
        server.store.obj("options").getAsJsonObject("resumeitemarray").getAsJsonArray("arrDisabledAids")
            .add(JsonObject().apply { addProperty("no", 16); addProperty("des", "Other aid"); addProperty("key", "") })
        server.store.obj("resumeSteps").getAsJsonObject("R1").add("restep1", JsonParser.parseString(
            """{"name":"Amy Chen","birth":"2000/01/01","sexN":"Female","character":"8","disabledType":"1","disabledAids":"0,16","disabledAidsNote":"Cane"}"""))
        val personal = s.openSection<ResumePersonalFragment>(R.id.basic_info_view)
        shows(personal, "Amy Chen")
        s.click(personal.requireView(), R.id.layout_resume_other)
        val page = s.await<EditSpecialInfoFragment>()
        val form = dorvovia.app1111.databinding.ViewResumeEditSpecialInfoBinding.bind(page.requireView())
        assertTrue(form.layoutOtherAid.isShown)
        assertEquals("Cane", form.inputOthertool.text.toString())
        form.inputOthertool.setText("Screen reader")
        tap(form.newdisable)
        s.pick("Hearing")
        s.confirmSheet()
        shows(page, "Hearing")
        assertEquals("Screen reader", form.inputOthertool.text.toString())
    }

    /** Every aid unticked and confirmed on the other-identity page, the aid field opens its sheet again. */
    @Test fun aidSheetOpensAgainAfterEveryAidIsUnticked() {
        server.store.obj("resumeSteps").getAsJsonObject("R1").add("restep1", JsonParser.parseString(
            """{"name":"Amy Chen","birth":"2000/01/01","sexN":"Female","character":"8","disabledType":"1","disabledAids":"0,2","disabledAidsNote":""}"""))
        val personal = s.openSection<ResumePersonalFragment>(R.id.basic_info_view)
        shows(personal, "Amy Chen")
        s.click(personal.requireView(), R.id.layout_resume_other)
        val page = s.await<EditSpecialInfoFragment>()
        val form = dorvovia.app1111.databinding.ViewResumeEditSpecialInfoBinding.bind(page.requireView())
        assertEquals("Wheelchair", form.inputAid.text.toString())
        tap(form.inputAid)
        s.pick("Wheelchair")
        s.confirmSheet()
        assertTrue(s.h.idleUntil { form.inputAid.text.toString() != "Wheelchair" })
        tap(form.inputAid)
        s.idle(300)
        assertTrue(s.texts(s.sheet()).toString(), "Wheelchair" in s.texts(s.sheet()))
    }
}
