/*
 * Single callback with no arguments, so nothing reaches the implementer.
 */
package dorvovia.app1111.InterViewCallback;

public interface CompanyWatchDeleteAllListener {
    void CompanyWatchDeleteAllListener();//刪除全部公司監看
}
