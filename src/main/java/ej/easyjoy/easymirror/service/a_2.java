/*
 * Declares an empty final class with no fields or methods.
 */
package ej.easyjoy.easymirror.service;

public final class a_2 {
}
