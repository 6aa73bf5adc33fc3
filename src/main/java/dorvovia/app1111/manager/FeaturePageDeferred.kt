package dorvovia.app1111.manager

/**
 * 取得功能介紹頁，供 fetchPopupData 的 Deferred 使用。
 */
internal suspend fun HomePagePopupManager.featurePageDeferred(): HomePagePopupManager.PopupType.FeaturePage? = fetchFeaturePage()
