package dorvovia.app1111.view.Login.Fingerprint

/**
 * 指紋驗證結果
 */
interface FingerprintCallback {
    /** 使用者取消 */
    fun onCancel()

    /** 指紋驗證失敗 */
    fun onFailed()

    /** 指紋驗證成功 */
    fun onSucceeded()

    /** 裝置不支援指紋 */
    fun onHwUnavailable()

    /** 指紋未建檔 */
    fun onNoneEnrolled()
}
