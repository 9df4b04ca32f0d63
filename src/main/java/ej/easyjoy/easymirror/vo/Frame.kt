/*
 * A frame choice: its id and an icon resource id.
 */
package ej.easyjoy.easymirror.vo

data class Frame(val id: Int, val icon: Int)
