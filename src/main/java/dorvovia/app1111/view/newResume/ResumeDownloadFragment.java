/*
 * Lets the user download a resume as a PDF once a consent check box is ticked, saves it to the
 * shared Downloads folder and hands it to a PDF viewer. The download button first checks the box
 * and userData. Below API 29 it then asks for write-storage permission through the launcher
 * registered in onCreate, whose granted callback starts the download; from API 29 it downloads
 * directly. downloadResume sends the user's access token and resumeGuid to the API repository, and
 * its callback writes the response bytes through the createPdf overload for the running API level,
 * then opens the file or shows a failure toast. userData and resumeGuid are read in onCreate,
 * before any click can happen.
 */
package dorvovia.app1111.view.newResume;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.lorderel.api.data.JobData.UserData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.newapi.core.ApiRepository;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;
import com.google.android.material.snackbar.Snackbar;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.extension.UserDataExtensionKt;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

import kotlin.Lazy;

import okhttp3.ResponseBody;

import org.koin.java.KoinJavaComponent;

public class ResumeDownloadFragment extends ResumeBaseFragment {
    /**
     * Bundle key that newInstance writes the GUID under and onCreate reads it back from.
     */
    private static final String RESUME_GUID = "RESUME_GUID";
    /**
     * Koin resolves the repository on the first getValue(), which happens on the first download
     * request.
     */
    private final Lazy<ApiRepository> apiRepository = KoinJavaComponent.inject(ApiRepository.class);
    private UserData userData;
    private String resumeGuid;
    /**
     * Registration has to happen while the fragment is being created, before it is started, so it
     * is done in onCreate and not on click.
     */
    private ActivityResultLauncher<String> downloadResumeLauncher;

    /**
     * From API 29 (Q) the file goes in through MediaStore, so no storage permission is needed. If
     * the insert fails, null is returned and the caller shows the failure toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private Uri createPdf(byte[] byteArray) {
        Uri pdfUri = null;
        // Inserting into the Downloads collection places the file in the shared Downloads folder
        // under the display name set below.
        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, getResumeFileName());
        values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/pdf");
        // insert returns the new entry's content Uri, or null; on null the try block is skipped
        // and null is returned.
        pdfUri = getBaseActivity().getContentResolver().insert(collection, values);
        try {
            if (pdfUri != null) {
                OutputStream outputStream = getBaseActivity().getContentResolver().openOutputStream(pdfUri);
                if (outputStream != null) {
                    outputStream.write(byteArray);
                    outputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A write error returns null instead of the Uri already inserted, so the caller treats
            // it as a failed save.
            return null;
        }
        return pdfUri;
    }

    /**
     * Used below API 29: writes straight into the public Downloads directory, which needs the
     * WRITE_EXTERNAL_STORAGE grant the click handler asks for before this runs.
     */
    @SuppressWarnings("deprecation")
    private Uri createPdf(Context context, byte[] byteArray) {
        File downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File pdfFile = new File(downloadsDirectory, getResumeFileName());

        try {
            FileOutputStream outputStream = new FileOutputStream(pdfFile);
            outputStream.write(byteArray);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write returns null, as on the MediaStore path.
            return null;
        }

        // The "<package>.provider" authority must match a FileProvider declared in the manifest,
        // or this call throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
    }

    /**
     * With an empty access token no request is sent: the progress view is dismissed and the
     * failure toast shown, as for a missing user.
     */
    private void downloadResume(UserData userData) {
        // The progress view is shown before the token check, so both branches must dismiss it.
        showProgressView();
        String access_token = UserDataExtensionKt.getAccessToken(userData);
        if (!TextUtils.isEmpty(access_token)) {
            // Inside the callback the result first goes to onResult, and the progress view is
            // dismissed before the file is written.
            apiRepository.getValue().resumeDownload(access_token, resumeGuid, resultData -> {
                onResult(resultData);
                dismissProgressView();
                try {
                    if (resultData.getRtnCode() == 200) {
                        // rtnData is cast to ResponseBody; a different type throws
                        // ClassCastException, which the catch below turns into the failure toast.
                        ResponseBody reportData = (ResponseBody) resultData.getRtnData();
                        if (reportData != null) {
                            Uri pdfUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // bytes() reads the whole body into memory; an IOException here is
                                // also caught below.
                                pdfUri = createPdf(reportData.bytes());
                            } else {
                                pdfUri = createPdf(getBaseActivity(), reportData.bytes());
                            }
                            // A null response body skips both the viewer and the failure toast.
                            // A file that was not saved, or an exception thrown inside this block,
                            // shows the failure toast.
                            if (pdfUri != null) openPdf(pdfUri);
                            else Toast.makeText(getBaseActivity(), getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getBaseActivity(), getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getBaseActivity(), getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            dismissProgressView();
            Toast.makeText(getBaseActivity(), getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The current time in milliseconds makes each name distinct between saves, e.g. a clock value
     * of 42 gives "resume_42.pdf".
     */
    private String getResumeFileName() {
        return "resume_" + Calendar.getInstance().getTimeInMillis() + ".pdf";
    }

    /**
     * The GUID travels in the arguments Bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static ResumeDownloadFragment newInstance(String guid) {
        ResumeDownloadFragment fragment = new ResumeDownloadFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESUME_GUID, guid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void openPdf(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The Uri also goes in ClipData so the read grant added below reaches the viewer through
        // the clip as well as through the data field.
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a grant the download starts only if userData is set; on a denial an indefinite
        // snackbar offers to open the app settings screen.
        downloadResumeLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> {
                    if (granted) {
                        if (userData != null) downloadResume(userData);
                    } else {
                        Snackbar downloadResumePermissionSnackBar = Utils.showPermissionSnackBar(requireView(),
                                R.string.permission_needed_permission_file, Snackbar.LENGTH_INDEFINITE,
                                R.string.tips_sel_to_granded, v -> {
                                    // The snackbar can outlive the fragment's attachment, so
                                    // settings are opened only while an activity is still
                                    // attached.
                                    if (getActivity() != null && !isDetached()) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                                        startActivity(intent);
                                        Toast.makeText(getBaseActivity(), R.string.btn_enter_app_set, Toast.LENGTH_SHORT).show();
                                    }
                                });
                        Utils.setSnackbar(downloadResumePermissionSnackBar);
                    }
                });
        if (getArguments() != null) {
            // A missing key gives an empty GUID; with no arguments at all resumeGuid stays null.
            resumeGuid = getArguments().getString(RESUME_GUID, "");
        }
        // Read once here and reused by both the click path and the permission callback.
        userData = getUserData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.resume_download_fragment, container, false);
        ImageView backButton = view.findViewById(R.id.title_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBack();
            }
        });
        CheckBox checkBox = view.findViewById(R.id.check_box);
        // This text view acts as the download button.
        TextView download = view.findViewById(R.id.delete_button_text);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(getString(R.string.event_member_resume_download_download), CatchLogEvent.CLICK);
                    if (userData != null) {
                        // Below API 29 the save writes to public storage and needs permission, so
                        // the download runs from the launcher's callback.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            downloadResumeLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            downloadResume(userData);
                        }
                    } else {
                        Toast.makeText(getBaseActivity(), getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getBaseActivity(), "請勾選同意", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Comes after setOnClickListener, which itself makes the view clickable; in the other
        // order the button would start out active while the box is unticked.
        if (!checkBox.isChecked()) {
            download.setClickable(false);
            download.setBackgroundResource(R.drawable.button_circle_gray);
        }
        // Keeps the button's clickability and background in step with the box on every toggle.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    download.setClickable(true);
                    download.setBackgroundResource(R.drawable.btn_gradient);
                } else {
                    download.setClickable(false);
                    download.setBackgroundResource(R.drawable.button_circle_gray);
                }
            }
        });
        return view;
    }
}
