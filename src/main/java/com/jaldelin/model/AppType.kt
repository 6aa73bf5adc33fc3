/*
 * Has exactly two constants, JOB and TALENT, with no extra state.
 */
package com.jaldelin.model

enum class AppType {
    JOB,TALENT
}
