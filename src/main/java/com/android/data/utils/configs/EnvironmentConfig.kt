/*
 * Holds app-wide settings that only initialize can set, and detects a test environment by whether
 * a marker file exists at the root of external storage.
 */
package com.android.data.utils.configs

import android.os.Environment
import com.android.data.enumeration.AppType
import java.io.File

object EnvironmentConfig {
    var appType: AppType? = null
        private set

    var masaApiSecurityKey: String = ""
        private set

    fun initialize(appType: AppType, masaApiSecurityKey: String) {
        this.appType = appType
        this.masaApiSecurityKey = masaApiSecurityKey
    }

    /**
     * Checks only that the file exists, not its contents, and checks again on each call.
     */
    fun isTestEnv(): Boolean {
        val file =
            File("${Environment.getExternalStorageDirectory().path}${File.separator}${INTERNAL_TEST_FILE}")
        return file.exists()
    }

    private const val INTERNAL_TEST_FILE = "Global_Chinese_app1111_Testfile.txt"
}
