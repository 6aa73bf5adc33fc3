/*
 * Seven plain constants with no data or behavior attached.
 */
package dorvovia.app1111.helper

enum class WantedVersion {
    USEFUL, JOB_SUPPLY, CAMPAIGN, TRAINING, FAMOUS_COMPANY, TOP_RECOMMEND, HOME_RECOMMEND
}
