/*
 * Shows the app information screen: the installed version, rows that open help pages, the welcome
 * page and the open-source license list, plus an update button. onCreateView wires the rows to
 * onClick and asks the server whether a newer version exists. The reply arrives in onResult, which
 * either greys out the button or makes it open the store link.
 */
package dorvovia.app1111.view.Others

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ChkAppVerData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dorvovia.app1111.BuildConfig
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.HttpUrl
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.WelcomePage.WelcomeMainPage

@StabilityInferred(parameters = 0)
class AppInformationFragmentK(): JobBaseFragment(), View.OnClickListener {

    /**
     * Stays null until onCreateView finds it, and onResult dereferences it with !!, so the version
     * request must stay after that lookup.
     */
    private var btn_update: Button? = null
    /**
     * An empty link falls back to the fixed store address. The link is opened with ACTION_VIEW, so
     * whichever app handles that URI takes over.
     */
    private fun gotoupdate(url: String) {
        val updatePathStr = if (TextUtils.isEmpty(url))
            HttpUrl.MY_APP_GOOGLE_PLAY
        else
            url
        val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(updatePathStr))
        startActivity(goToMarket)
    }

    override fun onClick(viewId: View?) {
        when (viewId!!.id) {
            R.id.layout_about_us -> {
                // Each of the three web rows logs an analytics click and opens its page only when
                // one of the two Utils click checks allows it, so rapid repeat taps can be
                // dropped.
                if (Utils.canClickAgain() || !Utils.isDoubleClick()) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_app_information_about1111), CatchLogEvent.CLICK)
                    DeepLinkHelper.INSTANCE.openWebLink(this, "https://www.jobbank.example/13SP/summary/index.asp", getString(R.string.about1111))
                }
            }

            R.id.layout_vip_member_read -> {
                if (Utils.canClickAgain() || !Utils.isDoubleClick()) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_app_information_member), CatchLogEvent.CLICK)
                    DeepLinkHelper.INSTANCE.openWebLink(this, "https://www.jobbank.example/help/memberRead.asp", getString(R.string.vip_memberRead))
                }
            }

            R.id.layout_privacy -> {
                if (Utils.canClickAgain() || !Utils.isDoubleClick()) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_app_information_protect), CatchLogEvent.CLICK)
                    DeepLinkHelper.INSTANCE.openWebLink(this, "https://www.jobbank.example/help/privacy.asp", getString(R.string.vip_privacy))
                }
            }


            // Unlike the web rows, this row and the license row run without the repeated-click
            // check.
            R.id.layout_description->{
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_app_information_review), CatchLogEvent.CLICK)
                this.gotoNextPage(WelcomeMainPage.newInstance(true))
            }

            R.id.layout_license -> {
                // The title is set before launch so the license screen opens with it.
                OssLicensesMenuActivity.setActivityTitle("開放原始碼授權")
                requireContext().startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = setTitleBar(inflater.inflate(R.layout.app_information_fragment, container, false), container, inflater)!!
        val txt_version = v.findViewById<TextView>(R.id.txt_version)
        // The version label shows the same version name that the check below sends.
        txt_version.text = "v${BuildConfig.VERSION_NAME}"
        btn_update = v.findViewById(R.id.btn_update)
        v.findViewById<RelativeLayout>(R.id.layout_about_us).setOnClickListener(this)
        v.findViewById<RelativeLayout>(R.id.layout_vip_member_read).setOnClickListener(this)
        v.findViewById<RelativeLayout>(R.id.layout_privacy).setOnClickListener(this)
        v.findViewById<RelativeLayout>(R.id.layout_description).setOnClickListener(this)
        v.findViewById<RelativeLayout>(R.id.layout_license).setOnClickListener(this)
        // Sends the app's version name and the Android release to the version check. The fragment
        // is passed in as the receiver, and the answer is handled in onResult.
        ApiManager.getInstance().getAppVersion(ApiAction.API_JOB_ACTION_GET_APPVERSION, BuildConfig.VERSION_NAME, Build.VERSION.RELEASE, this)
        return v
    }

    override fun onResult(resultHttpData: ResultHttpData?) {
        super.onResult(resultHttpData)
        // A non-200 code or an empty body leaves the button as it was inflated, with no click
        // handler attached.
        if (resultHttpData!!.rtnCode != 200 || resultHttpData.rtnData == null) return
        val data = resultHttpData.rtnData as ChkAppVerData

        // Status 0 makes the button unclickable, relabels it as not needing an update and greys
        // it. A null status or any other value leaves the button active, and a tap opens
        // data.store.
        if (data.status != null && data.status == 0) {
            btn_update!!.isClickable = false
            btn_update!!.text = getString(R.string.app_do_not_need_update)
            btn_update!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
            btn_update!!.background = ContextCompat.getDrawable(baseActivity, R.drawable.background_normal_gray_with_stroke)
        } else {
            btn_update!!.setOnClickListener {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_app_information_update), CatchLogEvent.CLICK)
                gotoupdate(data.store)
            }
        }
    }

    /**
     * mFireBaseEvent is assigned before super.onResume(), so the base class sees this screen's
     * event name if it reads it there. The title is set again on every resume.
     */
    override fun onResume() {
        mFireBaseEvent = baseActivity.getString(R.string.event_app_information)
        super.onResume()

        val title: String = baseActivity.resources.getString(R.string.app_information)
        setTitle(title)
    }
}
