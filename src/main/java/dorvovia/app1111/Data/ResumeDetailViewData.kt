/*
 * Holds the data for a resume detail view as a sealed Parcelable type, so it can travel in a
 * Bundle or Intent. Each of the three data-class variants overrides all six shared properties and
 * forwards them to the base constructor. Code holding the base type can therefore read the same
 * fields whatever the variant. resumeName and resumeRoute are var and can change after
 * construction; the rest are fixed.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import com.lorderel.api.data.JobData.ResumeStep
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.helper.DeepLinkHelper
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over the three subtypes needs no else branch.
 */
@Parcelize
sealed class ResumeDetailViewData(
    open val resumeGuid: String,
    open var resumeName: String,
    open val resumeType: Int,
    open val resumeStep: List<ResumeStep>,
    open val hideDeleteResumeButton: Boolean = false,
    open var resumeRoute: DeepLinkHelper.ResumeRoute? = null
) : Parcelable {

    @Parcelize
    data class Default(
        override val resumeGuid: String,
        override var resumeName: String,
        override val resumeType: Int,
        override val resumeStep: List<ResumeStep>,
        override val hideDeleteResumeButton: Boolean = false,
        override var resumeRoute: DeepLinkHelper.ResumeRoute? = null
    ) : ResumeDetailViewData(
        resumeGuid,
        resumeName,
        resumeType,
        resumeStep,
        hideDeleteResumeButton,
        resumeRoute
    )

    /**
     * importResumeGuid and resumeCreationMethod have no defaults and follow defaulted parameters,
     * so callers skipping those defaults must pass them by name.
     */
    @Parcelize
    data class PdfImported(
        override val resumeGuid: String,
        override var resumeName: String,
        override val resumeType: Int,
        override val resumeStep: List<ResumeStep>,
        override val hideDeleteResumeButton: Boolean = false,
        override var resumeRoute: DeepLinkHelper.ResumeRoute? = null,
        val importResumeGuid: String,
        val resumeCreationMethod: ResumeCreationMethod
    ) : ResumeDetailViewData(
        resumeGuid,
        resumeName,
        resumeType,
        resumeStep,
        hideDeleteResumeButton,
        resumeRoute
    )

    /**
     * Carries the same fields as Default, so only the subtype tells them apart; data-class
     * equality also checks the class.
     */
    @Parcelize
    data class VoiceImported(
        override val resumeGuid: String,
        override var resumeName: String,
        override val resumeType: Int,
        override val resumeStep: List<ResumeStep>,
        override val hideDeleteResumeButton: Boolean = false,
        override var resumeRoute: DeepLinkHelper.ResumeRoute? = null
    ) : ResumeDetailViewData(
        resumeGuid,
        resumeName,
        resumeType,
        resumeStep,
        hideDeleteResumeButton,
        resumeRoute
    )
}
