/*
 * Declares an empty object with no members, holding no behavior.
 */
package ej.easyjoy.easymirror.common

object PermissionUtils
