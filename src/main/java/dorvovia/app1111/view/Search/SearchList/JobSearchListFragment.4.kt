package dorvovia.app1111.view.Search.SearchList

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.util.ArrayList

@StabilityInferred(parameters = 0)
class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback,JobSearchListButtonCallback, OnJobListHandle {

    companion object{
        /**
         * These live in the companion object, so every instance of this fragment shares them and
         * they outlive any single view.
         */
        private var searchData : SearchData?=null
        private var mMatchData:MatchCategoryData?=null
        private var isCate=false
    }

    // 1: recommended first, 3: newest first
    private var categoryCount = 2
    /**
     * Page numbers start at 1 and go into getMatchListByPageNew with categoryCount as the sort
     * value.
     */
    private var mPageIndex = 1
    private var news: TextView?=null
    private var commend: TextView?=null
    private var searchNullLayout: LinearLayout?=null

    private fun setCateFilterData(category: Int) {
        categoryCount=category
        if (mMatchData != null){
            mMatchData!!.fieldSort = category
            // The sort is written into mMatchData before the request so later page loads keep the
            // chosen order.
            ApiManager.getInstance().getMatchListByPageNew(20139, userId, mMatchData!!.resumeGuid, mMatchData!!.categoryId, mPageIndex, categoryCount, this)
        }else{
            // Without match data there is no request to finish, so the progress view opened by the
            // caller is closed here.
            dismissProgressView()
        }
    }

    private fun setApplicationBoxState(jobList: ArrayList<JobData>?) {
        jobList?.forEach {
            // A positionID that is not a number becomes null and goes to containsJobId as null.
            it.setDeliverFolder(ApplicationBoxDataHolder.INSTANCE.containsJobId(it.positionID.toIntOrNull()))
        }
    }

    private fun setEmptyViewVisible(isEmpty: Boolean) {
        searchNullLayout?.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun setFilterButton() {
        // Only sort values 1 and 3 select a button, so the default of 2 shows both as unselected.
        when(categoryCount){
            1 -> {
                // The !! calls throw if the buttons have not been bound yet, so this must run only
                // after the view is set up.
                commend!!.isSelected=true
                news!!.isSelected=false
            }
            3 -> {
                commend!!.isSelected=false
                news!!.isSelected=true
            }
            else -> {
                commend!!.isSelected=false
                news!!.isSelected=false
            }
        }
    }

    private fun setCommend() {
        // For a category list the sort goes through setCateFilterData instead, so searchData is
        // left alone.
        if (!isCate) {
            searchData?.fieldSort=1
        }
        categoryCount=1
        refreshPage()
        // The chosen sort is stored under JOB_LIST_FILTER so the filter choice is kept outside
        // this fragment.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)
    }

    private fun setFragmentResultListener(){
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            { folderItem ->
                JobCollectHelper.INSTANCE.moveCollectFolder(this,folderItem ,{ isLoading ->
                    if (isLoading) showProgressView() else dismissProgressView()
                },
                { message -> showFavoriteSnackbar(message) }
                )
            },
            {
                // This callback shows the folder name input dialog, and the name entered there is
                // handled by the last callback, which creates the folder.
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            }
            ) { folderName ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(this,folderName ,{ isLoading ->
                    if (isLoading) showProgressView() else dismissProgressView()
                },
                { message -> showFavoriteSnackbar(message) }
                )
            }
    }
}
