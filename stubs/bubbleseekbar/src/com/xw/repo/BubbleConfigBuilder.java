// Stand-in for com.xw.repo.BubbleConfigBuilder (xw BubbleSeekBar): collects the settings a
// BubbleSeekBar takes when build() is called.
package com.xw.repo;

/**
 * This stub builder only has these eight settings. The library's builder also has color, size and
 * text options, so calls to those do not compile against it.
 */
public class BubbleConfigBuilder {

    private final BubbleSeekBar seekBar;

    float min;
    float max;
    float progress;
    boolean floatType;
    int sectionCount;
    boolean seekStepSection;
    boolean autoAdjustSectionMark;
    boolean showProgressInFloat;

    BubbleConfigBuilder(BubbleSeekBar seekBar) {
        this.seekBar = seekBar;
        min = seekBar.min;
        max = seekBar.max;
        progress = seekBar.progress;
        floatType = seekBar.floatType;
        sectionCount = seekBar.sectionCount;
        seekStepSection = seekBar.seekStepSection;
        autoAdjustSectionMark = seekBar.autoAdjustSectionMark;
        showProgressInFloat = seekBar.showProgressInFloat;
    }

    public void build() {
        seekBar.config(this);
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        this.progress = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder floatType() {
        this.floatType = true;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfigBuilder seekStepSection() {
        this.seekStepSection = true;
        return this;
    }

    public BubbleConfigBuilder autoAdjustSectionMark() {
        this.autoAdjustSectionMark = true;
        return this;
    }

    public BubbleConfigBuilder showProgressInFloat() {
        this.showProgressInFloat = true;
        return this;
    }
}
