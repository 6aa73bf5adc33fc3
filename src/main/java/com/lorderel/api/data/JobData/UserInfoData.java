/*
 * Resume profile response extending ResumeResponse that adds three parts. A Data section holds
 * personal details, a Complete section holds per-section progress counters, and an all_complete
 * flag sits alongside them. None of these fields has a setter or an annotation, so they can only
 * be filled reflectively under their own names and are read through getters.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInfoData extends ResumeResponse implements Serializable {
    private Data data;

    public Complete getComplete() {
        return complete;
    }

    private Complete complete;

    public boolean isAll_complete() {
        return all_complete;
    }

    /**
     * Defaults to false; nothing in this class derives it from the Complete counters, so it
     * reflects only what was stored.
     */
    private boolean all_complete;



    public Data getData() {
        return data;
    }
    /**
     * Non-static inner class, so each Data instance belongs to an enclosing UserInfoData; the
     * ArrayList<?> fields take their element types from whatever filled them.
     */
    public class Data implements Serializable {


        public String getPhoto() {
            return photo;
        }

        private String photo;
        private String new_photo;
        private String address;

        private String birthday;//生日
        private String mobile;//連絡電話
        private String telephone;//聯絡電話
        private String email;//e-mail
        private String other_communication;//其他通訊軟體
        private boolean email_veritfy;//email驗證
        private boolean mobile_verify;//手機驗證

        private int military_status;//服役狀況
        private String military_end_date;//役畢年月

        private int height;//身高
        private int weight;//體重

        private int sexual;//性別
        private int marriage;//婚姻

        private int county;//縣市

        /**
         * Both contact-time fields are declared as Object, so the stored values have no fixed
         * type, and callers must check the type before casting.
         */
        private Object contact_time_from; //聯絡時間
        private Object contact_time_to;//聯絡時間

        private String name;
        private ArrayList<?> other_identities;//原住民


        private boolean manual;//手冊
        private String other_tools;//其他工具
        private boolean obedience;//調動

        private ArrayList<?> disability_category;//障礙類別
        private ArrayList<?> tools;//工具
        private ArrayList<?> vehicle;//汽機車
        private ArrayList<?> driver_license;//駕駛執照
    }

    /**
     * One int counter per resume section, fourteen in all, each starting at 0 and each having a
     * getter but no setter.
     */
    public class Complete implements Serializable {
        private int personal = 0;
        private int info = 0;
        private int autobiography = 0;
        private int education = 0;
        private int work_experience = 0;
        private int condition = 0;
        private int professional = 0;
        private int skill = 0;
        private int license = 0;
        private int bonus = 0;
        private int life = 0;
        private int school = 0;
        private int recommender = 0;
        private int proud = 0;

        public int getAutobiography() {
            return autobiography;
        }

        public int getSkill() {
            return skill;
        }


        public int getCondition() {
            return condition;
        }

        public int getWork_experience() {
            return work_experience;
        }

        public int getPersonal() {
            return personal;
        }

        public int getProud() {
            return proud;
        }

        public int getRecommender() {
            return recommender;
        }

        public int getSchool() {
            return school;
        }

        public int getBonus() {
            return bonus;
        }

        public int getInfo() {
            return info;
        }

        public int getLicense() {
            return license;
        }

        public int getLife() {
            return life;
        }

        public int getEducation() {
            return education;
        }

        public int getProfessional() {
            return professional;
        }
    }


}
