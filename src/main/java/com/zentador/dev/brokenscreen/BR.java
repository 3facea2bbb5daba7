/*
 * Fixed integer ids that setVariable and notifyPropertyChanged use to name binding variables; _all
 * (0) stands for every property.
 */
package com.zentador.dev.brokenscreen;

/**
 * Binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int item = 2;
    public static final int viewmodel = 3;
    /** The rows' model variable: the same id as the view model. */
    public static final int model = viewmodel;
}
