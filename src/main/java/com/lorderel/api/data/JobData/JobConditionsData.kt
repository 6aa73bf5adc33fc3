/*
 * Holds a job's conditions as observable properties: each setter stores a new value, then reports
 * the changed property's name through one optional callback. Assigning a value equal to the
 * current one by == stores nothing and fires nothing, so a listener hears only real changes. The
 * callback is transient, so a deserialized copy has no listener until one is set again. Int
 * properties start at 0 and String properties at null.
 */
package com.lorderel.api.data.JobData

import java.io.Serializable

/**
 * Because the class is Serializable, ObjectOutputStream writes the backing field of every property
 * here except the transient callback.
 */
class JobConditionsData : Serializable, ExtensionData() {

    // Invoked with the property name whenever a property value changes
    @Transient
    var onValueUpdated: ((String) -> Unit)? = null

    /**
     * Each setter passes a hand-written name literal, so renaming a property without changing its
     * literal leaves listeners matching the old name.
     */
    var position0: String? = null
        set(value) {
            // The comparison is structural, so two distinct String objects with the same text
            // count as unchanged, and null to null also returns early.
            if (field == value) return
            field = value
            // The field is written before the callback runs, so a listener that reads the property
            // back sees the new value. With no listener set, the change is stored silently.
            onValueUpdated?.invoke("position0")
        }

    var position0_des: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("position0_des")
        }

    var duty: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("duty")
        }

    /**
     * Paired properties such as duty and dutyN notify separately, so setting both fires the
     * callback twice, once per name.
     */
    var dutyN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("dutyN")
        }

    /**
     * Since the default is 0, assigning 0 to a fresh instance fires no callback.
     */
    var role: Int = 0
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("role")
        }

    var roleN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("roleN")
        }

    var jobType: Int = 0
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("jobType")
        }

    var jobTypeN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("jobTypeN")
        }

    var expire: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("expire")
        }

    var dispatch: Int = 0
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("dispatch")
        }

    var dispatchN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("dispatchN")
        }

    var fastOnJob: Int = 0
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("fastOnJob")
        }

    var city: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("city")
        }

    var cityN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("cityN")
        }

    var salaryType: Int = 0
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("salaryType")
        }

    var salaryTypeN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("salaryTypeN")
        }

    /**
     * Nothing here ties salary0 to salary1. Each is stored and reported on its own, with no range
     * check.
     */
    var salary0: Int = 0
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("salary0")
        }

    var salary1: Int = 0
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("salary1")
        }

    var trade: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("trade")
        }

    var tradeN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("tradeN")
        }

    var worktime: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("worktime")
        }

    var worktimeN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("worktimeN")
        }

    var mnd: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("mnd")
        }

    var mndN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("mndN")
        }

    var vacation: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("vacation")
        }

    var vacationN: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("vacationN")
        }

    var rName: String? = null
        set(value) {
            if (field == value) return
            field = value
            onValueUpdated?.invoke("rName")
        }

    var hireToOnboard: Int = 0
        set(value) {
            if (field == value) return
            // The callback runs synchronously inside the setter. A listener that assigns this same
            // value again stops at the equality check instead of recursing.
            field = value
            onValueUpdated?.invoke("hireToOnboard")
        }
}
