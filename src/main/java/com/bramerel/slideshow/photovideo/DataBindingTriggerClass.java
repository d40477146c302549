package com.bramerel.slideshow.photovideo;

/**
 * This class is a trigger to Data Binding IDE integration, its used to
 * attach Data Binding IDE listeners as soon as your databinding module
 * is included.
 */
public class DataBindingTriggerClass {
}
