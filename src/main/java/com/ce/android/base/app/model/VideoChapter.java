package com.ce.android.base.app.model;

/**
 * One chapter of the brand's video list (IBrandProperties.getVideoChapters): what a
 * video_chapters_item_block row shows (title, short and long description, duration, thumbnail)
 * and the video it plays.
 */
public class VideoChapter {

    private final String title;
    private final String shortDescription;
    private final String longDescription;
    private final String duration;
    private final String thumbnailUrl;
    private final String videoUrl;

    public VideoChapter(String title, String shortDescription, String longDescription, String duration,
                        String thumbnailUrl, String videoUrl) {
        this.title = title;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getDuration() {
        return duration;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
