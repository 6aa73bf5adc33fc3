package dorvovia.app1111.manager

/**
 * 取得版本更新公告彈窗，供 fetchPopupData 的 Deferred 使用。
 */
internal suspend fun HomePagePopupManager.updateAnnouncementDeferred(): HomePagePopupManager.PopupType.UpdateAnnouncementPopup? = fetchUpdateAnnouncement()
