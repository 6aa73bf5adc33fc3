package dorvovia.app1111.manager

/**
 * 取得回溯頁彈窗，供 fetchPopupData 的 Deferred 使用。
 */
internal fun HomePagePopupManager.returnDetailDeferred(): HomePagePopupManager.PopupType.ReturnToDetailPopup? = fetchReturnDetail()
