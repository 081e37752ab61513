package com.talvatia.pay.basecustomviewlibrary.customview;

/**
 * Base of the data a custom view shows.
 */
public class BaseCustomViewModel {
}
