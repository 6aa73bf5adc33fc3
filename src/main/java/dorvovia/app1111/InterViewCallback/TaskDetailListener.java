/*
 * Listener with two methods: one receives a String, the other a SpecialActivityData.ResultData
 * item.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.SpecialActivityData;

public interface TaskDetailListener {
    void TaskDetailGO(String vidoe);

    void TaskSignup(SpecialActivityData.ResultData item);
}
