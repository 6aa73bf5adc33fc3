/*
 * Builds the default resume detail view data from a resume by copying its guid, name, type and
 * step.
 */
@file:JvmName("ResumeDetailViewDataKt")

package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.helper.DeepLinkHelper

/**
 * Both options have defaults, so a plain call keeps the delete button shown and passes no route.
 */
fun ResumeData.convertToResumeDetailDefaultViewData(
    hideDeleteResumeButton: Boolean = false,
    resumeRoute: DeepLinkHelper.ResumeRoute? = null,
): ResumeDetailViewData =
    ResumeDetailViewData.Default(
        resumeGuid = this.resumeGuid,
        resumeName = this.resumeName,
        resumeType = this.resume_type,
        resumeStep = this.resumeStep,
        hideDeleteResumeButton = hideDeleteResumeButton,
        resumeRoute = resumeRoute,
    )
