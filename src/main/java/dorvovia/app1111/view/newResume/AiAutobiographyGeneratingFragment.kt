/*
 * A waiting screen shown while resume data is analysed. initView, run from onViewCreated, sets the
 * translated texts, wires both the back button and the confirm button to gotoBack, and starts the
 * icon's frame animation. The binding exists only between onCreateView and onDestroyView.
 */
package dorvovia.app1111.view.newResume

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import core_lib.R

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentAiAutobiographyGeneratingBinding

class AiAutobiographyGeneratingFragment : JobBaseFragment() {

    private var _binding: FragmentAiAutobiographyGeneratingBinding? = null
    /**
     * Null outside the view lifecycle, so the safe calls below do nothing after onDestroyView.
     */
    private val binding: FragmentAiAutobiographyGeneratingBinding? get() = _binding

    private fun initView() {
        binding?.title?.text = getTranslatedText(R.string.resume_analyzingResumeData)
        binding?.description?.text = getTranslatedText(R.string.resume_comeBackInOneMinute)
        binding?.confirmButton?.text = getTranslatedText(R.string.resume_iGotIt)

        binding?.backButton?.setOnClickListener {
            gotoBack()
        }
        binding?.confirmButton?.setOnClickListener {
            gotoBack()
        }

        // The type check skips the animation when the icon's background is not an
        // AnimationDrawable or when the binding is null.
        val animationDrawable = binding?.icon?.background
        if (animationDrawable is AnimationDrawable) {
            animationDrawable.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAiAutobiographyGeneratingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view references so the fragment does not hold the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
