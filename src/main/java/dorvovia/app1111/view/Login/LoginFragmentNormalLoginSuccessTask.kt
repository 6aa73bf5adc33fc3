/*
 * After a normal login succeeds, decides where to navigate using flags that earlier screens left
 * in the DataManager store. The checks run in priority order: a pending job, a pending report, a
 * pending collection view, a join-activity task, a VoIP settings request, and finally the
 * fingerprint flow. Each consumed LOGIN_*, JOIN_* key is removed so it does not redirect a later
 * login, but the FROM_* keys are only read. The uuidProvider is cleared at the end of every path.
 */
package dorvovia.app1111.view.Login

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.JobDetailData
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.DeliveryFragment.DeliveryFrom
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.home.setting.voipSetting.VoipSettingFragment

class LoginFragmentNormalLoginSuccessTask(private val fragment: LoginFragment) {

    fun run() {
        // A value stored under LOGIN_JOB_DATA must be a JobDetailData, or the cast throws.
        val mJobData =
            if (DataManager.getInstance(fragment.baseActivity).getData(DataManagerKey.LOGIN_JOB_DATA) != null) DataManager.getInstance(
                fragment.baseActivity
            ).getData(DataManagerKey.LOGIN_JOB_DATA) as JobDetailData else null

        // A missing LOGIN_DATA_REPORT counts as false; a present value must be a Boolean.
        val backToReport =
            if (DataManager.getInstance(fragment.baseActivity).getData(DataManagerKey.LOGIN_DATA_REPORT) != null) DataManager.getInstance(
                fragment.baseActivity
            ).getData(DataManagerKey.LOGIN_DATA_REPORT) as Boolean else false
        if (mJobData != null) {
            // Leaves the login page first, then removes the job key so the next login does not
            // land in this branch again.
            fragment.gotoBack()

            DataManager.getInstance(fragment.baseActivity)
                .removeData(DataManagerKey.LOGIN_JOB_DATA)

            // When FROM_COMPETE holds true, going back is all that happens. Otherwise the delivery
            // page opens, unless either FROM_CHAT_CHAT or FROM_JOB_DETAIL_COLLECT is present.
            if (DataManager.getInstance(fragment.baseActivity)
                    .getData(DataManagerKey.FROM_COMPETE) != null && DataManager.getInstance(
                    fragment.baseActivity
                ).getData(DataManagerKey.FROM_COMPETE) as Boolean
            ) {

            } else {
                if (DataManager.getInstance(fragment.baseActivity)
                        .getData(DataManagerKey.FROM_CHAT_CHAT) == null && DataManager.getInstance(
                        fragment.baseActivity
                    ).getData(
                        DataManagerKey.FROM_JOB_DETAIL_COLLECT
                    ) == null
                ) {
                    // Opens DeliveryFragment for this single job, converted with toDeliveryData
                    // and tagged DeliveryFrom.OTHER.
                    fragment.gotoNextPage(
                        DeliveryFragment.newInstance(
                            DeliveryFrom.OTHER,
                            listOf(mJobData.toDeliveryData())
                        )
                    )
                }
            }
        } else {
            // Goes back and leaves OPEN_REPORT_DIALOG set to true in DataManager for the screen
            // underneath, then removes the report key.
            if (backToReport) {
                fragment.gotoBack()
                DataManager.getInstance(fragment.baseActivity)
                    .setData(DataManagerKey.OPEN_REPORT_DIALOG, true)

                DataManager.getInstance(fragment.baseActivity)
                    .removeData(DataManagerKey.LOGIN_DATA_REPORT)

            } else {
                // The Boolean stored under LOGIN_JOB_DATA_COLLECT is handed to
                // MyCollectionFragment.setData. The collection page is pushed after going back,
                // and the key is removed afterwards.
                if (DataManager.getInstance(fragment.baseActivity)
                        .getData(DataManagerKey.LOGIN_JOB_DATA_COLLECT) != null
                ) {
                    val mIsSearch =
                        DataManager.getInstance(fragment.baseActivity)
                            .getData(DataManagerKey.LOGIN_JOB_DATA_COLLECT) as Boolean
                    fragment.gotoBack()

                    val mFragment = MyCollectionFragment()
                    mFragment.setData(mIsSearch)
                    fragment.gotoNextPage(mFragment)

                    DataManager.getInstance(fragment.baseActivity)
                        .removeData(DataManagerKey.LOGIN_JOB_DATA_COLLECT)
                } else {
                    if (DataManager.getInstance(fragment.baseActivity)
                            .getData(DataManagerKey.JOIN_ACTIVITY_TASK) != null
                    ) {
                        // Only goes back and clears the key; no new page is opened.
                        fragment.gotoBack()
                        DataManager.getInstance(fragment.baseActivity)
                            .removeData(DataManagerKey.JOIN_ACTIVITY_TASK)
                    } else if (DataManager.getInstance(fragment.baseActivity)
                            .getData(DataManagerKey.LOGIN_GO_TO_VOIP_SETTING) != null
                    ) {
                        // Here the key is removed before navigating, then the VoIP settings page
                        // is pushed on top of the previous screen.
                        DataManager.getInstance(fragment.baseActivity)
                            .removeData(DataManagerKey.LOGIN_GO_TO_VOIP_SETTING)
                        fragment.gotoBack()
                        fragment.gotoNextPage(VoipSettingFragment.newInstance())

                    } else {
                        // No pending destination remains. If fingerprint login is on or
                        // phoneCantUse is set, the fingerprint flag is passed straight on; for
                        // example, useFingerprintLogin false with phoneCantUse true calls
                        // gotoNextPage(false). Otherwise a user who was already asked continues
                        // with true, and one not yet asked is marked alreadyLogin and shown the
                        // fingerprint question instead of navigating.
                        if (fragment.useFingerprintLogin || fragment.phoneCantUse) {
                            fragment.gotoNextPage(fragment.useFingerprintLogin)
                        } else {
                            if (fragment.alreadyAsk) {
                                fragment.gotoNextPage(true)
                            } else {
                                fragment.alreadyLogin = true
                                fragment.askUseFinger()
                            }

                        }
                    }

                }
            }
        }
        // Runs after every branch, including the one where askUseFinger has only opened a dialog.
        fragment.uuidProvider.clear()
    }
}
