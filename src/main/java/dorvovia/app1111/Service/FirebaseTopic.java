/*
 * Shared string constants in two groups: nine AJ-prefixed codes, then twelve gender-and-age codes.
 * The male and female halves mirror each other, differing only in the leading M or F, and use the
 * same six suffixes _20, 21_30, 31_40, 41_50, 51_60 and 61_.
 */
package dorvovia.app1111.Service;

/**
 * 推播通知會用到的 Topic
 */
public class FirebaseTopic {
    /**
     * Every field here is public static final String, so the compiler inlines these values into
     * the classes that read them, and any class that reads one must be recompiled after its value
     * changes.
     */
    public static final String TOPIC_AJCV = "AJCV";
    public static final String TOPIC_AJOB = "AJOB";
    public static final String TOPIC_AJNP = "AJNP";
    public static final String TOPIC_AJJS = "AJJS";
    public static final String TOPIC_AJTR = "AJTR";
    public static final String TOPIC_AJMP = "AJMP";
    public static final String TOPIC_AJMN = "AJMN";
    public static final String TOPIC_AJALL = "AJALL";
    public static final String TOPIC_AJAND = "AJAND";
    public static final String TOPIC_MALE_20 = "M_20";//20歲(含)以下
    public static final String TOPIC_MALE21_30 = "M21_30";//21~30歲
    public static final String TOPIC_MALE31_40 = "M31_40";//31~40歲
    public static final String TOPIC_MALE41_50 = "M41_50";//41~50歲
    public static final String TOPIC_MALE51_60 = "M51_60";//51~60歲
    public static final String TOPIC_MALE_61 = "M61_";//61歲(含)以上
    public static final String TOPIC_FEMALE_20 = "F_20";//20歲(含)以下
    public static final String TOPIC_FEMALE21_30 = "F21_30";//21~30歲
    public static final String TOPIC_FEMALE31_40 = "F31_40";//31~40歲
    public static final String TOPIC_FEMALE41_50 = "F41_50";//41~50歲
    public static final String TOPIC_FEMALE51_60 = "F51_60";//51~60歲
    public static final String TOPIC_FEMALE_61 = "F61_";//61歲(含)以上
}
