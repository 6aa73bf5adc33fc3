/*
 * Adds a single EventData to BaseOutput; it is null until filled.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class EventDataOutput extends  BaseOutput {

    private EventData eventData;

    public EventData getEventData() {
        return eventData;
    }
}
