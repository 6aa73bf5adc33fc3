package dorvovia.app1111.view.newResume

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.tap
import dorvovia.app1111.view.JobDetail.ScreenHarness
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The resume tab as the running program shows it: MainActivity reached through the real start against the replacement
 * (so the option lists the start stores fill the pickers), a member signed in on the login page with their one resume
 * ("R1") on the server, and the resume tab tapped.
 */
class ResumeScreens(val server: StubServer) {
    val h = ScreenHarness(server, throughStart = true)
    val activity get() = h.activity

    init {
        val talentNo = h.signIn()
        server.store.list("resumes").add(JsonObject().apply {
            addProperty("owner", talentNo); addProperty("resumeGuid", "R1"); addProperty("resumeName", "Backend resume"); addProperty("resumeOpened", true); addProperty("resume_type", 2)
        })
        server.store.obj("resumeSteps").add("R1", JsonParser.parseString(
            """{"restep2":{"tDetail1Education":[{"school":"Harbor University","education":5,"educationN":"University",""" +
                """"major":"1","majorN":"CS","majorDes":"Computing","education_sdate":"2015/09/01","education_edate":"2019/06/01"}]}}"""))
    }

    val current: Fragment? get() = FragmentSwitchManager.getCurrentFragment(activity)

    inline fun <reified T : Fragment> await(timeoutMs: Long = 10_000): T {
        h.idleUntil(timeoutMs) { (current as? T)?.isResumed == true }
        h.idleUntil(500) { false }
        return current as? T ?: error("not on ${T::class.simpleName} but ${current?.javaClass?.simpleName}; missed ${server.misses}")
    }

    /** The resume tab, with the list loaded. */
    fun openHub(): ResumeMainFragment {
        ScreenHarness.tapTab(activity, TabBarType.RESUME)
        val hub = await<ResumeMainFragment>()
        h.idleUntil { "Backend resume" in texts(hub.requireView()) }
        return hub
    }

    /** The hub's "view resume" on the resume named [name]. */
    fun openResume(name: String = "Backend resume", school: String = "Harbor University"): ResumeDetailFragment {
        val hub = openHub()
        val row = rowWith(hub.requireView(), name) ?: error("no row for $name in ${texts(hub.requireView())}")
        click(row, dorvovia.app1111.R.id.watch_more)
        val detail = await<ResumeDetailFragment>()
        h.idleUntil { texts(detail.requireView()).any { it.contains(school) } }
        return detail
    }

    /** The section editor behind item [id] on the opened resume's page. */
    inline fun <reified T : Fragment> openSection(id: Int): T {
        val detail = openResume()
        idle(600) // the item views take their data and listeners once the whole resume has loaded
        click(detail.requireView(), id)
        return await<T>()
    }

    /** A bonus section, picked on the resume page's "add items" sheet (row [pos] in the sheet's order). */
    inline fun <reified T : Fragment> openBonus(pos: Int): T {
        val detail = openResume()
        idle(600)
        click(detail.requireView(), dorvovia.app1111.R.id.add_bonus_button)
        val sheet = awaitDialog<AddBonusItemBottomSheetFragment>()
        clickRow(find(sheet.requireView()) { it is RecyclerView } as RecyclerView, pos)
        return await<T>()
    }

    /** The texts under [view], as its window lays it out. */
    fun texts(view: View): List<String> = h.texts(view)

    fun shownTexts(): List<String> = listOfNotNull(current?.view).flatMap { texts(it) } +
        dialogs().flatMap { d -> d.dialog?.window?.decorView?.let { texts(it) }.orEmpty() } +
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView).flatMap { texts(it) }

    fun dialogs(fm: FragmentManager = activity.supportFragmentManager): List<DialogFragment> =
        fm.fragments.flatMap { f -> listOfNotNull(f as? DialogFragment) + (if (f.isAdded) dialogs(f.childFragmentManager) else emptyList()) }

    inline fun <reified T : DialogFragment> awaitDialog(): T {
        h.idleUntil { dialogs().any { it is T && it.dialog?.isShowing == true } }
        return dialogs().filterIsInstance<T>().firstOrNull() ?: error("no ${T::class.simpleName}; shown ${shownTexts()}")
    }

    /** The plain dialog (CustomAlertDialogNew and the like) last shown. */
    fun latestDialog(): Dialog {
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(dorvovia.app1111.R.id.dialog_enter) != null }
        h.idleUntil { find() != null }
        return find() ?: error("no dialog shown; on screen ${shownTexts()}")
    }

    fun click(root: View, id: Int) {
        val v = root.findViewById<View>(id) ?: error("no ${root.resources.getResourceEntryName(id)} in ${texts(root)}")
        tap(v)
        h.idleUntil(300) { false }
    }

    /** Clicks the view whose text is [text] (or its nearest clickable parent). */
    fun clickText(root: View, text: String) {
        texts(root)
        val v = find(root) { it is TextView && it.text.toString() == text } ?: error("no '$text' in ${texts(root)}")
        var c: View? = v
        while (c != null && !c.hasOnClickListeners()) c = c.parent as? View
        tap(c ?: v)
        h.idleUntil(300) { false }
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The list row (a RecyclerView child) that shows [text]. */
    fun rowWith(root: View, text: String): View? {
        texts(root)
        val tv = find(root) { it is TextView && it.text.toString() == text } ?: return null
        var v: View = tv
        while (v.parent !is RecyclerView) v = v.parent as? View ?: return null
        return v
    }

    /** Taps row [pos] of [rv] (its row view, or the first shown clickable view in it), scrolled to. */
    fun clickRow(rv: RecyclerView, pos: Int) {
        // In a sheet the user first drags it fully open.
        generateSequence(rv as View) { it.parent as? View }.firstNotNullOfOrNull {
            (it.layoutParams as? androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)?.behavior as? com.google.android.material.bottomsheet.BottomSheetBehavior<*>
        }?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        h.idleUntil { (rv.adapter?.itemCount ?: 0) > pos }
        h.idleUntil { (rv.adapter?.itemCount ?: 0) > pos }
        rv.scrollToPosition(pos)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val row = rv.findViewHolderForAdapterPosition(pos)?.itemView ?: error("no row $pos of ${rv.adapter?.itemCount}")
        tap(find(row) { it.hasOnClickListeners() && it.isShown } ?: row)
        h.idleUntil(300) { false }
    }

    /** The picker sheet shown last, dragged fully open as a user does. */
    fun sheet(): View {
        val d = ShadowDialog.getShownDialogs().last { it is com.google.android.material.bottomsheet.BottomSheetDialog && it.isShowing } as com.google.android.material.bottomsheet.BottomSheetDialog
        d.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        idle(300)
        return d.window!!.decorView
    }

    /** Taps the picker sheet's shown list row whose text ends with [text] (the sheet's tabs show the picks too). */
    fun pick(text: String) {
        val root = sheet()
        fun row() = find(root) { v -> v is TextView && v.isShown && v.text.endsWith(text) && generateSequence(v.parent) { it.parent }.any { it is RecyclerView } }
        h.idleUntil { (row() != null).also { root.requestLayout() } }
        val tv = row() ?: error("no '$text' in ${texts(root)}")
        tap(generateSequence(tv) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: tv)
        idle(300)
    }

    /** The picker sheet's confirm button. */
    fun confirmSheet() = tap(sheet().findViewById(com.lorderel.CustomLib.R.id.bottom_check_button))

    /** On the area page just opened, picks the whole of [county] (its "all" row, [allRow]) in the north and confirms. */
    fun pickWholeCounty(county: String, allRow: String) {
        val areas = await<dorvovia.app1111.view.Search.Area.SearchJobAreaFragment>()
        clickText(areas.requireView(), "北區")
        clickText(areas.requireView(), county)
        pick(allRow)
        confirmSheet()
        click(areas.requireView(), dorvovia.app1111.R.id.confirm)
    }

    /** The picker the page last started hands back a 60 x 80 picture [name] (a PNG in the cache), as a content URI. */
    fun pickPhoto(name: String) {
        val photo = java.io.File(activity.cacheDir, name).apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        org.robolectric.Shadows.shadowOf(activity).let { it.receiveResult(it.nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(androidx.core.content.FileProvider.getUriForFile(activity, "dorvovia.app1111.provider", photo))) }
    }

    /**
     * The camera the page last started takes a red 60 x 80 picture, as a device's camera does: writes it (a PNG) where the
     * page asked (EXTRA_OUTPUT) and answers OK. Returns the camera's intent.
     */
    fun takePhoto(): android.content.Intent {
        val camera = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult.intent
        activity.contentResolver.openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)!!)!!.use {
            android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.RED) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        org.robolectric.Shadows.shadowOf(activity).receiveResult(camera, android.app.Activity.RESULT_OK, android.content.Intent())
        return camera
    }

    fun idle(ms: Long = 1000) = h.idleUntil(ms) { false }
}
