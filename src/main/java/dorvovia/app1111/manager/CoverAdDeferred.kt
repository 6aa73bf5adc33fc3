package dorvovia.app1111.manager

/**
 * 取得蓋版廣告，供 fetchPopupData 的 Deferred 使用。
 */
internal suspend fun HomePagePopupManager.coverAdDeferred(): HomePagePopupManager.PopupType.CoverAdSheet? = fetchCoverAd()
