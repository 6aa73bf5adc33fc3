/*
 * Holds one work-to-MRT distance range as a string, in meters per its comment.
 */
package com.lorderel.newapi.element

enum class WorkToMrtDistanceType(val value: String) {
    /**
     * 工作地點距離捷運距離(單位:公尺)
     */
    SHORT_DISTANCE("1~800");
}
