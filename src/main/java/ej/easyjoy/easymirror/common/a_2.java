/*
 * Declares an empty final class with no members of its own.
 */
package ej.easyjoy.easymirror.common;

public final class a_2 {
}
