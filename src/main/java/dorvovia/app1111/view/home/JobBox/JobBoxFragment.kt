/*
 * Shows the job treasure-box list. After the view is created, a JSON string cached under
 * USEFULLY_LIST is read from DataManager and parsed by Gson into UsefullyData. That data becomes
 * four fixed TreasureData rows, shown by a vertical RecyclerView through TreasureBoxAdapter.
 * onCreateView only inflates job_box_layout and adds the title bar, and onResume sets the title.
 * The recycler has to be looked up in onViewCreated before setTreasureSuccess runs, because that
 * method dereferences it with !!.
 */
package dorvovia.app1111.view.home.JobBox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.UsefullyData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.home.Treasure.TreasureBoxAdapter
import dorvovia.app1111.view.home.Treasure.TreasureData

/**
 * 首頁 -> 求職百寶箱入口
 */
class JobBoxFragment : JobBaseFragment() {
    /**
     * Null until onViewCreated looks it up; only setTreasureSuccess reads it.
     */
    private var mTreasureBoxRecycler: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var theView: View? = inflater.inflate(R.layout.job_box_layout, container, false)
        // The view returned by setTitleBar, not the inflated layout itself, becomes the fragment's
        // view.
        theView = setTitleBar(theView, container, inflater)
        return theView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again after coming back from another page.
        val title = getBaseActivity().getString(R.string.job_box)
        setTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTreasureBoxRecycler = view.findViewById(R.id.recycler_treasure_box)

        // With no cached entry nothing is parsed, and the recycler keeps no adapter, so the list
        // stays blank.
        if (DataManager.getInstance(getBaseActivity())
                .getData(DataManagerKey.USEFULLY_LIST, true) != null
        ) {
            val findUsefullyData = DataManager.getInstance(getBaseActivity())
                .getData(DataManagerKey.USEFULLY_LIST, true) as String
            // The TypeToken gives Gson UsefullyData as the target type for the parse.
            val type = object : TypeToken<UsefullyData>() {}.type
            val usefully = Gson().fromJson<UsefullyData>(findUsefullyData, type)
            setTreasureSuccess(usefully)
        }
    }

    /**
     * Builds the rows in a fixed order: utilizeList.othersUnit[0], analyzeList[0], examineList[0],
     * then examineList[1], with box icons 1 to 4. If any list is null or too short, for example
     * examineList holding one item, the !! or the index throws before the adapter is set. The
     * partly built list is then dropped and nothing is shown.
     */
    private fun setTreasureSuccess(usefully: UsefullyData) {
        try {
            val treasureDataList = ArrayList<TreasureData>()
            var mTreasureData = TreasureData()
            mTreasureData.imageID = R.drawable.img_71_71_trasurebox1
            mTreasureData.title = usefully.utilizeList.othersUnit!![0].title
            mTreasureData.value = usefully.utilizeList.othersUnit!![0].content
            mTreasureData.url = usefully.utilizeList.othersUnit!![0].web
            treasureDataList.add(mTreasureData)

            val item = usefully.analyzeList!![0]
            mTreasureData = TreasureData()
            mTreasureData.imageID = R.drawable.img_71_71_treasurebox2
            mTreasureData.title = item.title
            mTreasureData.value = item.content
            mTreasureData.url = item.web
            treasureDataList.add(mTreasureData)

            val item1 = usefully.examineList!![0]
            mTreasureData = TreasureData()
            mTreasureData.imageID = R.drawable.img_71_71_treasurebox3
            mTreasureData.title = item1.title
            mTreasureData.value = item1.content
            mTreasureData.url = item1.web
            treasureDataList.add(mTreasureData)

            mTreasureData = TreasureData()
            mTreasureData.imageID = R.drawable.img_71_71_treasurebox4
            mTreasureData.title = usefully.examineList!![1].title
            mTreasureData.value = usefully.examineList!![1].content
            mTreasureData.url = usefully.examineList!![1].web
            treasureDataList.add(mTreasureData)

            // The fragment itself is passed to the adapter along with the four rows.
            val adapter = TreasureBoxAdapter(getBaseActivity(), treasureDataList, this)

            mTreasureBoxRecycler!!.layoutManager = LinearLayoutManager(getBaseActivity())
            mTreasureBoxRecycler!!.adapter = adapter
            mTreasureBoxRecycler!!.itemAnimator = DefaultItemAnimator()
        } catch (e: Exception) {
            // Any exception from building the rows or setting up the recycler stops here and is
            // not rethrown.
            e.message
        }
    }
}
