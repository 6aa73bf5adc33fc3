/*
 * Keeps the editable list of canned replies in memory, along with a queue of pending text changes,
 * and passes the whole list to registered callbacks. The UI adds a blank row at the top for a new
 * entry, later removes it, deletes rows by index, and queues edits through setModifyItemList
 * before updateListData writes them into the list. Observers are notified only by addBlankItem,
 * deleteItem, updateListData and addListAll, so removing the blank row or clearing the list is not
 * seen until one of those runs.
 */
package dorvovia.app1111.holder

import dorvovia.app1111.Data.IMCannedModifyData
import dorvovia.app1111.Data.IMCannedMsgListData

class IMCannedMsgListDataHolder {
    private val observers: MutableList<(ArrayList<IMCannedMsgListData.ItemList>) -> Unit> =
        mutableListOf()

    /** 快速回覆清單(包含空白項目) */
    val cannedMsgList = ArrayList<IMCannedMsgListData.ItemList>()

    /** 待改變文字的快速回覆項目 */
    private val modifyDataList = ArrayList<IMCannedModifyData>()

    /**
     * 新增空白項目
     */
    fun addBlankItem() {
        // Blank text with id 0 marks the new row, and inserting at index 0 keeps it above the
        // loaded replies.
        cannedMsgList.add(0, IMCannedMsgListData.ItemList("", 0))
        notifyObservers()
    }

    /**
     * 取得快速回覆清單裡頭空白項目的index
     */
    private fun findEmptyIndices() =
        if (cannedMsgList.isNotEmpty()) {
            var index: Int? = null
            for (i in cannedMsgList.indices) {
                // The loop keeps overwriting index, so the last blank row wins: for texts "", "a",
                // " " the result is 2.
                if (cannedMsgList[i].commonMessage.isBlank()) index = i
            }
            index
        } else {
            null
        }

    /**
     * 刪除快速回覆清單的空白項目
     */
    fun deleteCannedMsgListEmptyIndex() {
        if (cannedMsgList.isNotEmpty()) {
            findEmptyIndices()?.also {
                cannedMsgList.removeAt(it)
            }
        }
    }

    /** 判斷 "快速回覆清單" 是否為空包含空白項目 */
    fun isCannedMsgListEmpty() = cannedMsgList.isEmpty()

    /** 通知所有觀察者清單已變更 */
    private fun notifyObservers() {
        observers.forEach { observer ->
            observer.invoke(cannedMsgList)
        }
    }

    fun addObserver(listener: (ArrayList<IMCannedMsgListData.ItemList>) -> Unit) {
        observers.add(listener)
    }

    /**
     * 刪除快速回覆清單的項目
     * @param index 移除項目的index
     */
    fun deleteItem(index: Int) {
        // An index at or past the size is ignored instead of throwing.
        if (cannedMsgList.isNotEmpty() && cannedMsgList.size > index) {
            cannedMsgList.removeAt(index)
            notifyObservers()
        }
    }

    /**
     * 將要修改的快速回覆項目暫存
     */
    fun setModifyItemList(position: Int, cannedMsgId: Int, message: String) {
        modifyDataList.add(IMCannedModifyData(position, cannedMsgId, message))
    }

    /**
     * 取得待修改的快速回覆項目清單
     */
    fun getModifyItemList(): List<IMCannedModifyData> {
        // Returns the backing list itself, so clearModifyItemList also empties what a caller still
        // holds.
        return modifyDataList
    }

    fun clearModifyItemList() = modifyDataList.clear()

    /**
     * 更新快速回覆
     */
    fun updateListData() {
        // Only the most recently queued change is applied, and earlier queued entries stay in the
        // queue untouched.
        val targetItemData = getModifyItemList().lastOrNull()
        if (targetItemData != null) {
            val modifyItem =
                IMCannedMsgListData.ItemList(targetItemData.cannedMsg, targetItemData.cannedMsgId)
            // A stored position outside the current list makes this assignment throw.
            cannedMsgList[targetItemData.position] = modifyItem
        }
        notifyObservers()
    }

    fun addListAll(list: ArrayList<IMCannedMsgListData.ItemList>?) {
        list?.also { listData ->
            cannedMsgList.addAll(listData)
        }
        notifyObservers()
    }

    /**
     * 清除快速回覆清單
     */
    fun clearCannedMsgList() = cannedMsgList.clear()
}
