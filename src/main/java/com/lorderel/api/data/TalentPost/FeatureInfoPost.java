/*
 * Serializable request body with duty and certificate string lists plus a language int and two
 * experience ints, all set once by the constructor.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;
import java.util.ArrayList;

public class FeatureInfoPost implements Serializable {

    /**
     * Lang comes before Experience and ExperienceUP, and all three are plain ints, so swapping
     * them still compiles.
     */
    public FeatureInfoPost(ArrayList<String> Dutylist, ArrayList<String> Certifylist, int Lang, int Experience,
            int ExperienceUP){
        this.Dutylist = Dutylist;
        this.Certifylist = Certifylist;
        this.Lang = Lang;
        this.Experience = Experience;
        this.ExperienceUP = ExperienceUP;
    }

    private int Experience, ExperienceUP, Lang;
    private ArrayList<String> Dutylist, Certifylist;
}
