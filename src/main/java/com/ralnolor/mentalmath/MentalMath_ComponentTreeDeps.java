/*
 * Empty class with no fields, methods or state of its own.
 */
package com.ralnolor.mentalmath;

class MentalMath_ComponentTreeDeps {
}
