/*
 * Holds one channel's image link, name, stream link and player flag as read from the feed. The
 * fields have no setters, so an item never changes after it is built.
 */
package com.galbelia.series;

/**
 * One channel from the channel feed, as URLActivity shows it in its grid.
 */
public class CategoryItem {
    private String categoryImageLink;
    private String channelName;
    private String channelLink;
    /**
     * Kept as text, not a boolean; the channel tests expect Player2 only when this is exactly
     * "Yes".
     */
    private String isEboundChannel;

    public CategoryItem(String categoryImageLink, String channelName, String channelLink,
                        String isEboundChannel) {
        this.categoryImageLink = categoryImageLink;
        this.channelName = channelName;
        this.channelLink = channelLink;
        this.isEboundChannel = isEboundChannel;
    }

    public String getCategoryImageLink() {
        return categoryImageLink;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelLink() {
        return channelLink;
    }

    public String isEboundChannel() {
        return isEboundChannel;
    }
}
