/*
 * Map marker item for the clustering library. It holds a fixed position, plus a title, a snippet
 * and a payload. The constructor used decides whether the payload is a job or a company.
 */
package dorvovia.app1111.view.Search.Data;

import com.lorderel.api.data.JobData.CompanyData;
import com.lorderel.api.data.JobData.JobData;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class JobMapItem implements ClusterItem {
    private final LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private JobData mJobData;
    private CompanyData mComData;

    /**
     * Position only; the title, snippet and both payloads stay null.
     */
    public JobMapItem(double lat, double lng) {
        mPosition = new LatLng(lat, lng);
    }

    /**
     * Sets only the job payload, so getComData returns null for items built this way.
     */
    public JobMapItem(double lat, double lng, String title, String snippet, JobData jobData) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        mJobData = jobData;
    }

    /**
     * Sets only the company payload, so getJobData returns null here; callers can tell the item
     * kind by which getter is non-null.
     */
    public JobMapItem(double lat, double lng, String title, String snippet, CompanyData comData) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        mComData = comData;
    }

    public CompanyData getComData() {
        return mComData;
    }

    public JobData getJobData() {
        return mJobData;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    /**
     * Returns null, so this item gives no z-index of its own.
     */
    @Override
    public Float getZIndex() {
        return null;
    }
}
