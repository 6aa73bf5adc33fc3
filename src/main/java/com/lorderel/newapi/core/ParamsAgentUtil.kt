package com.lorderel.newapi.core

/**
 * Holds the "agent" value sent with requests. A deep link's agent query replaces the default for
 * the rest of the process.
 */
object ParamsAgentUtil {

    private const val DEFAULT_AGENT = "mobile_1111_14sp_android"

    private var dynamicAgent: String? = null

    @get:JvmName("agent")
    val agent: String
        get() = getAgent()

    @JvmStatic
    fun getAgent(): String {
        return dynamicAgent ?: DEFAULT_AGENT
    }

    @JvmStatic
    fun setDynamicAgentParams(agent: String) {
        dynamicAgent = agent
    }
}
