package com.lorderel.interaction;

/**
 * A row of the resume option list: a resume (parent row) or one of its steps (child row).
 */
public interface IResumeOption {
    boolean IsParentItem();
}
