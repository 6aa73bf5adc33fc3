package dorvovia.app1111.manager

/**
 * 取得管理員公告彈窗，供 fetchPopupData 的 Deferred 使用。
 */
internal suspend fun HomePagePopupManager.adminAnnouncementDeferred(): HomePagePopupManager.PopupType.AdminAnnouncementPopup? = fetchAdminAnnouncement()
