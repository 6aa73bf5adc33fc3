/*
 * Fields to share; every one of them may be null.
 */
package dorvovia.app1111.Data

data class ShareData(
    val title: String?,
    val content: String?,
    val link: String?,
    val img: String?
)
