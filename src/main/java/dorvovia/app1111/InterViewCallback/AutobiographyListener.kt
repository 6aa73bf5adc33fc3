/*
 * A callback that delivers a save API result, which may be null, together with the autobiography
 * content that was saved.
 */
package dorvovia.app1111.InterViewCallback

import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.function.connect.ResultHttpData

interface AutobiographyListener {
    /**
     * 履歷能力自傳回調事件
     * 用於接收儲存 API 回傳結果與儲存的自傳資料
     */
    fun autobiograplyCallback(datas: ResultHttpData?, saveContent: AutobiographyData)
}
