/*
 * Folder edit status options, each carrying its lowercase wire string.
 */
package com.lorderel.newapi.model

enum class EditCollectFolderStatus(val value: String) {
    ADD_CORP("addcorp"),
    ADD_JOB("addjob")
}
