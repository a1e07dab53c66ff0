/*
 * Holds the store search link that URLActivity's more button opens as given.
 */
package com.galbelia.series;

public class AdConfig {
    public static String moreAppsUrl = "market://search?q=pub:YOUR_PUBLISHER_NAME";
}
