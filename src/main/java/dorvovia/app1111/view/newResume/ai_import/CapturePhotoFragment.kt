/*
 * Opens the camera from onCreate, writing to a URI from Utils.getOutputMediaFileUri, and closes
 * itself when the camera returns. The images passed in are read from the arguments on every
 * creation. A captured photo is appended, and finishWithResult posts the whole list under
 * RESULT_KEY and calls gotoBack. pendingUri survives recreation through the saved state, so a
 * result delivered afterwards still finds its file.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.Data.ImageResumeData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils

/**
 * 拍照匯入履歷：以相機拍攝履歷照片，加到已選的照片之後，最多 maxImages 張；
 * 結束時以 RESULT_KEY 把整份照片清單交回 AIImportImageResumeFragment。
 */
class CapturePhotoFragment : JobBaseFragment() {

    companion object {
        const val RESULT_KEY = "CapturePhotoFragment.RESULT_KEY"
        const val KEY_SELECTED_IMAGES = "CapturePhotoFragment.KEY_SELECTED_IMAGES"
        private const val ARG_MAX_IMAGES = "ARG_MAX_IMAGES"
        private const val ARG_IMAGES = "ARG_IMAGES"
        private const val KEY_PENDING_URI = "KEY_PENDING_URI"

        fun newInstance(maxImages: Int, images: List<ImageResumeData.SelectedImage>) = CapturePhotoFragment().apply {
            arguments = bundleOf(ARG_MAX_IMAGES to maxImages, ARG_IMAGES to ArrayList(images))
        }
    }

    /**
     * Starts as the passed list; the result carries these plus at most one new photo.
     */
    private val images = arrayListOf<ImageResumeData>()
    private var pendingUri: Uri? = null

    /**
     * Registered as a field initializer because ActivityResult launchers must be registered before
     * the fragment is started.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = pendingUri
        if (saved && uri != null) {
            // The index is the list size before adding, so with 2 passed images the photo gets
            // index 2.
            images += ImageResumeData.SelectedImage(images.size, uri, ImageResumeData.Source.CAMERA)
        }
        pendingUri = null
        // Runs whether or not a photo was saved, so a cancelled camera still returns the original
        // list.
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val passed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelableArrayList(ARG_IMAGES, ImageResumeData.SelectedImage::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelableArrayList(ARG_IMAGES)
        }
        // Reloaded from the arguments on every creation, recreation included, so a pending result
        // is appended to the original list.
        images.addAll(passed.orEmpty())
        // 重建時相機已開啟，只還原待存照片的 Uri，等待拍照結果
        if (savedInstanceState != null) {
            pendingUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(KEY_PENDING_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable(KEY_PENDING_URI)
            }
            return
        }
        // 已達上限時不再開相機，直接交回原清單
        if (images.size >= args.getInt(ARG_MAX_IMAGES)) {
            // With ARG_MAX_IMAGES 5 and 5 images passed, this path runs; a missing argument reads
            // as 0, so the camera never opens.
            finishWithResult()
            return
        }
        val uri = Utils.getOutputMediaFileUri(baseActivity)
        pendingUri = uri
        takePicture.launch(uri)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null once a result has been handled.
        outState.putParcelable(KEY_PENDING_URI, pendingUri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_capture_photo, container, false)

    private fun finishWithResult() {
        setFragmentResult(RESULT_KEY, bundleOf(KEY_SELECTED_IMAGES to images))
        gotoBack()
    }
}
