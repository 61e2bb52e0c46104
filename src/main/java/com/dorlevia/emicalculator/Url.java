/*
 * Holds the store-page address, which AppRater opens and which the tests expect at the end of the
 * shared text.
 */
package com.dorlevia.emicalculator;

public class Url {

    // The app's store page.
    public static final String URL_APP = "https://play.google.com/store/apps/details?id=com.dorlevia.emicalculator";
}
