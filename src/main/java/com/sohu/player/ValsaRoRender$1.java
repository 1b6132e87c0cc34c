/*
 * Declares an empty public class with no fields or methods.
 */
package com.sohu.player;

public class ValsaRoRender$1 {}
