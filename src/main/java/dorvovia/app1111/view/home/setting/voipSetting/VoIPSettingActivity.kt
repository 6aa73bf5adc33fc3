package dorvovia.app1111.view.home.setting.voipSetting

import android.os.Bundle

import com.lorderel.CustomLib.framework.BaseActivity

import dorvovia.app1111.R

/**
 * 語音通話設定頁的獨立宿主：由來電流程以 action `com.1111.voip_setting` 開啟，只承載
 * [VoipSettingFragment]；離開設定頁時該 Fragment 會一併結束本 Activity。
 */
class VoIPSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voip_setting)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, VoipSettingFragment.newInstance())
                .commit()
        }
    }
}
