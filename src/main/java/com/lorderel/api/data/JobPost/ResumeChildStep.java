/*
 * Child row for an IResumeOption list: a step number, title, guid and progress value, all fixed at
 * construction with no setters. IsParentItem always returns false for this type.
 */
package com.lorderel.api.data.JobPost;

import com.lorderel.interaction.IResumeOption;

/**
 * @info 僅為顯示使用
 */
public class ResumeChildStep implements IResumeOption {

    private int step;
    private String title;
    private String guid;
    private int progress;   //2-已填，1-未填

    /**
     * The three-argument form passes progress 2, so the step counts as completely filled in.
     */
    public ResumeChildStep(int step, String title, String guid){
        this(step, title, guid, 2);
    }

    public ResumeChildStep(int step, String title, String guid, int progress){
        this.step = step;
        this.title = title;
        this.guid = guid;
        this.progress = progress;
    }

    @Override
    public boolean IsParentItem() {
        return false;
    }

    public String getGuid() {
        return guid;
    }

    public int getProgress() {
        return progress;
    }

    public int getStep() {
        return step;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only progress 2 counts as complete. Any other value, including 1, returns false.
     */
    public boolean isFillInCompletely() { return progress==2; }
}
