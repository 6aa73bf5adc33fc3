/*
 * Holds integer codes for whether a job accepts applications and which resume form it takes.
 */
package com.lorderel.api.data.JobData

//投遞類型
class DeliveryType {
    companion object {
        // 不開放投履
        const val CLOSE: Int = 0
        
        // 只接受簡履
        const val ONLY_SIMPLIFIED_RESUME: Int = 1
        
        // 只（功能選單-完整履歷）
        const val ONLY_COMPLETE_RESUME:Int = 2
    }
}
