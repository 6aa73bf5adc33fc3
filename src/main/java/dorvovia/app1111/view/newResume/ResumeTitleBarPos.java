/*
 * Names the title bar slots; ResumeTitleBar matches callers' ints against these ordinals.
 */
package dorvovia.app1111.view.newResume;

public class ResumeTitleBarPos
{
    public enum Item
    {
        POS_LEFT_1,
        POS_RIGHT_1,
        POS_RIGHT_2,
        POS_RIGHT_3,
        POS_LEFT_BACK,
    }
}
