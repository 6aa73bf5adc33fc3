/*
 * Language and dialect callbacks: the content calls pass a LanguageInfo or DialectInfo, and the
 * matching delete calls also pass an int language level.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;

public interface LanguageListener {
    public void LanguageContent(LanguageInfo languageInfo);
    public void LialectContent(DialectInfo dialectInfo);
    public void LanguageDelete(LanguageInfo languageInfo, int languageLevel);
    public void LialectDelete(DialectInfo dialectInfo, int languageLevel);
}
