/*
 * Holds one action segment and the data segments gathered for it.
 */
package dorvovia.app1111.Utils

data class DeepLinkModel(var action:String, val datas:MutableList<String>)
