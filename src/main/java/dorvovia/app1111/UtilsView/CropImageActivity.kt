/*
 * Lets the user crop an image inside a frame with a fixed aspect ratio, preview the result, and
 * return the cropped file's uri to the caller. newIntent packs the source uri, ratio and file name
 * into extras. onCreate reads them, builds a FileProvider uri in the cache directory and sets up
 * the crop view. The crop button writes the cropped image to that uri in the background,
 * onCropImageComplete switches to the preview step, and submit hands the uri back with RESULT_OK.
 * Re-crop and back both return from the preview to the cropping step.
 */
package dorvovia.app1111.UtilsView

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.canhub.cropper.CropImageView

import dorvovia.app1111.R
import dorvovia.app1111.databinding.ActicityCropImageBinding

import java.io.File
import java.util.Objects

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Acts as its own crop-complete listener, so every crop started by cropButton ends in
 * onCropImageComplete.
 */
class CropImageActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {
    //region --- Variables    
    private var mImageUri: Uri? = null
    /**
     * Destination uri that each crop writes to and that submit returns, so a re-crop overwrites
     * the same file.
     */
    private var mSavedUri: Uri? = null
    private val binding: ActicityCropImageBinding by lazy {
        ActicityCropImageBinding.inflate(
            layoutInflater
        )
    }

    /**
     * These two values are a ratio passed to setAspectRatio, not pixel sizes; the default 220:280
     * keeps the frame at width/height = 11/14.
     */
    private var mAspectX: Int = DEFAULT_SIZE_X
    private var mAspectY: Int = DEFAULT_SIZE_Y
    private var mCropImageName: String = DEFAULT_CROP_IMAGE_NAME

    //endregion
    companion object {
        private const val TAG = "CropImageActivity"
        private const val DEFAULT_SIZE_X = 220
        private const val DEFAULT_SIZE_Y = 280
        private const val DEFAULT_CROP_IMAGE_NAME = "crop_image.jpg"
        private const val ARG_IMAGE_URI = "ARG_IMAGE_URI"
        private const val ARG_SIZE_X = "ARG_SIZE_X"
        private const val ARG_SIZE_Y = "ARG_SIZE_Y"
        private const val ARG_CROP_IMAGE_NAME = "ARG_CROP_IMAGE_NAME"
        /**
         * Overloads let Java callers omit trailing arguments, which then fall back to the defaults
         * and ratio 220:280.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context, imageUri: Uri?, sizeX: Int = DEFAULT_SIZE_X,
            sizeY: Int = DEFAULT_SIZE_Y, cropImageName: String = DEFAULT_CROP_IMAGE_NAME
        ): Intent {
            val intent = Intent(context, CropImageActivity::class.java)
            intent.putExtra(ARG_IMAGE_URI, imageUri)
            intent.putExtra(ARG_SIZE_X, sizeX)
            intent.putExtra(ARG_SIZE_Y, sizeY)
            intent.putExtra(ARG_CROP_IMAGE_NAME, cropImageName)
            return intent
        }
    }

    //region --- Variable Initial demand

    private fun getArgsAndSetupSaveDest() {
        val intent = intent
        // The cast yields null when the extra is missing or is not a Uri, and setViewComponent
        // then shows the no-image state.
        mImageUri = intent.getParcelableExtra<Parcelable>(ARG_IMAGE_URI) as? Uri
        mAspectX = intent.getIntExtra(ARG_SIZE_X, DEFAULT_SIZE_X)
        mAspectY = intent.getIntExtra(ARG_SIZE_Y, DEFAULT_SIZE_Y)
        mCropImageName = intent.getStringExtra(ARG_CROP_IMAGE_NAME) ?: DEFAULT_CROP_IMAGE_NAME

        // The file does not have to exist yet; the crop task writes to it through the uri.
        val imageFile = File(cacheDir, mCropImageName)
        // The authority must match a FileProvider declared for this package, and the cache path
        // must be in its paths config, or getUriForFile throws IllegalArgumentException.
        mSavedUri = FileProvider.getUriForFile(this, "$packageName.provider", imageFile)
    }


    //endregion

    //region --- Back Press Dispatcher
    private fun setBackPress() {
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A visible step-2 layout means the preview is showing, so back returns to
                    // cropping instead of closing the activity.
                    if (binding.step2ButtonLayout.visibility == View.VISIBLE) {
                        showStep1()
                    } else
                        finish()
                }
            })
    }

    //endregion

    //region --- Listener

    private fun setListener() {
        with(binding){
            rotateButton.setOnClickListener {
                cropImageView.rotateImage(90)
            }
            cropButton.setOnClickListener {
                // Runs asynchronously and writes a PNG at quality 100 to mSavedUri; the result
                // arrives in onCropImageComplete.
                cropImageView.startCropWorkerTask(
                    1000, 1000, CropImageView.RequestSizeOptions.NONE,
                    Bitmap.CompressFormat.PNG, 100,
                    mSavedUri
                )
            }
            reCropButton.setOnClickListener {
                showStep1()
            }
            submitButton.setOnClickListener{
                // The caller reads the cropped file's uri from the result intent's data.
                val intent = Intent("", mSavedUri);
                setResult(RESULT_OK, intent);
                finish()
            }
        }

    }

    //endregion

    //region --- Other Function
    private fun setViewComponent() {
        with(binding){
            cropImageView.setAspectRatio(mAspectX, mAspectY)
            cropImageView.setFixedAspectRatio(true)    //固定剪裁框比例
            cropImageView.guidelines = CropImageView.Guidelines.ON
            cropImageView.scaleType = CropImageView.ScaleType.FIT_CENTER
            cropImageView.isAutoZoomEnabled = true    //自動縮放裁剪框
            cropImageView.isShowProgressBar = true    //顯示進度條
            cropImageView.cropRect = Rect(0, 0, 0, 0)
            cropImageView.setOnCropImageCompleteListener(this@CropImageActivity)

            // A local copy of the mutable property allows the null check to smart-cast it.
            val mImageUri = mImageUri
            if (mImageUri != null) {
                cropImageView.setImageUriAsync(mImageUri)
            } else {
                // Hiding the step-1 buttons means no crop can start, so the user can only go back.
                noImageText.visibility = View.VISIBLE
                step1ButtonLayout.visibility = View.GONE
            }
        }

    }


    /**
     * 設置 SystemBars內距
     */
    private fun setupSystemBarsPadding() {
        // Because edge-to-edge is enabled in onCreate, the root view is padded by the system bar
        // insets so content is not drawn under them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { view: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * 剪影像第一步
     */
    private fun showStep1(){
        with(binding){
            cropImageView.visibility = View.VISIBLE
            cropImageCompleteView.visibility = View.GONE
            // Drops the previous preview bitmap so a new crop does not briefly show the old
            // result.
            cropImageCompleteView.setImageBitmap(null)
            step2ButtonLayout.visibility = View.GONE
            step1ButtonLayout.visibility = View.VISIBLE
        }
    }

    /**
     * 剪影像第二步
     */
    private fun showStep2(){
        with(binding){
            cropImageView.visibility = View.GONE
            cropImageCompleteView.visibility = View.VISIBLE
            step1ButtonLayout.visibility = View.GONE
            step2ButtonLayout.visibility = View.VISIBLE
        }
    }

    //endregion

    //region --- Overrides Function
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge before the content view is
        // set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.title_crop_image)
        setupSystemBarsPadding()
        // Must run before setViewComponent and setListener, which read the ratio, source uri and
        // save uri it fills in.
        getArgsAndSetupSaveDest()
        setViewComponent()
        setListener()
        setBackPress()
    }


    /**
     * On failure the view stays in step 1 and only a toast is shown, so the user can adjust and
     * crop again.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            Objects.toString(result.uriContent)
            binding.cropImageCompleteView.setImageURI(result.uriContent)
            showStep2()
        } else
            Toast.makeText(this, getString(R.string.cut_photo_fail), Toast.LENGTH_SHORT).show()
    }
    //endregion
}
