/*
 * Declares an empty class with no fields or methods.
 */
package com.alpha.gather.ui.adapter;

public class MaterialSpinnerIntegralAdapter {}
