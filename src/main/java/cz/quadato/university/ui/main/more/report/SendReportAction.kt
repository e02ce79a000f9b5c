package cz.quadato.university.ui.main.more.report

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the bug report filled in on the report screen; launched through the view model, so its
 * state reports the result.
 */
class SendReportAction(
        private val viewModel: ReportViewModel,
        private val subject: String,
        private val message: String,
        private val email: String,
        private val rating: Float
) : suspend (CoroutineScope) -> Any? {

    /**
     * The arguments are reordered: sendReport takes email first, then subject, message and rating.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
            viewModel.sendReport(email, subject, message, rating)
}
