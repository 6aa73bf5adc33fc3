/*
 * Wraps a payload whose single flag is read through getPayload().isMatch(). The payload starts as
 * a new Playload rather than null.
 */
package com.lorderel.api.data.JobData;

public class MatchData {
    private int statu = 0;
    private String msg = "";
    private Playload payload = new Playload();

    public Playload getPayload() {
        return payload;
    }


    public class Playload {

        private boolean match;

        public boolean isMatch() {
            return match;
        }
    }
}
