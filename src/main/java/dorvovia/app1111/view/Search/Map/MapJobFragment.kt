/*
 * Shows jobs as clustered markers on a map and lists the jobs of a tapped cluster or marker in a
 * bottom sheet. In browse mode, set by newInstance(), the camera target (from device location, a
 * geocoded keyword or filter options) is sent to a map-job API each time the camera comes to rest.
 * onResult then turns the returned jobs into JobMapItem markers through jobMapInfoSuccess, setMap
 * and addMarkAll. In from-job mode, set by newInstance with a list, the given jobs are drawn once
 * and the camera is fitted to them. lat_now/lng_now, the accumulated mapItemArrayList and the
 * companion's isFromJob and fromJobList are shared state, and newInstance must set the companion
 * values before the fragment builds its view.
 */
package dorvovia.app1111.view.Search.Map

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.utils.BaseUtils
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.geocode.LatLngInfo
import com.lorderel.function.connect.ResultHttpData
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

import dorvovia.app1111.R
import dorvovia.app1111.Data.JobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.MapListListener
import dorvovia.app1111.InterViewCallback.MapSelectFilterCallBack
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.ActivitySheetManager
import dorvovia.app1111.view.JobAdapter
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.Data.JobMapItem
import dorvovia.app1111.view.Search.SearchAdapter.CompanyListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself for the map through getMapAsync and as the MapListListener of the job detail
 * page it opens. The mode is read from the companion's isFromJob each time checkFrom runs, not
 * stored per instance.
 */
class MapJobFragment  // Required empty public constructor
    : SearchBaseFragment(), OnMapReadyCallback, MapListListener {
    // Holds the root view returned by setCollectMenu, not the one first inflated; onResume looks
    // up the title bar through it.
    private var mView: View? = null
    private var adapter: CompanyListRecycleAdapter? = null

    private var mGoogleMap: GoogleMap? = null
    private var mMapFragment: SupportMapFragment? = null

    // Resume guid from OnResumeSelect; while isResume is true, jobMapInfo re-sends it on every
    // camera rest so panning reloads resume-matched jobs.
    private var mResumeGuid: String = ""
 
    // Markers gathered across successive queries. fromTypeMapItem drops new jobs whose positionID
    // is already here, so a keyword, filter, resume or location change resets it so that earlier
    // markers do not hide new results.
    private var mapItemArrayList: ArrayList<JobMapItem>? = ArrayList()
    // Latest API result, or a copy of fromJobList in from-job mode; fromTypeMapItem builds markers
    // from it.
    private var jobList: ArrayList<JobData>? = ArrayList()
    private var companyList: ArrayList<CompanyData>? = ArrayList()
    // Jobs of the tapped cluster or marker, shown in the list; collect, read and application-box
    // changes resubmit this same list.
    private val mClusterJobArrayList: ArrayList<JobData> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var mAdapter: JobAdapter? = null
    private var mRecyclerViewlayout: LinearLayout? = null
    // Main-looper handler so the one-second reset in dontGetNewData runs on the UI thread.
    private val handler = Handler(Looper.getMainLooper())
    // When true, camera rests query by resume (setJobResume) instead of by filter or work type.
    private var isResume = false
 
    private var mSearchcount: TextView? = null
    // Provider flags refreshed by checkLocProvide before each location read or update request.
    private var bProvideLocNet = false
    private var bProvideLocGps = false
 
    // True until the first addMarkAll, so the first batch in browse mode also fits the camera to
    // its markers.
    private var loadMap = true
    // Centre sent with every query. It is updated by camera rests, geocoding, filter options and
    // device location; jobMapInfo and jobMapInfoSuccess treat 0.0 as no position.
    private var lat_now = 25.0516701
 
    private var lng_now = 121.5603696
    // While true, camera rests are ignored. dontGetNewData sets it for one second so moves made by
    // the code or by a cluster tap do not start a reload.
    private var isShowMarker = false
    // Used only in browse mode. Each rest stores the new target as the query centre and reloads
    // through jobMapInfo.
    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        if (isShowMarker) {
            return@OnCameraIdleListener
        }
        val position = mGoogleMap!!.cameraPosition
        lat_now = position.target.latitude
        lng_now = position.target.longitude
        jobMapInfo()
    }
 

    private var locationManager: LocationManager? = null
    // Last known device position from lastLocation or locationListener; null until one is found.
    // location() and gpsData only move the camera when it is set.
    private var now_loc: LatLng? = null
 

    private var mBottomLayout: RelativeLayout? = null
    private var mBottomSheetBehaviour: BottomSheetBehavior<View>? = null
 
    // Filter last applied in onSelectFilterSuccess; checkFilter and mapData read it to choose the
    // query.
    private var mSearchData: SearchData? = null
    // Passed back to MapFilterFragment.newInstance so the filter page opens with the previous
    // choice.
    private var filterSearchData: SearchData? = null
    // Read from DataManager MAP_FILTER_DATA on a keyword callback and passed to the keyword page
    // when it is opened again.
    private var keywordSearchData: SearchData? = null

    private var mapKeyword: TextView? = null
    private var btClear: ImageView? = null
 
    // Created in mapHandle, so it is null until the map is ready; clearMark uses safe calls for
    // that reason.
    private var mClusterManager: ClusterManager<JobMapItem>? = null
 
    // Sent as the duty list in the work-type query; set from the filter's dutyCodeListString.
    private var selectedDutyStr = "" // 依職務搜尋
    // Sent as a string with both query kinds; onSelectFilterSuccess stores 1 when the filter's
    // type is 0.
    private var jobType = 23

    private var collectCount: TextView? = null

    // Registered on MapKeywordSearchFragment or MapFilterFragment just before that page opens;
    // those pages report the user's choice back through it.
    private val mapSelectFilterCallBack: MapSelectFilterCallBack =
        object : MapSelectFilterCallBack {
            // A keyword that arrives with coordinates moves the camera at zoom 14, and the camera
            // rest that follows starts the query. A keyword without coordinates is geocoded first.
            override fun OnKeyWordCallBack(lat: Double, lng: Double, keyword: String) {
                isResume = false
                keywordSearchData =
                    dataManager.getData(DataManagerKey.MAP_FILTER_DATA) as? SearchData
                mapKeyword!!.text = keyword
                btClear!!.visibility =
                    if (mapKeyword!!.text.toString().trim().isEmpty()) View.GONE else View.VISIBLE
                // Clearing reopens the keyword page with the same stored data; here this is the
                // callback object itself, so it registers itself again.
                btClear!!.setOnClickListener { view ->
                    mapKeyword!!.text = ""
                    btClear!!.visibility = View.GONE
                    MapKeywordSearchFragment.addMapSelectFilterCallBack(this)
                    gotoNextPage(
                        MapKeywordSearchFragment.newInstance(keywordSearchData),
                        null,
                        true
                    )
                }
                // A new marker list keeps the coming results from being dropped as duplicates of
                // the old markers.
                mapItemArrayList = ArrayList()
                // Either value at exactly 0.0 counts as no coordinates; for example lat 25.0 with
                // lng 0.0 still goes to geocoding.
                if (lat == 0.0 || lng == 0.0) {
                    getMapInfoFromAddress(keyword)
                } else {
                    val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        LatLng(lat, lng), 14f
                    )
                    mGoogleMap?.moveCamera(update)
                }
            }

            // Hides the list, drops old jobs and markers, and stores the filter.
            // onSelectFilterSuccess then moves the camera, and the rest that follows queries with
            // the new mSearchData.
            override fun OnFilterCallBack(data: SearchData) {
                setResultLayoutShow(false)
                mapItemArrayList = ArrayList()
                jobList = ArrayList()
                isResume = false
                filterSearchData = data
                onSelectFilterSuccess(data)
            }

            // Switches to resume mode and queries at once at the current centre. The filter state
            // is replaced by an empty SearchData, so the filter page opens blank.
            override fun OnResumeSelect(guid: String) {
                setResultLayoutShow(false)
                filterSearchData = SearchData()
                mapItemArrayList = ArrayList()
                isResume = true
                mResumeGuid = guid
                setJobResume(guid)
            }

            // Only updates the shown text; no search or camera move follows.
            override fun onSearchBarCallback(keyword: String) {
                mapKeyword!!.text = keyword
            }
        }

    // Both modes inflate the same layout. Browse mode wires the keyword bar, back icon and
    // location updates; from-job mode sets the title and copies the passed jobs. The map is then
    // requested asynchronously, and onMapReady continues the setup in mapHandle.
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.view_map_new, container, false)
        // Initializes the maps library before BitmapDescriptorFactory is used for marker icons.
        MapsInitializer.initialize(baseActivity)
        // "location" is the value of Context.LOCATION_SERVICE.
        locationManager = baseActivity.getSystemService("location") as LocationManager

        // Later lookups and the returned view use what setCollectMenu returns.
        mView = setCollectMenu(mView, container, inflater, -1)
        mView?.findViewById<ImageView>(R.id.action_mode_switch)?.visibility =
            View.GONE
        if (!checkFrom()) {
            val keywordLayout =
                mView?.findViewById<RelativeLayout>(R.id.map_filter_keyword_layout)
            mapKeyword = mView?.findViewById(R.id.map_filter_keyword)
            btClear = mView?.findViewById(R.id.remove_keyword)
            val iv_back: ImageView? = mView?.findViewById(R.id.ic_back)
            // With an empty keyword this leaves the page. Otherwise it clears the keyword, hides
            // the list and recentres; without location permission it clears the markers and count
            // and shows a warning. handleOnBackPressed follows the same steps.
            iv_back?.setOnClickListener { view: View? ->
                if (mapKeyword?.text.toString().trim().isEmpty()) {
                    gotoBack()
                } else {
                    setResultLayoutShow(false)
                    btClear?.visibility = View.GONE
                    mapKeyword?.text = ""
                    if (!Utils.checkLocationPermission(activity)) {
                        clearMark()
                        mSearchcount!!.text = ""
                        val msg = baseActivity.resources.getString(R.string.permission_location_no_granted_loc)
                        showBaseSnackBar(msg, SnackBarType.WARNING)
                    } else {
                        location()
                    }
                }
            }

            keywordLayout?.visibility = View.VISIBLE
            keywordLayout?.setOnClickListener {
                // The callback must be registered before the page opens so the keyword page can
                // report back to this instance.
                MapKeywordSearchFragment.addMapSelectFilterCallBack(mapSelectFilterCallBack)
                gotoNextPage(MapKeywordSearchFragment.newInstance(keywordSearchData), null, true)
            }
            // Location updates run only in browse mode; onResume starts them again after onPause
            // removes them.
            startLocUpdate()
        } else {
            val titleName = mView?.findViewById<TextView>(R.id.title_name)
            if (isFromJob) {
                titleName?.text = getString(R.string.title_detail_map_job)
            } else {
                titleName?.text = getString(R.string.title_detail_map_com)
            }
            // Copies into a new list, so replacing jobList later leaves the static fromJobList
            // unchanged for a rebuilt view.
            if (fromJobList != null && fromJobList!!.size != 0) {
                jobList = ArrayList()
                (jobList as ArrayList<JobData>).addAll(fromJobList!!)
            }
        }
        // Finds the count, list container and bottom layout that setMap, addMarkAll and
        // setResultLayoutShow reach through !!.
        setupOtherView(mView!!)
        mMapFragment =
            childFragmentManager.findFragmentById(R.id.mapValueLayout) as SupportMapFragment?
        if (mMapFragment != null) {
            // A BadParcelableException while restoring the map's saved state makes the page close
            // instead of showing a broken map.
            try {
                mMapFragment!!.onCreate(savedInstanceState)
                mMapFragment!!.getMapAsync(this)
            } catch (e: BadParcelableException) {
                e.printStackTrace()
                gotoBack()
            }
        }
        // Sets up the sheet behaviour only after setupOtherView has found bottomlayout.
        setBottomSheet(mView!!)

        // 彈窗提示活動
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            ActivitySheetManager.checkAndDisplayActivitySheetDialog(
                this@MapJobFragment,
                JobActivityViewKey.TAB_PAGE_MAP
            )
        }
        return mView
    }

    // Finds the views shared by both modes and wires the location and filter buttons; the title
    // bar is hidden in from-job mode.
    private fun setupOtherView(parent: View) {
        val titleBar: LinearLayout = parent.findViewById(R.id.titleView)
        titleBar.visibility = if (checkFrom()) View.GONE else View.VISIBLE
        mSearchcount = parent.findViewById(R.id.map_search_count)
        val iv_mylocation = parent.findViewById<ImageButton>(R.id.map_mylocation_button)
        val filterBtn = parent.findViewById<LinearLayout>(R.id.map_filter_btn)
        mBottomLayout = parent.findViewById(R.id.bottomlayout)
        collectCount = parent.findViewById(R.id.collect_count)
        iv_mylocation.setOnClickListener { v: View? -> location() }
        filterBtn.setOnClickListener {
            // Setting IS_MAP_FRAGMENT to false marks that another page sits above this one;
            // handleOnBackPressed reads it and onResume sets it back to true.
            DataManager.getInstance(context).setData(DataManagerKey.IS_MAP_FRAGMENT, false)
            MapFilterFragment.addMapSelectFilterCallBack(mapSelectFilterCallBack)
            gotoNextPage(MapFilterFragment.newInstance(filterSearchData), null, true)
        }
        mRecyclerViewlayout = parent.findViewById(R.id.map_recycler_layout)
    }

    // Reads the companion flag, so the last newInstance call decides the mode for every instance.
    private fun checkFrom(): Boolean {
        return isFromJob
    }

    // Adds a suffix to the keyword before geocoding it. The listed names each get one of two
    // suffixes. Otherwise, a name whose last character is one of the city or county markers gets
    // one suffix, and a name ending in a township, town or area marker gets another; names of one
    // character get none. The city and county check runs first, so a name that matches both only
    // keeps the second suffix. The lookup runs on a background thread while the progress view is
    // shown, and an empty result leaves the camera where it is.
    private fun getMapInfoFromAddress(adr: String) {
        // Does nothing before onMapReady has stored the map, so early keyword callbacks give no
        // camera move.
        if (mGoogleMap != null) {
            showProgressView()
            var sZoneName = ""
            if (adr == getString(R.string.taipel) || adr == getString(R.string.newtaipel) || adr == getString(
                    R.string.keelong,
                ) || adr == getString(R.string.hsinchu) || adr == getString(R.string.taichung) || adr == getString(
                    R.string.chiayi,
                ) || adr == getString(R.string.tainan) || adr == getString(R.string.kaohsiung)
            ) {
                sZoneName = baseActivity.getString(R.string.city_hill)
            }
            if (adr == getString(R.string.ilan) || adr == getString(R.string.taoyuan) || adr == getString(
                    R.string.miaoli,
                ) || adr == getString(R.string.nantou) || adr == getString(R.string.changhua) || adr == getString(
                    R.string.yunlin,
                ) || adr == getString(R.string.pingtung) || adr == getString(R.string.hualien) || adr == getString(
                    R.string.taito,
                ) || adr == getString(R.string.penghu) || adr == getString(R.string.jinmen) || adr == getString(
                    R.string.renkko,
                )
            ) {
                sZoneName = baseActivity.getString(R.string.city_gover)
            }
            if (sZoneName == "" && adr.length > 1) {
                if (adr.subSequence(adr.length - 1, adr.length) == getString(R.string.city) || adr.subSequence(
                        adr.length - 1,
                        adr.length,
                    ) == getString(R.string.county)
                ) {
                    sZoneName = baseActivity.getString(R.string.government)
                }
                if (adr.subSequence(adr.length - 1, adr.length) == getString(R.string.township) || adr.subSequence(
                        adr.length - 1,
                        adr.length,
                    ) == getString(R.string.town) || adr.subSequence(adr.length - 1, adr.length) == getString(
                        R.string.area,
                    )
                ) {
                    sZoneName = baseActivity.getString(R.string.office)
                }
            }
            val baseUtils = BaseUtils.getUtils(baseActivity)
            // Context and utils are captured on the main thread before the work switches to the IO
            // dispatcher.
            val appContext = requireContext()
            // Uses the fragment's lifecycleScope, so the lookup is cancelled when the fragment is
            // destroyed, not when its view is destroyed.
            lifecycleScope.launch {
                val l: List<Address>? = withContext(Dispatchers.IO) {
                    baseUtils.addressToLatLon(adr + sZoneName, appContext)
                }
                dismissProgressView()
                // Only the first geocoded address is used.
                if (l != null && l.size > 0) {
                    val info = LatLngInfo(l[0].latitude, l[0].longitude)
                    lat_now = info.latitude
                    lng_now = info.longitude
                    val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        LatLng(lat_now, lng_now), 15f
                    )
                    // In browse mode the camera rest after this move starts a query at the new
                    // point, unless isShowMarker is set.
                    mGoogleMap!!.moveCamera(update)
                }
            }
        }
    }

    /**
     * 各項目基本資料
     */
    private fun jobMapInfo() {
        setResultLayoutShow(false)

        if (lat_now == 0.0) {
            return
        }

        if (lng_now == 0.0) {
            return
        }
        if (isResume) {
            setJobResume(mResumeGuid)
            return
        }

        mapData()
    }

    // Runs after a successful query. A 0.0 coordinate shows the GPS error snack and leaves the old
    // markers in place; otherwise the markers are rebuilt.
    private fun jobMapInfoSuccess() {
        if (lat_now == 0.0 || lng_now == 0.0) {
            val msg = getString(R.string.Msg_GpsError)
            showBaseSnackBar(msg)
            return
        }
        setMap()
    }

    /**
     * 清除標籤
     */
    private fun clearMark() {
        mClusterManager?.clearItems()
        mClusterManager?.cluster()
    }
 

    /**
     * 執行個人化地圖初始化
     */
    private fun mapHandle(mGoogleMap: GoogleMap) {
        try {
            this.mGoogleMap = mGoogleMap
            mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            this.mGoogleMap!!.uiSettings.isMyLocationButtonEnabled = false
            this.mGoogleMap!!.uiSettings.isMapToolbarEnabled = false
            mClusterManager = ClusterManager(baseActivity, this.mGoogleMap)
            val clusterRenderer: DefaultClusterRenderer<JobMapItem> = JobMapRenderer(
                baseActivity,
                this.mGoogleMap,
                mClusterManager,
            )
            clusterRenderer.setAnimation(true)
            mClusterManager!!.renderer = clusterRenderer

            this.mGoogleMap!!.setOnMarkerClickListener(mClusterManager)

            if (!checkFrom()) {
                this.mGoogleMap!!.setOnCameraIdleListener(cameraIdleListener)
                gpsData()
            } else {
                this.mGoogleMap!!.setOnCameraIdleListener(mClusterManager)
                setMap()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 取得定位資訊
     */
    private fun gpsData() {
        // Asks for permission with request code 5 when it is missing; onRequestPermissionsResult
        // calls this method again once both results are granted. With a known position the camera
        // goes to zoom 15 and the location marker is added.
        try {
            if (Utils.checkHasMyLocationPermission(baseActivity)) {
                lastLocation()
            } else {
                ActivityCompat.requestPermissions(
                    baseActivity,
                    Utils.PERMS_LOCATION,
                    5,
                )
            }
            if (now_loc != null) {
                val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    now_loc!!, 15f
                )
                mGoogleMap!!.moveCamera(update)
                setLocationMarker()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 在目前位置加上定位標記
     */
    private fun setLocationMarker() {
        if (now_loc == null) {
            return
        }
        lat_now = now_loc!!.latitude
        lng_now = now_loc!!.longitude
        mGoogleMap!!.addMarker(
            MarkerOptions().flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.button_position__location_point))
                .anchor(0.5f, 0.5f)
                .position(LatLng(lat_now, lng_now)),
        )
    }

    /**
     * 取得前次位置資訊
     */
    @SuppressLint("MissingPermission")
    private fun lastLocation() {
        if (Utils.checkLocationPermission(activity)) {
            checkLocProvide()
            now_loc = null
            if (bProvideLocGps) {
                val location = locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                if (location != null) {
                    now_loc = LatLng(location.latitude, location.longitude)
                    lat_now = now_loc!!.latitude
                    lng_now = now_loc!!.longitude
                    return
                }
            }
            if (bProvideLocNet) {
                val location: Location? = locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (location != null) {
                    now_loc = LatLng(location.latitude, location.longitude)
                    lat_now = now_loc!!.latitude
                    lng_now = now_loc!!.longitude
                }
            }
        }
    }

    /**
     * 定位我的位置 or 清除選取範圍
     */
    private fun location() {
        if (now_loc != null && mapItemArrayList != null && mapItemArrayList!!.size != 0) {
            mapItemArrayList = ArrayList()
        }
        if (now_loc != null) {
            val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
                now_loc!!, 17f
            )
            mGoogleMap?.animateCamera(update)
        } else {
            lastLocation()
        }
    }

    /**
     * 檢查Location provide
     */
    private fun checkLocProvide() {
        bProvideLocNet = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        bProvideLocGps = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * 畫面設定
     */
    private fun setMap() {
        mRecyclerViewlayout!!.visibility = View.GONE
        clearMark()
        addMarkAll()
    }

    @SuppressLint("MissingPermission")
    private fun startLocUpdate() {
        // Asks for updates every 1000 ms with no minimum distance from each enabled provider. The
        // listener only updates now_loc and does not move the camera. onPause removes the updates,
        // and onResume starts them again in browse mode.
        if (Utils.checkLocationPermission(activity)) {
            // Providers are read again on every call, so a provider switched on while paused is
            // used after onResume.
            checkLocProvide()
            if (bProvideLocGps) {
                locationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000L,
                    0f,
                    locationListener!!,
                )
            }
            if (bProvideLocNet) {
                locationManager!!.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    1000L,
                    0f,
                    locationListener!!,
                )
            }
        }
    }

    // Assigned when the fragment is constructed, so the !! in startLocUpdate always finds it. It
    // only records the position; the camera follows only when location() is called.
    private val locationListener: LocationListener? = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            now_loc = LatLng(location.latitude, location.longitude)
        }
    }

    // Called back by the job detail page registered in handleJobItemClick. It refreshes the
    // collect count and rebuilds the list rows so collect, read and application-box flags changed
    // there show here.
    override fun onMapListListener() {
        val c: CharSequence? = collectCount!!.text
        showCollectCount(collectCount)
        if (recyclerView != null && recyclerView!!.adapter != null) {
            mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
        }
    }

    /**
     * Adds markers to the map, clustering items as appropriate.
     */
    private fun addMarkAll() {
        if (jobList == null && companyList == null) {
            return
        }

        // Fitting happens before the items are added; setFromJobMap suppresses reloads so this
        // move does not start another query.
        if (checkFrom() || loadMap) {
            loadMap = false
            setFromJobMap(fromTypeMapItem())
        }

        try {
            // Only jobs not already shown are appended, so the list grows across queries.
            mapItemArrayList!!.addAll(fromTypeMapItem())

            // Every gathered item is added again because setMap's clearMark removed them all.
            for (offsetItem in mapItemArrayList!!) {
                mClusterManager!!.addItem(offsetItem)
            }

            // The count is the total of gathered markers, not the size of the last result.
            mSearchcount!!.text = mapItemArrayList!!.size.toString()
            mClusterManager!!.cluster()
            // Past 1250 the list is emptied after drawing. For example, 1200 shown plus 100 new
            // gives 1300 on screen, and the next setMap shows only the following result.
            if (mapItemArrayList!!.size > 1250) {
                mapItemArrayList = ArrayList()
            }
        } catch (e: Exception) {
            e.stackTrace
        } finally {
            dismissProgressView()
        }

        // Regroups the items at the current zoom to find each cluster marker's size. It draws
        // every cluster marker as normal with its count, the tapped one as focused, and all single
        // markers as normal. It then blocks reloads for a second and fills the list with the
        // cluster's jobs. Returning true consumes the tap, so the map's default tap handling does
        // not run.
        mClusterManager!!.setOnClusterClickListener { cluster: Cluster<JobMapItem> ->
            val sData = (mClusterManager!!.clusterMarkerCollection.markers)
            val cData = (mClusterManager!!.markerCollection.markers)
            val zoom = mGoogleMap!!.cameraPosition.zoom
            val clusters: MutableSet<out Cluster<JobMapItem>> =
                mClusterManager!!.algorithm.getClusters(zoom)
            try {
                // 設定其他cluster marker 為 normal
                for (sD in sData) {
                    for (otherCluster in clusters) {
                        // Markers are matched to clusters by equal position, since the marker
                        // collection holds no cluster reference.
                        if (otherCluster.position == sD.position) {
                            sD.setIcon(
                                BitmapDescriptorFactory.fromBitmap(
                                    getClusterIconGen(
                                        false,
                                        otherCluster.size,
                                    ),
                                ),
                            )
                        }
                    }
                    // focus現在selected cluster marker
                    if (sD.position == cluster.position) {
                        sD.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                getClusterIconGen(
                                    true,
                                    cluster.size,
                                ),
                            ),
                        )
                    }
                }

                // 設定其他single marker 為 normal
                for (cD in cData) {
                    cD.setIcon(BitmapDescriptorFactory.fromBitmap(getClusterIconGen(false, 1)))
                }
                // Prevents a camera move just after the tap from calling jobMapInfo, which would
                // hide the list that is about to open.
                dontGetNewData()

                // cluster type条设定刷新Adapter
                setClusterType(cluster.items)
            } catch (e: Exception) {
                e.stackTrace
            }
            true
        }
        // Like the cluster tap, except that only the tapped single marker is drawn as focused with
        // count 1 and the list gets just that one job; reloads are not blocked here.
        mClusterManager!!.setOnClusterItemClickListener { mapItem ->
            val zoom = mGoogleMap!!.cameraPosition.zoom
            val cData = (mClusterManager!!.markerCollection.markers)
            val sData = (mClusterManager!!.clusterMarkerCollection.markers)
            val clusters: MutableSet<out Cluster<JobMapItem>> =
                mClusterManager!!.algorithm.getClusters(zoom)
            try {
                // 設定其他cluster marker 為 normal
                for (sD in sData) {
                    for (otherCluster in clusters) {
                        if (otherCluster.position == sD.position) {
                            sD.setIcon(
                                BitmapDescriptorFactory.fromBitmap(
                                    getClusterIconGen(
                                        false,
                                        otherCluster.size,
                                    ),
                                ),
                            )
                        }
                    }
                }
                // focus現在selected single marker
                for (cD in cData) {
                    if (cD.position == mapItem.position) {
                        cD.setIcon(BitmapDescriptorFactory.fromBitmap(getClusterIconGen(true, 1)))
                    } else {
                        cD.setIcon(
                            BitmapDescriptorFactory.fromBitmap(
                                getClusterIconGen(
                                    false,
                                    1,
                                ),
                            ),
                        )
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
            setSingleClusterType(mapItem!!)
            true
        }
    }

    /**
     * Ignore camera-idle reloads for one second
     */
    private fun dontGetNewData() {
        // Each call posts its own reset, so overlapping calls end at the earliest timer; calls at
        // 0 s and 0.5 s clear the flag at 1.0 s.
        isShowMarker = true
        handler.postDelayed({ isShowMarker = false }, 1000L)
    }

    /**
     * 當更新
     */
    private fun fromTypeMapItem(): ArrayList<JobMapItem> {
        // create mapItem
        val newItemArray = ArrayList<JobMapItem>()
        for (jobData in jobList!!) {
            if (jobData.xPoint != null && jobData.xPoint.isNotEmpty() && jobData.yPoint != null && jobData.yPoint.isNotEmpty()) {
                // 搜索經緯度有出現0的狀態 則不添加在地圖上
                val x = jobData.xPoint.toDouble()
                val y = jobData.yPoint.toDouble()
                if (x > 1 && y > 1) {
                    newItemArray.add(
                        JobMapItem(
                            x,
                            y,
                            jobData.position,
                            jobData.companyName,
                            jobData,
                        ),
                    )
                }
            }
        }
        try {
            //判斷重複Data
            val newArray = ArrayList(newItemArray)
            for (oldData: JobMapItem in mapItemArrayList!!) {
                for (newData: JobMapItem in newArray) {
                    if (oldData.jobData.positionID == newData.jobData.positionID) {
                        newItemArray.remove(newData)
                    }
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        return newItemArray
    }

    /**
     * 關閉BottomSheet
     */
    private fun setBottomSheet(v: View) {
        try {
            val displayMetrics = DisplayMetrics()
            baseActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)

            mBottomSheetBehaviour = BottomSheetBehavior.from<View>(v.findViewById(R.id.bottomlayout))
            if (mBottomSheetBehaviour != null) {
                mBottomSheetBehaviour!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (mBottomSheetBehaviour != null) {
                mBottomSheetBehaviour!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 產開Card 資訊
     */
    private fun setResultLayoutShow(showResultList: Boolean) {
        mRecyclerViewlayout!!.visibility = View.VISIBLE
        val slideUp = AnimationUtils.loadAnimation(baseActivity, R.anim.slide_up)
        val slideDown = AnimationUtils.loadAnimation(baseActivity, R.anim.slide_down)
        try {
            if (showResultList) {
                val displayMetrics = DisplayMetrics()
                baseActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val screenHeight = displayMetrics.heightPixels

                val smallPos = screenHeight / 18
                val largePos = screenHeight / 5
                mBottomSheetBehaviour!!.peekHeight = smallPos + largePos
                mBottomSheetBehaviour!!.state = BottomSheetBehavior.STATE_COLLAPSED

                mBottomLayout!!.startAnimation(slideUp)
                mBottomLayout!!.visibility = View.VISIBLE
            } else {
                mBottomLayout!!.animation = slideDown
                mBottomLayout!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }
    
    // Only runs when the user is logged in with user data; otherwise nothing loads. An empty guid
    // or "all" sends an empty resume guid, and the result arrives in onResult under the RESUMES
    // tag.
    private fun setJobResume(selectedGuid: String) {
        if (isLogin() && getUserData() != null) {
            showProgressView()
            var resumeGuid = ""
            if (selectedGuid.isNotEmpty() && selectedGuid != "all") {
                resumeGuid = selectedGuid
            }
            ApiManager.getInstance().getMapJobByResume(
                ApiAction.API_JOB_ACTION_MAP_JOB_BY_RESUMES, lat_now.toString(), lng_now.toString(),
                userId, resumeGuid, this,
            )
        }
    }

    /**
     * 篩選條件選定後移動地圖
     */
    private fun onSelectFilterSuccess(data: SearchData?) {
        if (data == null) {
            return
        }
        LatLng(lat_now, lng_now)
        try {
            val optionList = checkDataType(data)
            // A type of 0 is stored as 1; any other type is sent as it is.
            jobType = if (data.type == 0) 1 else data.type
            selectedDutyStr = data.dutyCodeListString
            for (option in optionList) {
                if (option.lat != null && option.lng != null) {
                    lat_now = option.lat.toDouble()
                    lng_now = option.lng.toDouble()
                }
            }
            // A single area geocodes its nameA, unless it is either of the two island-wide names,
            // which use the joined name list. Several areas geocode an empty string.
            if (data.areaList != null && data.areaList.size != 0) {
                getMapInfoFromAddress(
                    if (data.areaList.size == 1) {
                        if (data.areaList[0].nameC != baseActivity.getString(R.string.taiwan) &&
                            data.areaList[0].nameC != baseActivity.getString(R.string.taiwan_other)
                        ) {
                            data.areaList[0].nameA
                        } else {
                            data.getAreaNameListString("")
                        }
                    } else {
                        ""
                    },
                )
            }
            // The geocoding runs in a coroutine, so its camera move lands after this animation and
            // replaces its target.
            mSearchData = data
            val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(
                LatLng(lat_now, lng_now), 14f
            )
            mGoogleMap!!.animateCamera(update)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * 取得第一個有資料的地點選項清單
     */
    private fun checkDataType(data: SearchData): ArrayList<BaseOptionType> {
        val optionList = ArrayList<BaseOptionType>()
        try {
            if (data.mrtList.isNotEmpty()) {
                optionList.addAll(data.mrtList)
                return optionList
            }
            if (data.schoolList.isNotEmpty()) {
                optionList.addAll(data.schoolList)
                return optionList
            }
            if (data.trainList.isNotEmpty()) {
                optionList.addAll(data.trainList)
                return optionList
            }
            if (data.businList.isNotEmpty()) {
                optionList.addAll(data.businList)
            }
            return optionList
        } catch (e: Exception) {
            e.stackTrace
            return optionList
        }
    }

    /**
     * 獲取API 結果
     *
     * @param data
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data != null && data.rtnCode == 200) {
            when (data.tag) {
                ApiAction.API_JOB_ACTION_MAP_JOB_BY_WORKTYPE, ApiAction.API_JOB_ACTION_MAP_JOB_BY_RESUMES, ApiAction.API_JOB_ACTION_MAP_JOB_BY_FILTER -> try {
                    dismissProgressView()
                    if (data.rtnData != null) {
                        val results = data.rtnData as Array<JobData>
                        jobList = ArrayList(listOf(*results))
                        jobMapInfoSuccess()
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        } else if (data != null && data.rtnCode == -2) {
        } else {
            dismissProgressView()
            val msg = baseActivity.resources.getString(R.string.no_search_map_item)
            showBaseSnackBar(msg, SnackBarType.WARNING)
            mapItemArrayList = ArrayList()
            setMap()
        }
    }

    /*
     * Move the camera so all items are in view
     * */
    private fun setFromJobMap(newItemArray: ArrayList<JobMapItem>) {
        if (!newItemArray.isEmpty()) {
            val builder = LatLngBounds.Builder()

            for (m in newItemArray) {
                builder.include(m.position)
            }

            val bounds = builder.build()
            val widthPixels = resources.displayMetrics.widthPixels
            val heightPixels = resources.displayMetrics.heightPixels

            dontGetNewData()
            val update = CameraUpdateFactory.newLatLngBounds(
                bounds,
                widthPixels,
                heightPixels,
                (widthPixels * 0.1).toInt(),
            )

            mGoogleMap!!.moveCamera(update)
        }
    }

    // Fires once the map is loaded, after getMapAsync in onCreateView.
    override fun onMapReady(googleMap: GoogleMap) {
        mapHandle(googleMap)
    }

    // A missing IS_MAP_FRAGMENT counts as true. When it is false, back only resets the flag and
    // leaves. When it is true, back either leaves (empty keyword) or clears the keyword, as the
    // back icon does.
    override fun handleOnBackPressed() {
        val isMapFragment = DataManager.getInstance(context).getData(DataManagerKey.IS_MAP_FRAGMENT) as Boolean?
        val showMapPage: Boolean
        if (isMapFragment != null) {
            showMapPage = DataManager.getInstance(context).getData(DataManagerKey.IS_MAP_FRAGMENT) as Boolean
        } else {
            showMapPage = true
        }
        if (showMapPage) {
            if (mapKeyword == null || mapKeyword!!.text.toString().trim().isEmpty()) {
                gotoBack()
            } else {
                setResultLayoutShow(false)
                btClear!!.visibility = View.GONE
                mapKeyword!!.text = ""
                if (!Utils.checkLocationPermission(activity)) {
                    clearMark()
                    mSearchcount!!.text = ""
                    val msg =
                        baseActivity.resources.getString(R.string.permission_location_no_granted_loc)
                    showBaseSnackBar(msg, SnackBarType.WARNING)
                } else {
                    location()
                }
            }
        } else {
            DataManager.getInstance(context).setData(DataManagerKey.IS_MAP_FRAGMENT, true)
            gotoBack()
        }
    }

    // Needs at least two results, with the first two granted; only request code 5 then retries
    // gpsData. Any denial shows the warning, whatever the request code.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                5 -> gpsData()
                else -> {}
            }
        } else {
            val msg =
                baseActivity.resources.getString(R.string.permission_location_no_granted_loc)
            showBaseSnackBar(msg, SnackBarType.WARNING)
        }
    }

    /**
     * 設定ClusterMap group type RecycleAdapter
     */
    private fun setClusterJobDataRecycleView(newItemArray: ArrayList<JobData>) {
        try {
            mAdapter = JobAdapter(
                R.color.blue_color,
                R.color.blue_color,
                R.color.list_read_background,
                { jobViewData ->
                    newItemArray.firstOrNull { it.positionID == jobViewData.jobId }?.let {
                        handleJobItemClick(it)
                    }
                },
                { jobViewData ->
                    handleJobCollectIconClick(jobViewData)
                },
                { jobViewData ->
                    handleApplicationBoxButtonClick(jobViewData)
                }
            )
            setNewRecycler(mAdapter!!)
            mAdapter?.submitList(convertToSimilarJobViewData(newItemArray))
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    // Loads read ids from the local "DBJob" table on every call. Each row is flagged as collected,
    // read or in the application box; an id that is not numeric passes null to the application-box
    // check.
    private fun convertToSimilarJobViewData(dataList: ArrayList<JobData>): ArrayList<JobViewData> {
        val readIds = localSQLiteManager.loadReadData("DBJob").map { it.readId }
        return ArrayList(
            dataList.map { jobData ->
                JobViewData(
                    jobData.positionID,
                    jobData.position,
                    jobData.companyName,
                    jobData.district,
                    jobData.salary,
                    jobData.isRemind,
                    jobData.isRinitiative,
                    JobCollectHelper.INSTANCE.collectJobIds.contains(jobData.positionID),
                    readIds.contains(jobData.positionID),
                    ApplicationBoxDataHolder.INSTANCE.containsJobId(jobData.positionID.toIntOrNull()),
                    jobData.handpickedUrl,
                    jobData.salaryCommit,
                    jobData.role,
                    jobData.fastOnJobTime,
                )
            },
        )
    }

    // Marks that a page is above this one and registers this fragment so the detail page can call
    // onMapListListener.
    private fun handleJobItemClick(jobData: JobData) {
        DataManager.getInstance(context).setData(DataManagerKey.IS_MAP_FRAGMENT, false)
        val fragment = JobDetailPageFragment()
        fragment.setJobData(jobData)
        fragment.setMapListLintener(this)
        gotoNextPage(fragment, null, true)
    }

    // Logged in, a collected job is uncollected and any other job is collected; on success the
    // count and list are refreshed. Logged out, IS_FROM_JOB_LIST is set and the login page opens.
    private fun handleJobCollectIconClick(jobViewData: JobViewData) {
        if (isLogin()) {
            val jobId = jobViewData.jobId
            if (jobViewData.isCollect) {
                JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobId) { isSuccess: Boolean ->
                    if (isSuccess) {
                        collectCount?.let { showCollectCount(it) }
                        mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
                        JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                    }
                }
                return
            }
            JobCollectHelper.INSTANCE.collectJob(baseActivity, jobId) { isSuccess: Boolean, message: String? ->
                if (isSuccess) {
                    collectCount?.let { showCollectCount(it) }
                    mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
                    showFavoriteSnackbar(message ?: "")
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
            return
        }
        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_FROM_JOB_LIST, true)
        gotoNextPage(LoginFragment())
    }

    // Logged out goes to login. Otherwise the job's current box state is passed with two
    // callbacks: the first adds the id to the holder on success, the second removes it, and each
    // rebuilds the list.
    private fun handleApplicationBoxButtonClick(jobViewData: JobViewData) {
        if (!isLogin()) {
            gotoNextPage(LoginFragment())
            return
        }
        val jobId = jobViewData.jobId.toInt()
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity,
            jobId,
            jobViewData.isAddToApplicationBox,
            { isSuccess: Boolean, message: String ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                    mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            },
            { isSuccess: Boolean, message: String ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                    mAdapter?.submitList(convertToSimilarJobViewData(mClusterJobArrayList))
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            },
        )
    }

    // The snackbar's action loads the collect folders, showing progress while loading, then opens
    // the folder chooser with them.
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view, message = message) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                this,
                { isLoading: Boolean ->
                    if (isLoading) {
                        showProgressView()
                    } else {
                        dismissProgressView()
                    }
                },
                { folders ->
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, folders)
                },
            )
        }
    }

    // Handles the folder sheet results: moving the job to a chosen folder, opening the new-folder
    // dialog, and creating the named folder; each ends in a favourite snackbar.
    private fun setFragmentResultListener() {
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            { item ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    this,
                    item,
                    { isLoading: Boolean ->
                        if (isLoading) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    { message: String -> showFavoriteSnackbar(message) },
                )
            },
            {
                JobCollectHelper.INSTANCE.showFolderNameInputDialog(this)
            },
            { folderName: String ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    this,
                    folderName,
                    { isLoading: Boolean ->
                        if (isLoading) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    { message: String -> showFavoriteSnackbar(message) },
                )
            },
        )
    }

    /**
     * 設定AdapterData
     */
    private fun setClusterType(c: Collection<JobMapItem>) {
        mClusterJobArrayList.clear()
        for (mapItem in c) {
            mClusterJobArrayList.add(mapItem.jobData)
        }
        setClusterJobDataRecycleView(mClusterJobArrayList)
    }

    private fun setSingleClusterType(mapItem: JobMapItem) {
        mClusterJobArrayList.clear()
        mClusterJobArrayList.add(mapItem.jobData)
        setClusterJobDataRecycleView(mClusterJobArrayList)
    }

    // Puts a new vertical RecyclerView with 8 dp spacing in place of any earlier one, then slides
    // the sheet up.
    private fun setNewRecycler(adapter: JobAdapter) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView = RecyclerView(baseActivity)
        recyclerView!!.layoutManager = layoutManager
        recyclerView?.itemAnimator = DefaultItemAnimator()
        val decoration = SpacesItemDecoration(
            Direction.VERTICAL,
            getDP(8),
            0,
            0,
            getDP(8),
        )
        recyclerView?.addItemDecoration(decoration)
        recyclerView?.adapter = adapter
        //设置RecyclerView划出
        mRecyclerViewlayout?.removeAllViews()
        mRecyclerViewlayout?.addView(recyclerView)

        setResultLayoutShow(true)
    }

    // Forwards the pause to the child map fragment and stops location updates.
    override fun onPause() {
        mMapFragment!!.onPause()
        super.onPause()
        if (locationManager != null && locationListener != null) {
            locationManager!!.removeUpdates(locationListener)
        }
    }

    // Marks this page as on top again, gets a location manager if it has none, and restarts
    // updates only in browse mode.
    override fun onResume() {
        super.onResume()
        mMapFragment!!.onResume()
        DataManager.getInstance(context).setData(DataManagerKey.IS_MAP_FRAGMENT, true)
        if (locationManager == null) {
            locationManager = baseActivity.getSystemService("location") as LocationManager
        }
        if (!checkFrom()) {
            startLocUpdate()
        }
        val titleBar: LinearLayout = mView!!.findViewById(R.id.titleView)
        titleBar.visibility = if (checkFrom()) View.GONE else View.VISIBLE
    }

    // The static fromJobList is kept, so a view made again (back from a page that replaced this
    // one) copies its jobs from it once more in onCreateView.
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Clearing the map also removes the location marker that clearMark leaves.
            jobList = ArrayList()
            companyList = ArrayList()
            mGoogleMap!!.clear()
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    // Empties the static fromJobList once the fragment itself goes, so a later from-job fragment
    // only gets data through newInstance.
    override fun onDestroy() {
        super.onDestroy()
        fromJobList = ArrayList()
    }

    /**
     * 產生勾選設定Icon
     */
    private fun getClusterIconGen(focus: Boolean, count: Int): Bitmap {
        val iconFactory = IconGenerator(baseActivity)
        var icon: Drawable? = null
        if (focus) {
            icon = ContextCompat.getDrawable(baseActivity, R.drawable.button_pin_focus)
        } else {
            icon = ContextCompat.getDrawable(baseActivity, R.drawable.button_pin_normal)
        }
        val textView: TextView = TextView(baseActivity)
        textView.setTextAppearance(baseActivity, R.style.ClusterTextReadStyle)
        textView.id = com.google.maps.android.R.id.amu_text // this is make IconGeneratorMaker setBackgroundIcon to work
        textView.gravity = Gravity.CENTER
        textView.setPadding(0, 0, 0, Utils.getdp(baseActivity, 15f))
        textView.layoutParams = FrameLayout.LayoutParams(
            icon!!.intrinsicWidth,
            icon.intrinsicHeight,
        )
        iconFactory.setContentView(textView)
        iconFactory.setBackground(icon)
        return if (count > 99) {
            iconFactory.makeIcon("99+")
        } else {
            iconFactory.makeIcon(count.toString())
        }
    }

    // Registers the folder result listener once each time a view is created.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener()
    }
    // True when a filter is stored and has any duty codes, trade codes, keyword or a non-zero
    // searchRange; a filter with range 0 and only a keyword still counts.
    private fun checkFilter(): Boolean {
        if (mSearchData == null) return false
        if (mSearchData?.dutyCodeListString?.isNotEmpty() == true) return true
        if (mSearchData?.tradeCodeListString?.isNotEmpty() == true) return true
        if (mSearchData?.searchRange != 0) return true
        if (mSearchData?.keyword?.isNotEmpty() == true) return true
        return false
    }

    // Uses the filter query, with numeric coordinates and the range, when checkFilter passes;
    // otherwise it uses the work-type query with string coordinates and selectedDutyStr. Progress
    // is dismissed in onResult.
    private fun mapData() {
        showProgressView()

        if (checkFilter()) {
            val selectLatLng = LatLng(lat_now, lng_now)
            ApiManager.getInstance().getMapJobListByFilter(
                ApiAction.API_JOB_ACTION_MAP_JOB_BY_FILTER,
                selectLatLng.latitude,
                selectLatLng.longitude,
                jobType.toString(),
                mSearchData?.keyword?: "",
                mSearchData?.dutyCodeListString?: "",
                mSearchData!!.searchRange,
                mSearchData?.tradeCodeListString?: "",
                this
            )
        } else {
            ApiManager.getInstance().getMapJobListByWorkType(
                ApiAction.API_JOB_ACTION_MAP_JOB_BY_WORKTYPE,
                java.lang.Double.toString(lat_now),
                java.lang.Double.toString(lng_now),
                jobType.toString(),
                selectedDutyStr,
                this,
            )
        }
    }

    // Static state shared by all instances; newInstance sets it before the fragment is
    // constructed.
    companion object {
        private var isFromJob: Boolean = false
        private var fromJobList: ArrayList<JobData>? = ArrayList()

        @JvmStatic
        fun newInstance(): MapJobFragment {
            // Leaves fromJobList unchanged; browse mode does not read it.
            isFromJob = false
            return MapJobFragment()
        }

        fun newInstance(fromJobList: ArrayList<JobData>?): MapJobFragment {
            // Stores the caller's list itself, not a copy; onCreateView copies it into jobList.
            MapJobFragment.fromJobList = fromJobList
            isFromJob = true
            return MapJobFragment()
        }

    }
}
