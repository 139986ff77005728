/*
 * Marks which start options a player gave when creating a Path.
 */
package com.elnozo.PathMake.util;

public enum Options {
	Replace, Intensity, Type
}
