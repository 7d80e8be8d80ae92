/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalbenex.arcs;

public class DataBindingTriggerClass {

}
