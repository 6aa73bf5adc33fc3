/*
 * Helpers that turn API lists into display-ready lists: translated copies of menu and option
 * entries, an in-place list swap, and folder rows for the folder chooser.
 */
package dorvovia.app1111.extension

import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType

import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.Collection.adapter.ChooseFolderAdapter

/**
 * A null receiver yields an empty list. Each entry is a copy with a translated des, so the source
 * items are left unchanged.
 */
fun ArrayList<BaseMenuType>?.menuTranslate(): ArrayList<BaseMenuType> {
    return ArrayList(this?.map {
        it.copy(des = LanguageHelper.INSTANCE.getTranslatedText(it.des))
    } ?: emptyList())
}

fun ArrayList<BaseOptionType>?.optionTranslate(): ArrayList<BaseOptionType> {
    return ArrayList(this?.map {
        it.copy(
            nameA = LanguageHelper.INSTANCE.getTranslatedText(it.nameA),
            nameB = LanguageHelper.INSTANCE.getTranslatedText(it.nameB),
            nameC = LanguageHelper.INSTANCE.getTranslatedText(it.nameC))
    } ?: emptyList())
}

/**
 * If newItems is this same list, clear() empties it first, and the list ends up empty.
 */
fun <T> MutableList<T>.replaceAll(newItems: List<T>) {
    clear()
    addAll(newItems)
}

fun List<CollectFolderResultItem>.toChooseFolderItem(
    lastChosenFolderId: Int,
    folderMaxCount: Int
): List<ChooseFolderAdapter.ItemData> {
    val list: MutableList<ChooseFolderAdapter.ItemData> = mutableListOf()
    // The Add row comes first, and only while the folder count is below the max. For example, 3
    // folders with max 5 give Add plus 3 rows, while 5 folders give just the 5 rows.
    if (this.size < folderMaxCount) {
        list.add(ChooseFolderAdapter.ItemData.Add)
    }
    list.addAll(
        this.map {
            ChooseFolderAdapter.ItemData.Item(
                id = it.folderID,
                name = it.folderName,
                isSelected = it.folderID == lastChosenFolderId
            )
        }
    )
    return list
}
