/*
 * Shows saved jobs and saved companies on two tabs of a ViewPager, and each tab title carries a
 * summed count. On every resume it asks ApiManager for the collect folders, passing itself as the
 * callback. onResult then either builds the pager from the returned CollectFolderResult, or, when
 * the code is not 200 or the data is null, sets the pager up again with the lists and counts it
 * already holds. The two child fragments get this fragment as their delete callback and report new
 * totals, which rewrite the matching tab title. The tab to open lives in page, which is set by
 * setData or by swiping and reapplied after each successful load.
 */
package dorvovia.app1111.view.Collection

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectFolderResult
import com.lorderel.api.data.JobData.CollectFolderResultItem
import com.lorderel.function.connect.ResultHttpData
import com.google.android.material.tabs.TabLayout
import dorvovia.app1111.InterViewCallback.MyCollectionDeleteCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Search.SearchAdapter.ViewPagerAdapter

class MyCollectionFragment : JobBaseFragment(), MyCollectionDeleteCallback {
    private var mView: View? = null
    private var tableLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var adapter: ViewPagerAdapter? = null
    private var mJobCollectionFragmentK = MyJobCollectFragment()
    private var mCompanyCollectionFragmentK = MyCompanyCollectFragment()
    private var jobList: ArrayList<CollectFolderResultItem>? = null
    private var corpList: ArrayList<CollectFolderResultItem>? = null
    private var job_count: Int = 0
    private var company_count: Int = 0
    /**
     * Tab index: 0 is the job tab and 1 is the company tab, matching the order in which
     * setupViewPager adds them.
     */
    private var page: Int = 0
    /**
     * Only the selected position is kept, so the next reload in buildViewPager reopens the tab the
     * user last chose.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            this@MyCollectionFragment.page = position
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
    var dataManager: DataManager? = null
    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.my_collection_fragment, container, false)
        // A layout resource id is used as the view id, which is why the ResourceType lint check is
        // suppressed above.
        mView?.id = R.layout.my_collection_fragment
        // mView is replaced with whatever setTitleBar returns, so the tab and pager lookups below
        // search that returned view.
        mView = setTitleBar(mView,container,inflater)
        tableLayout = mView?.findViewById(R.id.tabs)
        viewPager = mView?.findViewById(R.id.viewpager)

        return mView

    }

    override fun onResume() {
        super.onResume()

        val TITLE_FAVORITE = baseActivity.resources.getString(R.string.item_collection)
        setTitle(TITLE_FAVORITE)
        // The reply arrives in onResult, so the lists and counts are refetched each time this
        // fragment returns to the foreground.
        ApiManager.getInstance().getCollectFolder(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, userId, this)
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)

        // The !! throws if the callback is handed null, so only a non-null result with code 200
        // reaches buildViewPager.
        if (data!!.rtnCode == 200) {
            val rtnData = data.rtnData
            if (data.rtnData != null) {
                //利用data回來的物件
                buildViewPager(rtnData as CollectFolderResult)
                dismissProgressView()
            } else {
                // With no payload the pager still gets set up, but with the previous lists and
                // counts, which are null and zero on a first load.
                setupViewPager()
                dismissProgressView()
            }
        }else{

            setupViewPager()
            dismissProgressView()

        }
    }

    /**
     * Each count is the sum of totalCount over its folders; for example, job folders of 3 and 5
     * give job_count 8. A null list leaves its old count untouched. Both lists are also stored in
     * DataManager under their keys before the pager is set up.
     */
    private fun buildViewPager(collectFolderResult: CollectFolderResult) {

        corpList = collectFolderResult.corpList
        jobList = collectFolderResult.jobList
        if (jobList != null) {
            job_count = 0
            var i = 0
            val n = jobList!!.size
            while (i < n) {
                job_count += jobList!![i].totalCount
                i++
            }
        }
        if(corpList != null){
            company_count = 0
            var i = 0
            val n = corpList!!.size
            while (i < n) {
                company_count += corpList!![i].totalCount
                i++
            }
        }
        DataManager.getInstance(baseActivity).setData(DataManagerKey.MY_COLLECT_JOB_LIST,jobList)
        DataManager.getInstance(baseActivity).setData(DataManagerKey.MY_COLLECT_COM_LIST,corpList)
        setupViewPager()
        // This runs after setupViewPager, so the adapter already holds both tabs when the saved
        // page is selected.
        viewPager!!.currentItem = page
        // The same listener is removed and added again on every successful load, so only one stays
        // registered over repeated resumes.
        viewPager!!.removeOnPageChangeListener(pageChangeListener)
        viewPager!!.addOnPageChangeListener(pageChangeListener)

    }

    /**
     * The first call creates the adapter with the job tab at index 0 and the company tab at index
     * 1. Later calls only rename those two titles and then hand the current lists, which may be
     * null, to each child. Any exception is logged, and the rest of the steps are skipped.
     */
    private fun setupViewPager() {
        try {
            if (viewPager == null) {
                viewPager = mView!!.findViewById(R.id.viewpager)
            }

            if (mJobCollectionFragmentK == null){
                mJobCollectionFragmentK = MyJobCollectFragment()
            }
            mJobCollectionFragmentK.setData(this@MyCollectionFragment)
            if (mCompanyCollectionFragmentK == null){
                mCompanyCollectionFragmentK = MyCompanyCollectFragment()
            }
            mCompanyCollectionFragmentK.setData(this@MyCollectionFragment)
            if (viewPager!!.adapter == null) {
                adapter = ViewPagerAdapter(childFragmentManager)
                adapter!!.addFragment(mJobCollectionFragmentK, String.format(getString(R.string.job_vacancies_num),job_count))

                if (adapter != null)adapter!!.addFragment(mCompanyCollectionFragmentK, String.format(getString(R.string.company_num),company_count))

                viewPager!!.adapter = adapter
                // The tabs take their labels from the adapter titles, which hold the formatted
                // counts.
                tableLayout!!.setupWithViewPager(viewPager)
            } else {
                (viewPager!!.adapter as ViewPagerAdapter).changeTitle(0, String.format(getString(R.string.job_vacancies_num),job_count))
                (viewPager!!.adapter as ViewPagerAdapter).changeTitle(1, String.format(getString(R.string.company_num),company_count))
                (viewPager!!.adapter as ViewPagerAdapter).notifyDataSetChanged()
            }
            mJobCollectionFragmentK.createCategorizeList(jobList)
            mCompanyCollectionFragmentK.createCategorizeList(corpList)
        } catch (e: Exception) {
            Log.e("MyCollectionFragment", "setupViewPager failed", e)
        }

    }

    /**
     * 從外部進來時要setData，不然預設一定是0，也就是會先載入工作收藏頁
     * @param isJob
     * job: 0
     * company: 1
     */
    fun setData(isJob: Boolean) {
        // Call this before the data loads: true gives 0 and false gives 1, and buildViewPager
        // applies the value.
        page = if (isJob) 0 else 1
    }



    /**
     * The job child calls this after a delete, and its count replaces the total. Before the first
     * setupViewPager the adapter is null, so only the number is kept for the next setup.
     */
    override fun JobCollectionDelete(count: Int) {
        job_count = count
        if(adapter != null){
            adapter!!.changeTitle(0, String.format(getString(R.string.job_vacancies_num),job_count))
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * This is the company counterpart of JobCollectionDelete and works on tab index 1.
     */
    override fun CompanyCollectionDelete(count: Int) {
        company_count = count
        if(adapter != null) {
            adapter!!.changeTitle(1, String.format(getString(R.string.company_num),company_count))
            adapter!!.notifyDataSetChanged()
        }
    }

}
