package dorvovia.app1111.view.newResume

import android.Manifest
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.tap
import dorvovia.app1111.view.Login.Register.CreateSimplifiedResumeFragment
import dorvovia.app1111.view.newResume.ai_import.AIImportImageResumeFragment
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeIntroFragment
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeRecordFragment
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeResultFragment
import dorvovia.app1111.view.newResume.dialog.AddResumeBottomSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/** The resume tab's hub: what its buttons and its add-resume sheet lead to. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ResumeHubTest {
    private lateinit var server: StubServer
    private lateinit var s: ResumeScreens

    @Before fun start() { server = StubServer.start(); s = ResumeScreens(server) }
    @After fun stop() = dorvovia.app1111.view.JobDetail.ScreenHarness.stop(server)

    private fun addSheet(): AddResumeBottomSheetDialog {
        s.click(s.openHub().requireView(), R.id.add_resume_img_main)
        return s.awaitDialog()
    }

    private fun pickMethod(sheet: AddResumeBottomSheetDialog, pos: Int) =
        s.clickRow(sheet.requireView().findViewById(R.id.rvAddResumeMethod), pos)

    /** The sheet offers blank, copy, PDF, photos and voice (the switches the start stored leave voice open). */
    @Test fun addSheetOffersEveryWayToAddAResume() {
        val methods = addSheet().requireView().findViewById<RecyclerView>(R.id.rvAddResumeMethod)
        assertEquals(5, methods.adapter!!.itemCount)
    }

    /** A blank resume, once named, opens the simplified form (its tutorial tapped through). */
    private fun simplifiedForm(): CreateSimplifiedResumeFragment {
        pickMethod(addSheet(), 0)
        val dialog = s.latestDialog()
        dialog.findViewById<EditText>(R.id.dialog_editText).setText("Fresh start")
        tap(dialog.findViewById<android.view.View>(R.id.dialog_enter))
        return s.await<CreateSimplifiedResumeFragment>().also { tutorials() }
    }

    /**
     * A blank resume is named, then filled in on the simplified form and saved: the education level from the
     * start's lists, the school found by a word of its name, the in-service program (its words as readable as its
     * neighbours'), the job wanted with a category the server predicts for it, the area, the role (the sheet closes on
     * the role picked) and the monthly wage, its amount typed above the keypad, held to the monthly minimum. The server
     * names the salary from its type.
     */
    @Test @Config(qualifiers = "w411dp-h891dp-xxhdpi") fun blankResumeIsNamedFilledInAndSaved() {
        val form = simplifiedForm()
        s.click(form.requireView(), R.id.etEducationLevel)
        s.pick("University") // a single choice, taken at once; then its status
        s.pick("University or above")
        s.confirmSheet()
        assertTrue(s.h.idleUntil { s.texts(form.requireView().findViewById(R.id.etEducationLevel)).any { it.contains("University, University or above") } })
        s.click(form.requireView(), R.id.etSchoolName)
        val schools = s.await<dorvovia.app1111.view.Search.SearchJobPositionFragment>()
        val box = schools.requireView().findViewById<EditText>(R.id.search_bar_edit)
        tap(box)
        box.setText("Taiwan")
        check(s.h.idleUntil { "National Taiwan University" in s.texts(schools.requireView()) }) { "no school found; missed ${server.misses}" }
        s.clickText(schools.requireView(), "National Taiwan University")
        s.click(schools.requireView(), R.id.confirm)
        s.await<CreateSimplifiedResumeFragment>()
        assertTrue(s.h.idleUntil { "National Taiwan University" in s.texts(form.requireView().findViewById(R.id.etSchoolName)) })
        val inService = form.requireView().findViewById<android.widget.RadioButton>(R.id.school_inservice)
        tap(inService)
        assertTrue(inService.isChecked && inService.layout.lineCount <= form.requireView().findViewById<android.widget.RadioButton>(R.id.school_daytime).layout.lineCount + 1)
        assertTrue("the in-service label's last line is cut", inService.bottom <= (inService.parent as android.view.View).height)
        form.requireView().findViewById<dorvovia.app1111.UtilsView.widget.CustomEditText>(R.id.etMajorName).editText.setText("Computing")
        // The job wanted, once typed, brings the categories the server predicts for it.
        form.requireView().findViewById<dorvovia.app1111.UtilsView.widget.CustomEditText>(R.id.etJobApplyKeyword).editText.setText("developer")
        val chips = form.requireView().findViewById<android.view.View>(R.id.cgRecommendJobCategory)
        assertTrue(s.h.idleUntil { "App developer" in s.texts(chips) })
        s.clickText(chips, "App developer")
        s.click(form.requireView(), R.id.etJobArea)
        s.pickWholeCounty("台北市", "Taipei City Search result all")
        s.await<CreateSimplifiedResumeFragment>()

        // The role sheet opens on the role held; picking it closes the sheet over the form.
        s.click(form.requireView(), R.id.etJobType)
        s.pick("Regular staff")
        assertTrue(s.h.idleUntil { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it is com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet && it.isShowing } })

        // A monthly wage under the monthly minimum is refused with the monthly minimum's message, then one above is taken
        // (typed on the sheet's keypad, as its keys give them).
        s.click(form.requireView(), R.id.etSalary)
        // the sheet offers every type the form handles, daily wages among them
        assertTrue(s.texts(s.sheet()).toString(), "Daily" in s.texts(s.sheet()))
        s.pick("Monthly")
        // its tip gives the start's hourly and daily minimums
        assertTrue(s.texts(s.sheet()).toString(), s.texts(s.sheet()).any { it.replace(",", "").let { t -> "183" in t && "1464" in t } })
        val keys = s.sheet().findViewById<dorvovia.app1111.element.NumKeyboardView>(R.id.num_keyboard_view)
        "3000".forEach { keys.onKey(it.code, null) }
        // the amount typed stands above the keypad, whole on the screen
        val amount = s.sheet().findViewById<android.widget.TextView>(R.id.salary)
        assertEquals("3,000", amount.text.toString())
        dorvovia.app1111.assertReadsInOrder(amount, keys)
        assertTrue(IntArray(2).also { amount.getLocationOnScreen(it) }[1] + amount.height <= amount.resources.displayMetrics.heightPixels)
        tap(s.sheet().findViewById(com.lorderel.CustomLib.R.id.right_text_view))
        val remind = s.latestDialog()
        val monthlyMin = dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText(com.android.core_lib.R.string.resume_monthlyWageMin, 27470)
        assertTrue(s.texts(remind.window!!.decorView).toString(), monthlyMin in s.texts(remind.window!!.decorView) && "27470" in monthlyMin)
        // its one button's word reads on the button as drawn (contrast of at least 3:1)
        val ok = remind.findViewById<android.widget.Button>(R.id.dialog_dismiss)
        val at = IntArray(2).also { ok.getLocationInWindow(it) }
        val fill = dorvovia.app1111.StartApp.screenshot(remind.window!!.decorView).getPixel(at[0] + ok.width / 20, at[1] + ok.height / 2)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(ok.currentTextColor, fill) >= 3.0)
        tap(remind.findViewById(R.id.dialog_dismiss))
        keys.onKey('0'.code, null)
        tap(s.sheet().findViewById(com.lorderel.CustomLib.R.id.right_text_view))
        assertTrue(s.h.idleUntil { s.texts(form.requireView().findViewById(R.id.etSalary)).any { it.startsWith("Monthly") } })

        s.click(form.requireView(), R.id.confirm_button)
        val resume = server.store.find("resumes", "resumeName", "Fresh start")
        assertTrue(server.misses.toString(), s.h.idleUntil { resume?.let { server.store.obj("resumeSteps").getAsJsonObject(it.str("resumeGuid"))?.has("restep3") } == true })
        val conditions = server.store.obj("resumeSteps").getAsJsonObject(resume!!.str("resumeGuid")).getAsJsonObject("restep3")
        assertEquals(conditions.toString(), "Monthly", conditions.str("salaryTypeN"))
        // The in-service program is stored by its name; the new resume's education list opens on the school, whose
        // editor shows the in-service program.
        val school = server.store.obj("resumeSteps").getAsJsonObject(resume.str("resumeGuid")).getAsJsonObject("restep2").getAsJsonArray("tDetail1Education")[0].asJsonObject
        assertEquals(school.toString(), "In-service program", school.str("educationSystemN"))
        val done = s.awaitDialog<dorvovia.app1111.view.CustomView.CustomAlertDialogFragment>().requireView()
        val ids = listOf(R.id.dialog_title, R.id.dialog_first_message, R.id.dialog_second_message, R.id.dialog_dismiss, R.id.dialog_enter)
        dorvovia.app1111.assertReadsInOrder(*ids.map { done.findViewById<android.view.View>(it) }.toTypedArray())
        s.click(done, R.id.dialog_enter)
        s.idle(600)
        s.click(s.await<ResumeDetailFragment>().requireView(), R.id.education_info_view)
        val list = s.await<EducationDetailFragment>()
        assertTrue(s.texts(list.requireView()).toString(), s.h.idleUntil { "National Taiwan University" in s.texts(list.requireView()) })
        s.clickText(list.requireView(), "National Taiwan University")
        val edit = s.await<dorvovia.app1111.view.newResume.resumeOptions.EditEducationFragment>()
        assertTrue(edit.requireView().findViewById<android.widget.RadioButton>(R.id.school_inservice).isChecked)
        // each radio's label breaks only between its words
        val radios = edit.requireView().findViewById<android.view.ViewGroup>(R.id.option_system).let { g -> (0 until g.childCount).map { g.getChildAt(it) as android.widget.RadioButton } }
        assertTrue(radios.all { r -> (0 until r.layout.lineCount).all { r.layout.getLineEnd(it).let { e -> e == r.text.length || r.text[e - 1] == ' ' } } })
    }

    /** A school the lists don't hold is taken by the name typed, with the school search's own-name button. */
    @Test fun unlistedSchoolIsTakenByItsOwnName() {
        val form = simplifiedForm()
        s.click(form.requireView(), R.id.etSchoolName)
        val schools = s.await<dorvovia.app1111.view.Search.SearchJobPositionFragment>()
        val box = schools.requireView().findViewById<EditText>(R.id.search_bar_edit)
        tap(box)
        box.setText("Moonlight Academy")
        assertTrue(s.h.idleUntil { schools.requireView().findViewById<android.view.View>(R.id.btn_setting).isShown })
        s.click(schools.requireView(), R.id.btn_setting)
        s.await<CreateSimplifiedResumeFragment>()
        assertTrue(s.h.idleUntil { "Moonlight Academy" in s.texts(form.requireView().findViewById(R.id.etSchoolName)) })
    }

    /** The hub lists the account's own resumes, each with when it was last changed. */
    @Test fun hubListsTheAccountsOwnResumesWithTheirUpdateDate() {
        server.store.list("resumes").add(JsonObject().apply { addProperty("resumeGuid", "R9"); addProperty("resumeName", "Someone else's"); addProperty("owner", "9999") })
        val texts = s.texts(s.openHub().requireView())
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        assertTrue(texts.toString(), "Someone else's" !in texts && texts.any { today in it })
    }

    /** The resume tab's hub is a tab page: no back icon, and the tab bar stays to go on to another tab. */
    @Test fun hubKeepsTheTabBarToGoOn() {
        val hub = s.openHub()
        assertTrue(!hub.requireView().findViewById<android.view.View>(R.id.back_press_icon).isShown)
        s.click(s.activity.binding.bottomTabBar, R.id.clSearchTab)
        s.await<dorvovia.app1111.view.Search.SearchFragment>()
    }

    /** Copying a resume under a new name lists the copy, holding the original's sections. */
    @Test fun copiedResumeIsListedWithTheOriginalsSections() {
        val sheet = addSheet()
        pickMethod(sheet, 1)
        s.clickRow(sheet.requireView().findViewById(R.id.rvResume), 0)
        val dialog = s.latestDialog()
        dialog.findViewById<EditText>(R.id.dialog_editText).setText("Copy two")
        tap(dialog.findViewById<android.view.View>(R.id.dialog_enter))
        val hub = s.await<ResumeMainFragment>()
        assertTrue(s.h.idleUntil { "Copy two" in s.texts(hub.requireView()) })
        val copy = server.store.find("resumes", "resumeName", "Copy two")!!.str("resumeGuid")
        assertTrue(server.store.obj("resumeSteps").getAsJsonObject(copy).has("restep2"))
    }

    /** The add sheet's header and its PDF step stand on the sheet's own ground, not over the hub behind it. */
    @Test fun addSheetCoversTheHubBehindIt() {
        val sheet = addSheet()
        pickMethod(sheet, 2)
        val root = sheet.requireView()
        s.idle(600)
        val shot = dorvovia.app1111.StartApp.screenshot(root)
        val pane = root.findViewById<android.view.View>(R.id.layoutPdfImport)
        // A pixel of the header between its title and close icon, and one at the PDF step's left edge.
        val title = root.findViewById<android.view.View>(R.id.tvTitle)
        val close = root.findViewById<android.view.View>(R.id.imgCancel)
        fun at(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1] - IntArray(2).also { root.getLocationInWindow(it) }[1]
        for ((x, y) in listOf((title.right + close.left) / 2 to at(title) + title.height / 2, 2 to at(pane) + pane.height / 2)) {
            assertEquals("alpha at ($x, $y)", 255, android.graphics.Color.alpha(shot.getPixel(x, y)))
        }
    }

    /** A PDF picked on the sheet is sent to the server, which keeps it as the account's import, listed on the hub by its day. */
    @Test fun pickedPdfIsImported() {
        val sheet = addSheet()
        pickMethod(sheet, 2)
        s.click(sheet.requireView(), R.id.clFileSelector)
        val pdf = java.io.File(RuntimeEnvironment.getApplication().filesDir, "cv.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        val picker = shadowOf(s.activity).nextStartedActivityForResult
        shadowOf(s.activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(pdf)))
        s.click(sheet.requireView(), R.id.btnConfirmImportPdf)
        assertTrue(s.h.idleUntil { server.store.list("resumeUploads").any { it.asJsonObject.str("message") == "cv.pdf" } })
        val listed = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date()) + " " +
            dorvovia.app1111.core_lib.helper.LanguageHelper.INSTANCE.getTranslatedText(com.android.core_lib.R.string.resume_resumeFromImport)
        assertTrue(s.h.idleUntil { s.current is ResumeMainFragment && listed in s.texts(s.current!!.requireView()) })
    }

    /** A document provider (a drive) whose PDF is named with a slash in its title: "Resume 2024/25.pdf". */
    class DriveDocs : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE))
                .apply { addRow(arrayOf<Any>("Resume 2024/25.pdf", 15L)) }
        override fun openFile(uri: android.net.Uri, mode: String): android.os.ParcelFileDescriptor =
            android.os.ParcelFileDescriptor.open(java.io.File(context!!.filesDir, "drive.pdf"), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: android.net.Uri) = "application/pdf"
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** A PDF picked from a drive that names it with a slash ("Resume 2024/25.pdf") is sent to the server too, under the name's last part. */
    @Test fun pdfNamedWithASlashIsImported() {
        java.io.File(RuntimeEnvironment.getApplication().filesDir, "drive.pdf").writeText("%PDF-1.4\n%%EOF\n")
        org.robolectric.Robolectric.setupContentProvider(DriveDocs::class.java, "drive.docs")
        val sheet = addSheet()
        pickMethod(sheet, 2)
        s.click(sheet.requireView(), R.id.clFileSelector)
        val picker = shadowOf(s.activity).nextStartedActivityForResult
        shadowOf(s.activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.parse("content://drive.docs/document/25")))
        s.click(sheet.requireView(), R.id.btnConfirmImportPdf)
        assertTrue(s.h.idleUntil { server.store.list("resumeUploads").any { it.asJsonObject.str("message") == "25.pdf" } })
    }

    /** A PDF import that failed is listed on the hub; discarding it hides it on the server. */
    @Test fun failedPdfImportIsListedAndDiscarded() {
        server.store.list("resumeUploads").add(JsonObject().apply {
            addProperty("dateCreate", "2026/01/02 10:00:00"); addProperty("dateUpdate", "2026/01/02 10:00:00")
            addProperty("pdfResumeLogStatus", 3); addProperty("message", "unreadable scan"); addProperty("resumeFrom", 1)
            addProperty("resumeGuid", ""); addProperty("importResumeGuid", "I1"); addProperty("fileName", "cv.pdf")
        })
        val hub = s.openHub()
        assertTrue(s.h.idleUntil { s.find(hub.requireView()) { it.id == R.id.discard_button } != null })
        s.click(hub.requireView(), R.id.discard_button)
        s.click(s.awaitDialog<dorvovia.app1111.UtilsView.dialog.PromptMessageDialog>().requireView(), R.id.tvConfirm)
        assertTrue(s.h.idleUntil { server.store.list("resumeUploads").size() == 0 })
    }

    /**
     * A picture picked from the gallery on the photo import page is read and shown there, ready to import; then a
     * photo taken (the camera allowed) from the capture page joins it in the list.
     */
    @Test fun pickedPhotoIsShownOnThePhotoPage() {
        pickMethod(addSheet(), 3)
        val page = s.await<AIImportImageResumeFragment>()
        s.click(page.requireView(), R.id.clImageSelector)
        s.click(s.awaitDialog<dorvovia.app1111.view.newResume.dialog.ImageOptionDialog>().requireView(), R.id.clGallery)
        // The gallery hands back a picture of the resume, as a content URI.
        s.pickPhoto("resume-photo.png")
        // the count changes before the list binds the picture's row
        assertTrue(s.h.idleUntil { "1/4" in s.texts(page.requireView()) && page.requireView().findViewById<android.view.View>(R.id.imgPreview) != null })
        val preview = page.requireView().findViewById<android.widget.ImageView>(R.id.imgPreview)
        assertEquals(60, preview.drawable?.intrinsicWidth)
        assertTrue(page.requireView().findViewById<android.view.View>(R.id.btnConfirmImport).isEnabled)

        // the list's last row, after the picture, takes another
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        s.clickRow(page.requireView().findViewById(R.id.rvImages), 1)
        s.click(s.awaitDialog<dorvovia.app1111.view.newResume.dialog.ImageOptionDialog>().requireView(), R.id.clCamera)
        s.await<dorvovia.app1111.view.newResume.ai_import.CapturePhotoFragment>()
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, s.takePhoto().action)
        val back = s.await<AIImportImageResumeFragment>().requireView()
        val list = back.findViewById<RecyclerView>(R.id.rvImages)
        fun previews() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.ImageView>(R.id.imgPreview)?.drawable }
        assertTrue(s.texts(back).toString(), s.h.idleUntil { "2/4" in s.texts(back) && previews().size == 2 })
    }

    /** The gallery the page last opened hands back [names] (60 x 80 PNGs in the cache), several at once, as content URIs. */
    private fun pickPhotos(vararg names: String) {
        val uris = names.map { name ->
            val photo = java.io.File(s.activity.cacheDir, name).apply {
                outputStream().use { android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            }
            androidx.core.content.FileProvider.getUriForFile(s.activity, "dorvovia.app1111.provider", photo)
        }
        val clip = android.content.ClipData.newRawUri("", uris[0]).apply { uris.drop(1).forEach { addItem(android.content.ClipData.Item(it)) } }
        shadowOf(s.activity).let { it.receiveResult(it.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().apply { clipData = clip }) }
    }

    /** The gallery opened again keeps the pictures when left without a pick, and a new pick of three keeps all three. */
    @Test fun galleryOpenedAgainKeepsOrReplacesThePictures() {
        pickMethod(addSheet(), 3)
        val page = s.await<AIImportImageResumeFragment>()
        val images = page.requireView().findViewById<RecyclerView>(R.id.rvImages)
        fun gallery() {
            // the list diffs off the main thread: its rows (N pictures and the add row) follow the counter N/4
            s.h.idleUntil { "${images.adapter!!.itemCount - 1}/4" in s.texts(page.requireView()) }
            s.clickRow(images, images.adapter!!.itemCount - 1) // the list's last row takes pictures
            s.click(s.awaitDialog<dorvovia.app1111.view.newResume.dialog.ImageOptionDialog>().requireView(), R.id.clGallery)
        }
        gallery()
        pickPhotos("p1.png", "p2.png", "p3.png")
        assertTrue(s.texts(page.requireView()).toString(), s.h.idleUntil { "3/4" in s.texts(page.requireView()) })
        // opened again and left with back: nothing picked, the three stay
        gallery()
        shadowOf(s.activity).let { it.receiveResult(it.nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED, android.content.Intent()) }
        s.idle(500)
        assertTrue(s.texts(page.requireView()).toString(), "3/4" in s.texts(page.requireView()))
        // opened again and three others picked: they take the three's place
        gallery()
        pickPhotos("p4.png", "p5.png", "p6.png")
        assertTrue(s.texts(page.requireView()).toString(), s.h.idleUntil { "3/4" in s.texts(page.requireView()) })
        s.idle(500)
        assertEquals(s.texts(page.requireView()).toString(), 3, (0 until images.childCount).count { images.getChildAt(it).findViewById<android.view.View>(R.id.imgPreview) != null })
    }

    /**
     * Where the server allows voice resumes, the voice interview: the required questions answered by recording
     * (Robolectric's MediaRecorder writes nothing, so the test puts the microphone's sound where the recorder writes),
     * the optional ones skipped, then "build": the replacement keeps the recording and creates the resume from it,
     * which the result page opens.
     */
    @Test fun voiceInterviewCreatesTheResume() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val sheet = addSheet()
        pickMethod(sheet, 4)
        s.click(sheet.requireView(), R.id.btnConfirmVoiceCreate)
        val intro = s.await<VoiceResumeIntroFragment>()
        pass(3000) // the intro's words, then its start button
        s.click(intro.requireView(), R.id.clStartButton)
        pass(1500)
        val record = s.await<VoiceResumeRecordFragment>()
        for (question in listOf("1.", "2-1.", "2-2.", "3.")) {
            pass(1000)
            val page = record.requireView()
            assertTrue(s.h.idleUntil { page.findViewById<android.widget.TextView>(R.id.tvQuestionNumber).text.toString() == question })
            if (question == "2-2.") { s.click(page, R.id.tvHintText); continue } // optional: skipped with its follow-up
            s.click(page, R.id.imgRecordBtn)
            val recorder = org.robolectric.util.ReflectionHelpers.getField<android.media.MediaRecorder>(dorvovia.app1111.view.newResume.ai_import.VoiceResumeAudioRecordUtil.INSTANCE, "recorder")
            java.io.File(shadowOf(recorder).outputPath).writeBytes(ByteArray(4000) { (it % 251).toByte() })
            pass(600)
            s.click(page, R.id.imgRecordBtn)
            pass(600)
            s.click(page, R.id.imgNextBtn)
        }
        val result = s.await<VoiceResumeResultFragment>()
        pass(1500)
        s.click(result.requireView(), R.id.clStartButton) // build the resume
        assertTrue(server.misses.toString(), s.h.idleUntil(20_000) { server.store.list("voiceRecords").any { it.asJsonObject.str("state") == "finished" } })
        val held = server.store.list("voiceRecords").single().asJsonObject
        assertEquals(3 * 4000, held.get("audioBytes").asInt)
        val created = server.store.list("resumes").map { it.asJsonObject }.single { it.str("resumeName") == "Voice resume Amy" }
        pass(1500)
        s.click(result.requireView(), R.id.clStartButton) // open it
        val detail = s.await<ResumeDetailFragment>()
        assertTrue(s.h.idleUntil { s.texts(detail.requireView()).any { it.contains(created.str("resumeName")) } })
    }

    /** Lets [ms] of the app's clock pass (its animations and waits), a step at a time; taps come at least 0.5 s apart. */
    private fun pass(ms: Long) {
        repeat((ms / 100).toInt()) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
        tutorials()
    }

    /** Taps through the tutorial a page shows on its first visit, as a user does. */
    private fun tutorials() {
        repeat(6) {
            val t = s.dialogs().firstOrNull { it is dorvovia.app1111.UtilsView.TutorialFragment && it.dialog?.isShowing == true } ?: return
            tap(t.requireView().findViewById(R.id.tutorialRootView))
            s.idle(300)
        }
    }

    /** Download, once agreed to, saves the server's PDF and opens it in a viewer. */
    @Test fun downloadSavesThePdfAndOpensIt() {
        val hub = s.openHub()
        s.click(s.rowWith(hub.requireView(), "Backend resume")!!, R.id.txt_download)
        val page = s.await<ResumeDownloadFragment>()
        tap(page.requireView().findViewById<android.widget.CheckBox>(R.id.check_box))
        s.click(page.requireView(), R.id.delete_button_text)
        assertTrue(s.h.idleUntil { shadowOf(s.activity).peekNextStartedActivity() != null })
        val viewer = shadowOf(s.activity).nextStartedActivity
        assertEquals("application/pdf", viewer.type)
        val saved = s.activity.contentResolver.openInputStream(viewer.data!!)!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
        assertTrue(saved.take(40), saved.startsWith("%PDF") && "(Backend resume)" in saved && "(Harbor University)" in saved)
    }

    /** Download asked for while the stored sign-in's access token is empty says it failed, and leaves no progress over the page. */
    @Test fun downloadWithoutATokenSaysItFailed() {
        val hub = s.openHub()
        val user = dorvovia.app1111.prefs.UserPreference.getUserData()!!
        val token = com.google.gson.JsonParser.parseString(user.tokenJson).asJsonObject.apply { getAsJsonObject("result").addProperty("access_token", "") }
        dorvovia.app1111.prefs.UserPreference.setUserData(s.activity, user.apply { tokenJson = token.toString() })
        s.click(s.rowWith(hub.requireView(), "Backend resume")!!, R.id.txt_download)
        val page = s.await<ResumeDownloadFragment>()
        tap(page.requireView().findViewById<android.widget.CheckBox>(R.id.check_box))
        s.click(page.requireView(), R.id.delete_button_text)
        s.idle(500)
        assertEquals(page.getString(R.string.download_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!s.activity.binding.clProgressLayout.isShown)
    }

    /** The photo menu's "delete" removes the member's photo from the account. */
    @Test fun photoIsDeletedFromTheAccount() {
        val user = server.store.list("users").map { it.asJsonObject }.first { it.str("userId") == "amy@example.com" }
        user.addProperty("photo", "data:image/png;base64,AAAA")
        dorvovia.app1111.core_lib.helper.PreferenceHelper.setPassword("secret1") // as the login keeps it
        s.click(s.openHub().requireView(), R.id.layout_resume_photo)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        s.clickRow(s.find(sheet.window!!.decorView) { it is RecyclerView } as RecyclerView, 2)
        s.click(s.awaitDialog<dorvovia.app1111.UtilsView.dialog.PromptMessageDialog>().requireView(), R.id.tvConfirm)
        assertTrue(s.h.idleUntil { !user.has("photo") })
    }

    /**
     * The photo menu's "take photo", the camera allowed, opens the camera on a file the app's provider shares.
     * The picture taken opens the crop page: the picture, then Rotate and Crop, with Re crop and Submit hidden until a
     * crop; Crop shows the crop, then Re crop and Submit. Submit uploads it, and the hub's avatar loads the address the
     * server answers for it.
     */
    @Test fun takenPhotoIsCroppedAndShownAsTheAvatar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val hub = s.openHub().requireView()
        s.click(hub, R.id.layout_resume_photo)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        s.clickRow(s.find(sheet.window!!.decorView) { it is RecyclerView } as RecyclerView, 1)
        val camera = s.takePhoto()
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals("dorvovia.app1111.provider", camera.getParcelableExtra<android.net.Uri>(android.provider.MediaStore.EXTRA_OUTPUT)?.authority)

        // The crop page the hub starts. The crop library sizes the picture by the largest texture, which it asks EGL
        // for: Robolectric has no EGL, so it is given the size the library takes when EGL fails (2048).
        org.robolectric.util.ReflectionHelpers.setStaticField(com.canhub.cropper.BitmapUtils::class.java, "mMaxTextureSize", 2048)
        val started = shadowOf(s.activity).nextStartedActivityForResult.intent
        val crop = org.robolectric.Robolectric.buildActivity(dorvovia.app1111.UtilsView.CropImageActivity::class.java, started).setup().get()
        fun <T : android.view.View> v(id: Int) = crop.findViewById<T>(id)
        assertTrue(s.h.idleUntil { v<com.canhub.cropper.CropImageView>(R.id.cropImageView).wholeImageRect != null })
        assertTrue("Submit is offered before a crop", !v<android.view.View>(R.id.step2ButtonLayout).isShown && !v<android.view.View>(R.id.submitButton).isShown)
        dorvovia.app1111.assertReadsInOrder(v(R.id.cropImageView), v(R.id.rotateButton), v(R.id.cropButton))
        tap(v(R.id.cropButton))
        assertTrue(s.h.idleUntil { v<android.view.View>(R.id.submitButton).isShown })
        dorvovia.app1111.assertReadsInOrder(v(R.id.cropImageCompleteView), v(R.id.reCropButton), v(R.id.submitButton))
        assertTrue(!v<android.view.View>(R.id.step1ButtonLayout).isShown)
        tap(v(R.id.submitButton))
        assertTrue(crop.isFinishing)
        shadowOf(s.activity).receiveResult(started, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        val photo = hub.findViewById<android.widget.ImageView>(R.id.member_photo)
        // the picture taken (red), loaded from the address
        fun shown() = (photo.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        val loaded = s.h.idleUntil { shown()?.let { android.graphics.Color.red(it) > 240 && android.graphics.Color.green(it) < 16 } == true }
        assertTrue("no picture shown; served ${server.served.filter { "photo" in it }}", loaded)
        assertTrue(server.served.any { it.startsWith("GET ") && "/apiEx/other/user/photo/" in it })
    }

    /** Closing a resume's visibility switch closes it on the server. */
    @Test fun visibilitySwitchClosesTheResume() {
        val hub = s.openHub()
        tap(s.rowWith(hub.requireView(), "Backend resume")!!.findViewById<android.widget.CompoundButton>(R.id.resume_switch))
        assertTrue(s.h.idleUntil { server.store.find("resumes", "resumeGuid", "R1")!!.get("resumeOpened")?.asBoolean == false })
    }
}
